/*
 * Test screen that shows a paged list of statuses and falls back to a local cache when no data
 * comes back. Pulling down resets the PageUtil page counter and pulling up advances it before each
 * request. The answer arrives in callback as message 263. Results received while refreshing are
 * saved through CacheUtil, and a null answer on an empty list shows the cached result instead.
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
import com.dorvano.cefubao.bean.SinaStatusesResult;
import com.dorvano.cefubao.util.CacheUtil;
import com.dorvano.cefubao.util.ConvertUtil;
import com.dorvano.cefubao.util.PageUtil;
import com.dorvano.cefubao.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地缓存
 */
public class TestLocalCacheActivity extends BaseActivity {

    @InjectView(R.id.listview)
    PullToRefreshListView mListView;

    private ArrayAdapter mAdapter;
    private List<String> mList = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_local_cache);
        ButterKnife.inject(this);
        setTitle("本地缓存");

        initListView();
        refreshData();
    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what) {
            case 263:
                showLoading(false);
                SinaStatusesResult result = (SinaStatusesResult) msg.obj;
                if (result != null) {
                    // While PageUtil.isPullRefresh is set, the list is cleared and the new result
                    // replaces the cache; loaded-more pages are appended but never cached.
                    if (PageUtil.isPullRefresh) {
                        mList.clear();
                        CacheUtil.get(mContext).setCacheWeibo(result);
                    }
                    mList.addAll(ConvertUtil.sinaStatusesToString(result.getStatuses()));
                    mAdapter.notifyDataSetChanged();
                } else {
                    // A null result keeps any rows already on screen; the cache is read only when
                    // nothing is shown yet.
                    if (mList.size() == 0) {
                        getLocalData();
                    }
                }
                // Called on both branches so the pull indicator stops even when the request gave
                // nothing.
                mListView.onRefreshComplete();
                break;
        }
    }

    private void refreshData() {
        showLoading(true);
        // Only PageUtil's shared counter is changed here, since sinaStatuses takes no page
        // argument.
        PageUtil.pageReset();
        getRequestAdapter().sinaStatuses();
    }

    private void getMoreData() {
        PageUtil.pageAdd();
        getRequestAdapter().sinaStatuses();
    }

    private void getLocalData() {
        // If the cache yields null, the list stays as it is and no toast appears. Otherwise the
        // cached rows replace the list, and a toast says the network failed and local data is
        // shown.
        final SinaStatusesResult result = CacheUtil.get(mContext).getCacheWeibo();
        if (result != null) {
            mList.clear();
            mList.addAll(ConvertUtil.sinaStatusesToString(result.getStatuses()));
            mAdapter.notifyDataSetChanged();
            ToastUtil.show(mContext, "联网失败，展示本地数据");
        }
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
