/*
 * Shows a paged list of skin-test records with pull-to-refresh. When its view exists, it sets up
 * the list and adapter and then asks for the first page. Pulling down asks for the first page
 * again, and pulling up asks for the next page, both through the request adapter. Replies arrive
 * in callback, which clears the list when PageUtil marks a pull refresh, appends the page, and
 * uses the reply's next flag to decide whether pulling up stays enabled.
 */
package com.dorvano.cefubao.activity.user;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseFragment;
import com.dorvano.cefubao.adapter.SkinNoteListSimpleAdapter;
import com.dorvano.cefubao.bean.SkinHistory;
import com.dorvano.cefubao.bean.SkinHistoryData;
import com.dorvano.cefubao.util.PageUtil;
import com.dorvano.cefubao.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户中心 -测肤记录
 */
public class UserSkinNoteFragment extends BaseFragment {

    @InjectView(R.id.listview)
    PullToRefreshListView mListview;
    @InjectView(R.id.tv_empty)
    TextView mEmptyTextView;

    /**
     * Holds every page loaded so far. The adapter shows this list, and callback notifies it after
     * each change.
     */
    private List<SkinHistory> mList = new ArrayList<>();
    private SkinNoteListSimpleAdapter mAdapter;
    /**
     * The user id for loading later pages. When it is empty, getMoreData falls back to the
     * logged-in user's id.
     */
    private String mUserId;

    public UserSkinNoteFragment() {
    }

    public UserSkinNoteFragment(String userId) {
        this.mUserId = userId;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under "userId" and read back in onCreateView only when the field is still null, as
        // it is after the no-argument constructor.
        outState.putString("userId", mUserId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mUserId == null && savedInstanceState != null) {
            mUserId = savedInstanceState.getString("userId");
        }
        View view = inflater.inflate(R.layout.com_listview, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initListView();
        // The first load shows the loading indicator, while pulling down reloads without it.
        refreshData(true);
    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what) {
            case 82: //测肤记录
                showLoading(false);
                SkinHistoryData result = (SkinHistoryData) msg.obj;
                if (result != null) {
                    if (result.getRet() == 0) {
                        // While a next page exists, both pull directions stay on. On the last
                        // page, pulling up is turned off, so getMoreData stops being triggered.
                        if (result.isNext()) {
                            mListview.setMode(PullToRefreshBase.Mode.BOTH); // 可上拉下拉
                        } else {
                            mListview.onRefreshComplete();
                            mListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START); // 只能下拉
                        }
                        // PageUtil.isPullRefresh decides whether this page replaces the list or
                        // extends it. Nothing in this class sets it.
                        if (PageUtil.isPullRefresh) {
                            mList.clear();
                        }
                        // A null record list shows a toast and redraws the list. After a clear,
                        // the adapter is empty, so the empty text view appears.
                        if (result.getData().getSkin() == null) {
                            ToastUtil.show(mContext, "\u6682\u65e0\u6d4b\u80a4\u8bb0\u5f55", Toast.LENGTH_LONG);
                            mAdapter.notifyDataSetChanged();
                            mListview.onRefreshComplete();
                            // break leaves the switch, so the refresh is completed here on this
                            // path.
                            break;
                        } else {
                            mList.addAll(result.getData().getSkin());
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtil.show(mContext, result.getMsg());
                    }
                }
                // Reached after a null result, a ret other than 0, or an appended page, so the
                // pull indicator is stopped in each of those cases.
                mListview.onRefreshComplete();
                break;
        }
    }

    private void initListView() {
        mEmptyTextView.setText("\u4eb2\uff0c\u6d4b\u80a4\u8bb0\u5f55\u4e3a\u7a7a\uff0c\u8d76\u5feb\u6d4b\u80a4\u5427\u3002");
        mListview.setEmptyView(mEmptyTextView);
        mListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getMoreData(true);
            }
        });
        mAdapter = new SkinNoteListSimpleAdapter(mContext);
        mAdapter.setList(mList);
        mListview.setAdapter(mAdapter);
    }

    private void refreshData(boolean isShowLoading) {
        showLoading(isShowLoading);
        // Refresh asks for the first page and always uses the logged-in user's id, not mUserId.
        getRequestAdapter().getSkinNote(App.get().getUserId_2(), String.valueOf(PageUtil.pageReset()),
                String.valueOf(PageUtil.COUNT));
    }

    private void getMoreData(boolean isShowLoading) {
        if (TextUtils.isEmpty(mUserId)) {
            mUserId = App.get().getUserId_2();
        }
        showLoading(isShowLoading);
        // pageAdd supplies the page number for this request, counting on from the last pageReset.
        getRequestAdapter().getSkinNote(mUserId, String.valueOf(PageUtil.pageAdd()), String.valueOf(PageUtil.COUNT));
    }
}
