/*
 * Lists MessageData entries page by page, and tapping an entry marks it read and opens the detail
 * page of its topic. onViewCreated binds the views, gives mList to a MessageListAdapter, wires
 * pull-down and pull-up paging and then requests the first page through
 * getRequestAdapter().messageList. The reply comes back in callback under code 33, which replaces
 * or extends mList and sets whether pull-up stays available.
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
import com.dorvano.cefubao.adapter.MessageListAdapter;
import com.dorvano.cefubao.bean.entity.MessageData;
import com.dorvano.cefubao.bean.entity.MessageListResult;
import com.dorvano.cefubao.util.PageUtil;
import com.dorvano.cefubao.util.Router;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class NotifyListFragment extends BaseFragment {

    /**
     * Accumulates entries across load-more pages and is the list passed to the adapter's setList;
     * a reply clears it only when PageUtil.isPullRefresh is set.
     */
    private ArrayList<MessageData> mList = new ArrayList<>();
    private MessageListAdapter mListAdapter;

    @InjectView(R.id.list_user)
    PullToRefreshListView mListView;
    @InjectView(R.id.tv_empty)
    TextView mEmptyTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_user_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills mListView and mEmptyTextView; every use of them below depends on this running
        // first.
        ButterKnife.inject(this, view);
        mListAdapter = new MessageListAdapter(getActivity());
        mListAdapter.setList(mList);

        mListView.setAdapter(mListAdapter);

        mEmptyTextView.setText("亲，您尚未收到消息。");
        // The text appears whenever the adapter holds no entries, which includes the time before
        // the first reply.
        mListView.setEmptyView(mEmptyTextView);

        // Pull-down restarts from the first page without the loading overlay, and pull-up fetches
        // the next page with it.
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getMoreData(true);
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Uses the parent's adapter to resolve the position, so rows that are not
                // MessageData, or that yield null, are skipped.
                Object obj = parent.getAdapter().getItem(position);
                if (obj != null && obj instanceof MessageData) {
                    MessageData messageData = (MessageData) obj;
                    // Setting the flag and notifying the adapter redraws the row as read before
                    // the server is told.
                    messageData.setIsRead(true);
                    mListAdapter.notifyDataSetChanged();
                    //客户端已点击
                    getRequestAdapter().messageReadNoty(messageData.getId(), messageData.getUser().getUid());
                    // The entry's id and its user's uid go to messageReadNoty above, and the
                    // topic's id selects the page opened here.
                    Router.openTopicDetailFromPush(getActivity(), messageData.getTopic().getId());
                }
            }
        });
        // Runs last, after both listeners are set, and shows the loading overlay for the first
        // page.
        refreshData(true);
    }

    @Override
    public void callback(Message msg) {
        // Code 33 is the only case; other codes are ignored.
        switch (msg.what) {
            case 33:
                // Clears the overlay on every reply under this code, whether it succeeded or not.
                showLoading(false);
                MessageListResult result = (MessageListResult) msg.obj;
                if (result != null) {
                    if (result.getRet() == 0) {
                        // A refresh replaces the rows and load-more appends to them: 15 entries
                        // plus a page of 10 gives 25.
                        if (PageUtil.isPullRefresh) {
                            mList.clear();
                        }
                        mList.addAll(result.getData().getData());
                        mListAdapter.notifyDataSetChanged();
                        mListView.onRefreshComplete();
                        // Another page keeps both pull directions, while the last page turns
                        // pull-up off by leaving only PULL_FROM_START.
                        if (result.getData().getNext()) {
                            mListView.setMode(PullToRefreshBase.Mode.BOTH);
                        } else {
                            mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }
                    } else {
                        // A non-zero ret or a null result leaves the rows and pull mode untouched,
                        // but onRefreshComplete still ends the pull animation.
                        mListView.onRefreshComplete();
                    }
                } else {
                    mListView.onRefreshComplete();
                }
                break;
        }

    }

    /**
     * 刷新页面
     */
    private void refreshData(boolean showLoading) {

        // refreshData asks for the first page and getMoreData for the next. PageUtil.isPullRefresh,
        // which each sets, decides whether the reply replaces or extends mList.
        showLoading(showLoading);
        // The request carries the user id, PageUtil.pageReset's page number and PageUtil.COUNT,
        // each as a string.
        getRequestAdapter().messageList(App.get().getUserId_2(), String.valueOf(PageUtil.pageReset()),
                String.valueOf(PageUtil.COUNT));
    }

    /**
     * 加载页面
     */
    private void getMoreData(boolean showLoading) {
        showLoading(showLoading);
        // Differs from refreshData only in taking the page number from PageUtil.pageAdd.
        getRequestAdapter().messageList(App.get().getUserId_2(), String.valueOf(PageUtil.pageAdd()),
                String.valueOf(PageUtil.COUNT));
    }
}
