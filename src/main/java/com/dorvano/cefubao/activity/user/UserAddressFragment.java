/*
 * Shows the logged-in user's saved addresses in a pull-to-refresh list. onViewCreated wires the
 * list to an AddressAdapter over mList and requests the addresses for App's stored user id.
 * Pulling in either direction re-sends that same request. callback replaces or appends the rows
 * according to PageUtil.isPullRefresh and stops the pull indicator.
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

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseFragment;
import com.dorvano.cefubao.adapter.AddressAdapter;
import com.dorvano.cefubao.bean.AddressListResult;
import com.dorvano.cefubao.bean.entity.Address;
import com.dorvano.cefubao.util.PageUtil;
import com.dorvano.cefubao.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class UserAddressFragment extends BaseFragment {

    @InjectView(R.id.listview)
    PullToRefreshListView mListview;

    /**
     * Rows shown by the list; passed to the adapter in initListView and filled only in callback.
     */
    private List<Address> mList = new ArrayList<Address>();
    private AddressAdapter mAdapter;

    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater
                .inflate(R.layout.com_listview, container, false);
        ButterKnife.inject(this, v);

        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initListView();
        refreshData(true);
    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what) {
            // Reply to the address list request; msg.obj is expected to be an AddressListResult or
            // null.
            case 11:
                showLoading(false);
                AddressListResult aResult = (AddressListResult) msg.obj;
                if (aResult != null) {
                    if (aResult.getRet() == 0) {
                        // Rows are cleared only when the static PageUtil flag is set; otherwise
                        // the reply is appended to the rows already shown.
                        if (PageUtil.isPullRefresh) {
                            mList.clear();
                        }
                        mList.addAll(aResult.getData());
                        mAdapter.notifyDataSetChanged();
                    }else
                        ToastUtil.show(mContext,aResult.getMsg());
                }
                // Reached for every reply, including null and error ones, so the pull indicator
                // always stops.
                mListview.onRefreshComplete();
                break;

            default:
                break;
        }
    }

    private void initListView() {
        // Unlike TopicCollectionFragment, no code here changes the pull mode.
        mListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up shows the loading overlay; pull-down does not.
                getMoreData(true);
            }
        });

        // Built before the first request is sent, so callback always finds an adapter to notify.
        mAdapter = new AddressAdapter(mContext);

        mAdapter.setList(mList);
        mListview.setAdapter(mAdapter);
    }

    private void refreshData(boolean isShowLoading) {
        showLoading(isShowLoading);
        PageUtil.pageReset(); // the reply is the whole list, so it replaces the rows shown
        getRequestAdapter().addressList(App.get().getUserId_2());
    }

    /**
     * Sends the same request as refreshData, with no page argument; its reply, the whole list,
     * replaces the rows too.
     */
    private void getMoreData(boolean isShowLoading) {
        showLoading(isShowLoading);
        PageUtil.pageReset();
        getRequestAdapter().addressList(App.get().getUserId_2());
    }
}
