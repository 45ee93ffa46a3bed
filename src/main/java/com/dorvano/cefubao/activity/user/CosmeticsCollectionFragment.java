/*
 * Lists the current user's collected cosmetics with paging. Each resume reloads the first page.
 * Pulling down reloads and pulling up asks for the next page, with the page number kept in
 * PageUtil. Results arrive in callback under message code 84, where PageUtil.isPullRefresh decides
 * whether the rows are replaced or appended, and the adapter is notified. The list mode turns
 * page-up loading on or off based on whether the server reports more data.
 */
package com.dorvano.cefubao.activity.user;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseFragment;
import com.dorvano.cefubao.adapter.CosmeticCollectionSimpleAdapter;
import com.dorvano.cefubao.bean.CosmeticCollectionResult;
import com.dorvano.cefubao.bean.entity.Cosmetic;
import com.dorvano.cefubao.util.PageUtil;
import com.dorvano.cefubao.util.Router;
import com.dorvano.cefubao.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心，化妆品收藏
 */
public class CosmeticsCollectionFragment extends BaseFragment{

    @InjectView(R.id.collection_cosmetics_listview)
    PullToRefreshListView mListview;

    @InjectView(R.id.tv_empty)
    TextView mEmptyTextView;

    private CosmeticCollectionSimpleAdapter mAdapter;

    /**
     * Holds the rows shown; it is given to the adapter, changed in callback and read by the item
     * click handler.
     */
    private List<Cosmetic> mList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.collection_cosmetics_listview, container, false);
        // Fields are bound here, before onViewCreated calls initListView, which uses them.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initListView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from a detail screen starts again from the first
        // page and shows the loading state.
        refreshData(true);
    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what) {
            // The request result comes back as this message code, with a CosmeticCollectionResult
            // in msg.obj.
            case 84: // 化妆品收藏列表结果
                showLoading(false);
                CosmeticCollectionResult result = (CosmeticCollectionResult) msg.obj;
                if (result != null) {

                    if (result.getRet() == 0) {

                        // With more pages, both pull directions are allowed. On the last page,
                        // only pull-down works, so pull-up cannot ask past the end.
                        if(result.getData().isNext()){
                            mListview.setMode(PullToRefreshBase.Mode.BOTH);
                        }else{
                            mListview.onRefreshComplete();
                            mListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }

                        // A refresh replaces the rows; otherwise the new page is appended after
                        // the ones already loaded.
                        if (PageUtil.isPullRefresh) {// 如果是下拉刷新, 清空列表

                            mList.clear();
                        }

                        mList.addAll(result.getData().getCosmetics());
                        mAdapter.notifyDataSetChanged();

                    } else {
                        // A nonzero ret shows the server message and leaves the list as it was.
                        ToastUtil.show(mContext, result.getMsg());
                    }

                }
                // Runs in every case, including a null result, so the pull indicator always stops.
                mListview.onRefreshComplete();
                break;
        }
    }

    private void initListView(){
        mEmptyTextView.setText("亲，暂无化妆品收藏。");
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

        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions are one ahead of mList, so position 1 opens mList item 0.
                Router.openCosmeticDetail(mContext, String.valueOf(mList.get(position - 1).getId()));
            }
        });

        mAdapter = new CosmeticCollectionSimpleAdapter(mContext);
        mAdapter.setList(mList);
        mListview.setAdapter(mAdapter);
    }

    private void refreshData(boolean isShowLoading){
        showLoading(isShowLoading);
        // The page number comes from PageUtil.pageReset() and the page size from PageUtil.COUNT.
        // Both are sent as strings along with the user id from App.
        getRequestAdapter().getCosmeticCollection(App.get().getUserId_2(), String.valueOf(PageUtil.pageReset()), String.valueOf(PageUtil.COUNT));
    }

    private void getMoreData(boolean isShowLoading){
        showLoading(isShowLoading);
        // PageUtil.pageAdd() supplies the next page number from PageUtil's own state for this
        // request.
        getRequestAdapter().getCosmeticCollection(App.get().getUserId_2(), String.valueOf(PageUtil.pageAdd()), String.valueOf(PageUtil.COUNT));
    }
}
