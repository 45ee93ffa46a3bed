/*
 * Shows a paged, pull-to-refresh list of one school's group chats, and a tapped row opens the
 * chat, the group settings or a room search. onCreate binds views and the school id, wires the
 * list, then requests page 1. The reply arrives later in callback as message 51: page 1 replaces
 * the list, later pages are appended. mRequestPage is the shared page cursor: refreshData resets
 * it to 1, getMoreData advances it before asking, and callback steps it back when a later page
 * fails. The reply's next flag decides whether pulling up for more stays enabled.
 */
package com.dorvano.cefubao.activity.topic;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.bean.ChatListResult;
import com.dorvano.cefubao.bean.entity.Chat;
import com.dorvano.cefubao.util.CommonUtils;
import com.dorvano.cefubao.util.Consts;
import com.dorvano.cefubao.util.Router;
import com.dorvano.cefubao.util.ToastUtil;
import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 讨论群列表
 */
public class RoomListActivity extends BaseActivity {

    /**
     * Must match the key read by the extra injector, or Dart.inject throws for the missing extra.
     */
    public static final String EXTRA_SCHOOL_ID = "school_id";

    @InjectExtra(EXTRA_SCHOOL_ID)
    String mExtraSchoolId;

    @InjectView(R.id.listview)
    PullToRefreshListView mListView;
    private View mViewFooter;
    private List<Chat> mList = new ArrayList<>();
    private RoomAdapter mAdapter;

    /**
     * Page most recently requested, counted from 1.
     */
    private int mRequestPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_list);
        // Runs after setContentView, because the list view is looked up in the inflated layout.
        ButterKnife.inject(this);
        Dart.inject(this);

        setTitle("热门群");
        // Menu id 0 is the one onMenuSelected maps to the room search.
        addRightImageView(R.drawable.ic_com_search, 0);
        initListView();
        refreshData(true);
    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what) {
            case 51:
                showLoading(false);
                mListView.onRefreshComplete();
                ChatListResult chatListResult = (ChatListResult) msg.obj;
                // Undoes the increment made by getMoreData so the next pull-up asks for the same
                // page again. For example, if page 3 fails the cursor falls back to 2, and the
                // next pull-up requests 3. Page 1 is never decremented.
                if ((chatListResult == null || chatListResult.getRet() != 0) && mRequestPage > 1) {
                    mRequestPage--;
                }
                if (chatListResult != null) {
                    if (chatListResult.getRet() == 0) {
                        // With no further page, only pull-down stays enabled, so pull-up cannot
                        // request past the end.
                        if (chatListResult.getData().getNext()) {
                            mListView.setMode(PullToRefreshBase.Mode.BOTH);
                        } else {
                            mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }
                        // A page-1 reply replaces the list, so a refresh does not duplicate rows.
                        if (mRequestPage == 1) {
                            mList.clear();
                        }
                        mList.addAll(chatListResult.getData().getChats());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.show(mContext, chatListResult.getMsg());
                    }
                }
                break;
        }
    }

    @Override
    protected void onMenuSelected(int featureId) {
        super.onMenuSelected(featureId);
        switch (featureId) {
            case 0:
                Router.openRoomSearch(mContext, mExtraSchoolId);
                break;
        }
    }

    private void refreshData(boolean isShowLoading) {
        mRequestPage = 1;
        removeFooter();
        showLoading(isShowLoading);
        // The school id and page number are sent as strings. The reply comes back through callback
        // as message 51.
        getRequestAdapter().schoolChats(mExtraSchoolId, String.valueOf(mRequestPage));
    }

    private void getMoreData() {
        // Pre-increment: the page advances before the request, and callback rolls it back if the
        // request fails.
        getRequestAdapter().schoolChats(mExtraSchoolId, String.valueOf(++mRequestPage));
    }

    private void initListView() {
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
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

        mAdapter = new RoomAdapter(mContext, mList);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int positionFake, long id) {
                // The pull-to-refresh header takes adapter position 0. For example, positionFake 1
                // is mList index 0.
                int position = positionFake - 1;//需要减1，因为下拉刷新控件占位
                // The last adapter position opens the room search instead of a chat.
                if (positionFake == parent.getCount() - 1) {
                    Router.openRoomSearch(mContext, mExtraSchoolId);
                    return;
                }
                Chat chat = mList.get(position);
                // Returns early when CommonUtils.checkIsNotLogin reports true, so no chat or
                // settings screen opens.
                if (CommonUtils.checkIsNotLogin(mContext)) {
                    return;
                }
                // Joined groups open the chat directly. Other groups open the settings screen with
                // "room_type_apply".
                if (Boolean.valueOf(chat.getJoined())) {
                    Router.openChatV2(mContext, chat.getId(), chat.getTitle(), Consts.FROM_TYPE_HOTGROUP);
                } else {
                    Router.openChatSetting(mContext, chat.getId(), "room_type_apply");
                }
            }
        });
    }

    private void addFooter() {
        // Passing the list as parent while not attaching only resolves the layout. The explicit
        // AbsListView.LayoutParams is the type ListView footers use.
        mViewFooter = LayoutInflater.from(mContext).inflate(R.layout.layout_school_list_footer, mListView, false);
        mViewFooter.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mListView.getRefreshableView().addFooterView(mViewFooter);
    }

    private void removeFooter() {
        mListView.getRefreshableView().removeFooterView(mViewFooter);
    }
}
