/*
 * Shows a paged pull-to-refresh list of the topics a user has collected. onViewCreated sets up the
 * list and requests the first page; pulling down re-requests from a reset page and pulling up asks
 * for the next one, both through the request adapter for mUserId. Each reply returns through
 * callback, which replaces or appends mList according to the static PageUtil.isPullRefresh flag.
 * It allows pulling up only while the server reports more pages. The user id survives recreation
 * through the saved state bundle.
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

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseFragment;
import com.dorvano.cefubao.adapter.TopicAdapter;
import com.dorvano.cefubao.bean.TopicCollectionListResult;
import com.dorvano.cefubao.bean.entity.Topic;
import com.dorvano.cefubao.util.PageUtil;
import com.dorvano.cefubao.util.Router;
import com.dorvano.cefubao.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class TopicCollectionFragment extends BaseFragment {

    @InjectView(R.id.collection_listview)
    PullToRefreshListView mListview;

    @InjectView(R.id.tv_empty)
    TextView mEmptyTextView;

    /**
     * Rows shown by the list; handed to the adapter in initListView and changed only in callback.
     */
    private List<Topic> mList = new ArrayList<Topic>();
    private TopicAdapter mAdapter;
    private String mUserId;

    public TopicCollectionFragment() {
        // A fragment built this way starts with no user id; onCreateView then takes one from saved
        // state if there is any.
        this(null);
    }

    /**
     * The user id is stored here, kept with the fragment's state and sent with every request.
     */
    public TopicCollectionFragment(String userId) {
        this.mUserId = userId;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The same key is read back in onCreateView.
        outState.putString("userId", mUserId);
    }

    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A non-null id from the constructor wins; the bundle is consulted only while the field is
        // still null, as after recreation through the no-arg constructor.
        if (mUserId == null && savedInstanceState != null) {
            mUserId = savedInstanceState.getString("userId");
        }
        View v = inflater.inflate(R.layout.collection_listview, container,
                false);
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
            // Reply to a topic collection request; msg.obj is expected to be a
            // TopicCollectionListResult or null.
            case 83:
                showLoading(false);
                TopicCollectionListResult tResult = (TopicCollectionListResult) msg.obj;
                if (tResult != null) {
                    if (tResult.getRet() == 0) {
                        // With more pages both pull directions work; on the last page the refresh
                        // is stopped and only pull-down stays, so pull-up can no longer ask for a
                        // page past the end.
                        if (tResult.getData().isNext()) {
                            mListview.setMode(PullToRefreshBase.Mode.BOTH);
                        } else {
                            mListview.onRefreshComplete();
                            mListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }
                        // A refresh replaces the rows and a load-more appends; the flag is static
                        // state in PageUtil, also read by UserAddressFragment.
                        if (PageUtil.isPullRefresh) {
                            mList.clear();
                        }
                        mList.addAll(tResult.getData().getTopics());
                        mAdapter.notifyDataSetChanged();
                    }else
                        ToastUtil.show(mContext,tResult.getMsg());
                }
                // Runs for every reply, including null and error ones, so the pull indicator
                // always stops.
                mListview.onRefreshComplete();
                break;

            default:
                break;
        }
    }

    private void initListView() {
        mEmptyTextView.setText("亲，话题收藏为空。");
        mListview.setEmptyView(mEmptyTextView);
        mListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down passes false so no loading overlay is shown; pull-up below passes
                // true.
                refreshData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getMoreData(true);
            }
        });
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // the pull-to-refresh header takes position 0
                Router.openTopicDetailFromPush(mContext, mAdapter.getItem(position-1).getId());
            }
        });

        // initListView runs before the first refreshData, so mAdapter is set before any reply
        // reaches callback.
        mAdapter = new TopicAdapter(mContext, this);

        mAdapter.setList(mList);
        mListview.setAdapter(mAdapter);
    }

    private void refreshData(boolean isShowLoading) {
        showLoading(isShowLoading);
        // pageReset supplies the first page number and COUNT the page size, both sent as strings.
        getRequestAdapter().getTopicCollection(mUserId,
                String.valueOf(PageUtil.pageReset()),
                String.valueOf(PageUtil.COUNT));
    }

    private void getMoreData(boolean isShowLoading) {
        showLoading(isShowLoading);
        // pageAdd supplies the next page number for a load-more.
        getRequestAdapter().getTopicCollection(mUserId,
                String.valueOf(PageUtil.pageAdd()),
                String.valueOf(PageUtil.COUNT));
    }
}
