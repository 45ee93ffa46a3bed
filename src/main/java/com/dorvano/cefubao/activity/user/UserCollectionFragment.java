/*
 * Shows UserCollection entries in a pull-to-refresh list. onViewCreated builds the adapter over
 * mList before the first load is asked for. Replies arrive in callback, where a reply with what 25
 * sets the pull modes from the server's next-page flag, then replaces or extends mList according
 * to PageUtil.isPullRefresh.
 */
package com.dorvano.cefubao.activity.user;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseFragment;
import com.dorvano.cefubao.adapter.UserCollectionAdapter;
import com.dorvano.cefubao.bean.CollectionListResult;
import com.dorvano.cefubao.bean.entity.UserCollection;
import com.dorvano.cefubao.util.PageUtil;
import com.dorvano.cefubao.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class UserCollectionFragment extends BaseFragment {

    @InjectView(R.id.listview)
    PullToRefreshListView mListview;

    private List<UserCollection> mList = new ArrayList<UserCollection>();
    private UserCollectionAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.com_listview, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter must exist before any reply reaches callback, which calls
        // notifyDataSetChanged on it.
        initListView();
        refreshData(true);
    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what) {
            case 25: {
                showLoading(false);
                CollectionListResult response = (CollectionListResult) msg.obj;
                if (response != null) {
                    if (response.getRet() == 0) {
                        // Both pull directions stay enabled while more pages exist; on the last
                        // page only pull-from-start remains.
                        if (response.getData().isNext()) {
                            mListview.setMode(PullToRefreshBase.Mode.BOTH);
                        } else {
                            mListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }
                        // A static flag in PageUtil, not this fragment's own state, decides
                        // whether the reply replaces the list or is appended.
                        if (PageUtil.isPullRefresh) {
                            mList.clear();
                        }
                        mList.addAll(response.getData().getCollections());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.show(mContext, response.getMsg());
                    }
                }
                // Runs for every reply in this case, null and failed ones included, so the pull
                // indicator always stops.
                mListview.onRefreshComplete();
                break;
            }
        }
    }

    private void initListView() {
        // Pull down reloads from the start without the loader; pull up asks for more with it.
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
        mAdapter = new UserCollectionAdapter(mContext);
        // The adapter gets mList once; callback only mutates that list and then notifies.
        mAdapter.setList(mList);
        mListview.setAdapter(mAdapter);
    }

    private void refreshData(boolean isShowLoading) {
        showLoading(isShowLoading);
    }

    private void getMoreData(boolean isShowLoading) {
        showLoading(isShowLoading);
    }
}
