/*
 * Shows the mall's Cosmetic items as a paged pull-to-refresh list whose rows open the item detail.
 * onCreate sets up the list and adapter, then asks for the first page. Pull-down resets the page
 * counter in PageUtil and pull-up advances it, and both send the request through the request
 * adapter. The reply comes back to callback as message 6, which updates mList in place and
 * notifies mAdapter, switches pull-up on or off from the next-page flag, and ends the refresh
 * animation.
 */
package com.dorvano.cefubao.activity.cosmetic;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.adapter.CosmeticAdapter;
import com.dorvano.cefubao.bean.CosmeticMallResult;
import com.dorvano.cefubao.bean.entity.Cosmetic;
import com.dorvano.cefubao.util.PageUtil;
import com.dorvano.cefubao.util.Router;
import com.dorvano.cefubao.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class CosmeticMallActivity extends BaseActivity {

    @InjectView(R.id.lv_cosmetic)
    PullToRefreshListView mLvCosmetic;

    private CosmeticAdapter mAdapter;

    /**
     * Handed to mAdapter in initListView; callback changes this list in place and then calls
     * notifyDataSetChanged.
     */
    private List<Cosmetic> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cosmetic_mall);
        ButterKnife.inject(this);
        setTitle("宝石兑换商城");
        // Must precede the first request, because callback dereferences mAdapter when the reply
        // arrives.
        initListView();
        refreshData(true);
    }

    @Override
    public void callback(Message msg) {
        // Only what 6 is handled here; any other message goes to the base class alone.
        super.callback(msg);
        switch (msg.what) {
            // cosmetic mall list response
            case 6:
                showLoading(false);
                CosmeticMallResult result = (CosmeticMallResult) msg.obj;
                // A null result skips the update but still reaches onRefreshComplete, so the pull
                // indicator stops either way.
                if(result != null) {
                    if(result.getRet() == 0) {
                        // Without a next page the mode drops to PULL_FROM_START so pull-up cannot
                        // ask past the end; a later reply with isNext true restores BOTH.
                        if(result.getData().isNext()) {
                            mLvCosmetic.setMode(PullToRefreshBase.Mode.BOTH);
                        }else {
                            mLvCosmetic.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }
                        // When PageUtil.isPullRefresh is set the page replaces the rows; otherwise
                        // it is appended after them.
                        if(PageUtil.isPullRefresh) {
                            mList.clear();
                        }
                        mList.addAll(result.getData().getCosmetics());
                        mAdapter.notifyDataSetChanged();
                    }else {
                        // A non-zero ret shows the server message and leaves the list unchanged.
                        ToastUtil.show(mContext, result.getMsg());
                    }
                }
                mLvCosmetic.onRefreshComplete();
                break;
        }
    }

    private void refreshData(boolean isShowLoading) {
        showLoading(isShowLoading);
        // Sends the page number returned by pageReset and PageUtil.COUNT as the page size, both as
        // strings.
        getRequestAdapter().cosmeticMall(String.valueOf(PageUtil.pageReset()), String.valueOf(PageUtil.COUNT));
    }

    private void getMoreData(boolean isShowLoading) {
        showLoading(isShowLoading);
        // Same request as refreshData, but with the page from pageAdd, so rows are appended when
        // isPullRefresh is unset.
        getRequestAdapter().cosmeticMall(String.valueOf(PageUtil.pageAdd()), String.valueOf(PageUtil.COUNT));
    }

    private void initListView() {
        // Both directions stay enabled until the first reply reports whether more pages exist.
        mLvCosmetic.setMode(PullToRefreshBase.Mode.BOTH);
        mLvCosmetic.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.layout_data_empty,null));
        mLvCosmetic.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Passes false so no loading view is shown while the pull indicator is already
                // visible.
                refreshData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getMoreData(false);
            }
        });
        mAdapter = new CosmeticAdapter(mContext);
        mAdapter.setList(mList);
        mAdapter.setMode(CosmeticAdapter.MODE_FOR_MALL);
        mLvCosmetic.setAdapter(mAdapter);
        mLvCosmetic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Example: with the header at position 0, tapping position 3 opens the detail for
            // mAdapter.getItem(2).
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pull-to-refresh list counts its header row in position.
                Router.openCosmeticDetail(mContext,String.valueOf(mAdapter.getItem(position - 1).getId()));
            }
        });
    }
}
