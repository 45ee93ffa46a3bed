/*
 * Lists a user's experience records in a pull-to-refresh list, one page at a time. Pulling down,
 * or opening the fragment, requests the first page through refreshData; pulling up requests the
 * next page through getMoreData. Both replies come back in callback as message 40. That case
 * replaces or appends rows in mList, which the adapter shares, and turns pull-up on or off
 * depending on whether the server reports a next page. With no user id given, the signed-in user's
 * id is used.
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

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseFragment;
import com.dorvano.cefubao.adapter.ExpListAdapter;
import com.dorvano.cefubao.bean.entity.ExpListResult;
import com.dorvano.cefubao.bean.entity.UserExp;
import com.dorvano.cefubao.util.PageUtil;
import com.dorvano.cefubao.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class UserPointFragment extends BaseFragment {
    private String mUserId;
    @InjectView(R.id.listview)
    PullToRefreshListView mListview;
    private List<UserExp> mList = new ArrayList<>();
    private ExpListAdapter mAdapter;

    /**
     * With a null id, the first request falls back to the current user's id.
     */
    public UserPointFragment() {
        this(null);
    }

    public UserPointFragment(String userId) {
        mUserId = userId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.com_listview, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initListView();
        // The first load shows the loading indicator; later pull-down refreshes do not.
        refreshData(true);
    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what) {
            case 40:
                showLoading(false);
                ExpListResult result = (ExpListResult) msg.obj;
                if (result != null) {
                    if (result.getRet() == 0) {
                        // BOTH allows pulling up for the next page, and PULL_FROM_START turns that
                        // off once the server reports no further page.
                        if (result.getData().isNext()) {
                            mListview.setMode(PullToRefreshBase.Mode.BOTH);
                        } else {
                            mListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }
                        // This shared static flag decides whether a reply replaces or appends to
                        // the list; refreshData and getMoreData set it.
                        if (PageUtil.isPullRefresh) {
                            mList.clear();
                        }
                        mList.addAll(result.getData().getExps());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.show(mContext, result.getMsg());
                    }
                }
                // Runs for every message 40, even when the result is null or an error, so the pull
                // indicator never stays stuck.
                mListview.onRefreshComplete();
                break;
        }
    }

    private void initListView() {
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
        mAdapter = new ExpListAdapter(mContext);
        // The adapter is given mList itself, so clear and addAll in callback show up after
        // notifyDataSetChanged.
        mAdapter.setList(mList);
        mListview.setAdapter(mAdapter);
    }

    private void refreshData(boolean isShowLoading) {
        if (TextUtils.isEmpty(mUserId)) {
            mUserId = App.get().getUserId_2();
        }
        showLoading(isShowLoading);
        // The page number from pageReset is sent as the page, with PageUtil.COUNT rows per page.
        getRequestAdapter().userExp(mUserId, String.valueOf(PageUtil.pageReset()), String.valueOf(PageUtil.COUNT));
    }

    /**
     * Asks for the page after the last one, and pageAdd clears isPullRefresh, so the rows append.
     */
    private void getMoreData(boolean isShowLoading) {
        if (TextUtils.isEmpty(mUserId)) {
            mUserId = App.get().getUserId_2();
        }
        showLoading(isShowLoading);
        getRequestAdapter().userExp(mUserId, String.valueOf(PageUtil.pageAdd()), String.valueOf(PageUtil.COUNT));
    }
}
