/*
 * Test screen for a paged list where pulling down refreshes and pulling up loads more. Both paths
 * ask the request adapter for a school search page, taking the page number from the shared
 * PageUtil counter, and the answer arrives in callback as message 50. A successful answer replaces
 * or extends mList, which backs the ArrayAdapter, and a failed one shows the server message.
 */
package com.dorvano.cefubao.test;

import android.os.Bundle;
import android.os.Message;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.bean.SchoolSearchResult;
import com.dorvano.cefubao.util.ConvertUtil;
import com.dorvano.cefubao.util.PageUtil;
import com.dorvano.cefubao.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class TestListActivity extends BaseActivity {

    @InjectView(R.id.listview)
    PullToRefreshListView mListView;

    private ArrayAdapter mAdapter;
    private List<String> mList = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_list);
        ButterKnife.inject(this);
        setTitle("下拉刷新上拉加载");

        // initListView runs first so that mAdapter exists before any answer reaches callback.
        initListView();
        refreshData();
    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what) {
            case 50:
                showLoading(false);
                SchoolSearchResult searchResult = (SchoolSearchResult) msg.obj;
                if (searchResult != null) {
                    // A ret of 0 counts as success; any other value shows the result's message
                    // instead.
                    if (searchResult.getRet() == 0) {
                        // When PageUtil.isPullRefresh is set the old rows are dropped, so a
                        // refresh replaces the list, while loading more appends to it.
                        if (PageUtil.isPullRefresh) {
                            mList.clear();
                        }
                        mList.addAll(ConvertUtil.schoolToString(searchResult.getData().getSchools()));
                        mAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.show(mContext, searchResult.getMsg());
                    }
                }
                // Runs for every answer, including a null one, so the pull indicator always stops.
                mListView.onRefreshComplete();
                break;
        }
    }

    private void refreshData() {
        showLoading(true);
        // The search text is empty, and the page number is passed as a string taken from PageUtil
        // after the reset.
        getRequestAdapter().schoolSearch("", String.valueOf(PageUtil.pageReset()));
    }

    private void getMoreData() {
        getRequestAdapter().schoolSearch("", String.valueOf(PageUtil.pageAdd()));
    }

    private void initListView() {
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, mList);
        mListView.setAdapter(mAdapter);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getMoreData();
            }
        });
    }

}
