/*
 * Shows the pending join requests for one chat room as a paged pull-to-refresh list and lets the
 * user accept or reject each entry from a dialog. onCreate binds the views and the room id extra,
 * then loads page 1. Pull-down reloads page 1 and pull-up asks for the next page, with
 * mRequestPage shared between the request methods and callback. Responses reach callback by
 * message code: 74 carries a page of users, and 70 carries a review outcome, which posts a
 * ChatInfoChangeEvent and reloads from page 1.
 */
package com.dorvano.cefubao.activity.topic;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.adapter.UserSimpleAdapter;
import com.dorvano.cefubao.bean.BaseResult;
import com.dorvano.cefubao.bean.SchoolUsersResult;
import com.dorvano.cefubao.bean.entity.Author;
import com.dorvano.cefubao.event.ChatInfoChangeEvent;
import com.dorvano.cefubao.util.ToastUtil;
import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 待审核的入群申请
 */
public class ChatUserApplyActivity extends BaseActivity {
    /**
     * Key of a required extra, so starting this activity without it throws during Dart.inject.
     */
    public static final String EXTRA_ROOM_ID = "room_id";

    @InjectExtra(EXTRA_ROOM_ID)
    String mExtraRoomId;

    /**
     * Handed to mAdapter in initListView; callback clears or extends it before notifying the
     * adapter, and item clicks index into it.
     */
    private List<Author> mList = new ArrayList<>();
    private UserSimpleAdapter mAdapter;

    @InjectView(R.id.listview)
    PullToRefreshListView mListView;

    /**
     * Page last requested, starting at 1: refreshData resets it, getMoreData pre-increments it,
     * and a failed response past page 1 rolls it back.
     */
    private int mRequestPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_user_apply);
        // Both injections must come before initListView and refreshData, which read mListView and
        // mExtraRoomId.
        ButterKnife.inject(this);
        Dart.inject(this);

        setTitle("待审核列表");
        initListView();
        // Only the first load shows the loading indicator; pull-down refreshes pass false.
        refreshData(true);
    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what) {
            // pending application list
            case 74:
                showLoading(false);
                // Ends the pull indicator whether or not the response succeeded.
                mListView.onRefreshComplete();
                SchoolUsersResult schoolUsersResult = (SchoolUsersResult) msg.obj;

                // A failed pull-up gives its page number back, so the next pull-up asks for the
                // same page again.
                if ((schoolUsersResult == null || schoolUsersResult.getRet() != 0) && mRequestPage > 1) {
                    mRequestPage--;
                }

                // A null result only stops the indicators; no message is shown.
                if (schoolUsersResult != null) {
                    if (schoolUsersResult.getRet() == 0) {
                        // While the server reports more pages, pull-up stays enabled; otherwise
                        // only pull-down remains, so getMoreData cannot be triggered past the last
                        // page.
                        if (schoolUsersResult.getData().getNext()) {
                            mListView.setMode(PullToRefreshBase.Mode.BOTH);
                        } else {
                            mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }

                        // Page 1 replaces the list and later pages append: if a refresh returns 3
                        // users and page 2 returns 2, the list holds 5.
                        if (mRequestPage == 1) {
                            mList.clear();
                        }

                        mList.addAll(schoolUsersResult.getData().getUsers());

                        mAdapter.notifyDataSetChanged();

                    } else {
                        ToastUtil.show(mContext, schoolUsersResult.getMsg());
                    }
                }

                break;

            // review result
            case 70:
                showLoading(false);
                BaseResult baseResult = (BaseResult) msg.obj;

                if (baseResult != null) {
                    if (baseResult.getRet() == 0) {
                        ToastUtil.show(mContext, "操作成功");

                        // Tells other subscribers that the room's data changed, then reloads from
                        // page 1 with the loading indicator.
                        EventBus.getDefault().post(new ChatInfoChangeEvent());
                        refreshData(true);

                    } else {
                        ToastUtil.show(mContext, baseResult.getMsg());
                    }
                }

                break;

            default:
                break;
        }
    }

    private void refreshData(boolean isShowLoading) {
        mRequestPage = 1;
        showLoading(isShowLoading);
        // The result arrives in callback as message 74.
        getRequestAdapter().chatPending(mExtraRoomId, App.get().getUserId_2(), String.valueOf(mRequestPage));
    }

    private void getMoreData() {
        // Increments before sending, so from page 1 this requests page 2.
        getRequestAdapter().chatPending(mExtraRoomId, App.get().getUserId_2(), String.valueOf(++mRequestPage));
    }

    private void initListView() {
        // Starts with both directions; the first response narrows this to pull-down when there is
        // no next page.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        // Shown by the list while mList is empty.
        mListView.setEmptyView(findViewById(R.id.tv_empty));

        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getMoreData();
            }
        });

        mAdapter = new UserSimpleAdapter(mContext);
        mAdapter.setList(mList);
        mListView.setAdapter(mAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the pull-to-refresh header takes position 0
                final int positionReal = position - 1;
                final Author author = mList.get(positionReal);

                AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
                dialog.setTitle("提示");
                dialog.setMessage("是否接受该用户的入群申请？");
                dialog.setPositiveButton("接受", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLoading(true);
                        // Sends the clicked entry's invite id with the approved status; the
                        // outcome arrives in callback as message 70.
                        getRequestAdapter().chatReview(App.get().getUserId_2(), author.getInviteId(), "approved");
                    }
                });

                dialog.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLoading(true);
                        // Same request as accepting, but with the rejected status.
                        getRequestAdapter().chatReview(App.get().getUserId_2(), author.getInviteId(), "rejected");
                    }
                });

                // Dismissing the dialog without a button sends no request.
                dialog.setCancelable(true);
                dialog.create().show();
            }
        });
    }
}
