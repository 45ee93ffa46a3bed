/*
 * Shows a paged, pull-to-refresh list of topics for the school id passed in the "school_id" extra.
 * onCreate binds the extra, wires the list to a TopicAdapter backed by mTopicList, and loads page
 * 1. Pulling down reloads from page 1, and pulling up asks for the page after mRequestPage.
 * Results reach callback, which for message 81 replaces or extends mTopicList, updates the empty
 * hint, and enables pull-up only while the server reports a next page. A floating button scrolls
 * back to the top, and Picasso requests tagged with the activity pause during flings.
 */
package com.dorvano.cefubao.activity.topic;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.adapter.TopicAdapter;
import com.dorvano.cefubao.bean.TopicBoardResult;
import com.dorvano.cefubao.bean.entity.Topic;
import com.dorvano.cefubao.util.Router;
import com.dorvano.cefubao.util.TimeUtils;
import com.dorvano.cefubao.util.ToastUtil;
import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 历史记录专用
 */
public class TopicHistoryActivity extends BaseActivity {

    private Context mContext;

    public static final String EXTRA_SCHOOL_ID = "school_id";

    /**
     * Filled by Dart.inject in onCreate. The extra is required, so a missing one throws before any
     * page request can use this field.
     */
    @InjectExtra(EXTRA_SCHOOL_ID)
    String mExtraSchoolId;

    /**
     * Index of the last page the server returned, 0 before any load. The next request asks for
     * this value plus one.
     */
    private int mRequestPage;

    protected PullToRefreshListView mListView;
    private HashMap<String, String> mParams = null;
    /**
     * Final so that the adapter, which is handed this same list in onCreate, sees every change
     * made in callback.
     */
    protected final List<Topic> mTopicList = new ArrayList<Topic>();
    protected TopicAdapter mListAdapter;
    protected ImageView mIvTop;
    protected ImageView mIvStep;
    /**
     * Text put into the empty view when a loaded page has no topics.
     */
    String mEmptyHint;

    private TextView mEmptyTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbshistory);
        // Must run before getFirstPage at the end of onCreate, because getNextPage sends
        // mExtraSchoolId.
        Dart.inject(this);
        setTitle("浏览历史记录");
        mEmptyHint = "暂无历史记录";
        mContext = this;
        mListView = (PullToRefreshListView) findViewById(R.id.list_bbs);
        mIvTop = (ImageView) findViewById(R.id.iv_top);
        mIvStep = (ImageView) findViewById(R.id.iv_step);
        mEmptyTextView = (TextView) findViewById(R.id.tv_empty);

        // The ListView shows mEmptyTextView in place of rows while the adapter is empty; callback
        // sets its text.
        mListView.setEmptyView(mEmptyTextView);

        // Hidden at start because the list opens at its first row; onScroll toggles it afterwards.
        mIvTop.setVisibility(View.GONE);
        mIvTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mListView.getRefreshableView().setSelection(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mListAdapter = new TopicAdapter(mContext,this);
        mListAdapter.setList(mTopicList);
        mListView.setAdapter(mListAdapter);
        // OnRefreshListener2 separates the two gestures: pulling down restarts at page 1, and
        // pulling up fetches the next page. Whether pull-up is allowed at all is set by callback
        // through setMode.
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                getFirstPage();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getNextPage();
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reading the item through the parent's adapter instead of mTopicList keeps
                // positions correct if header rows are present. The instanceof check ignores any
                // row that is not a Topic.
                Object item = parent.getAdapter().getItem(position);
                if (item != null && item instanceof Topic) {
                    Topic topic = (Topic) item;
                    // A topic whose expert identity is "jmxiaop" opens nothing. Every other topic,
                    // including one with no identity, opens its detail screen by id.
                    if (TextUtils.isEmpty(topic.getExpertIdentity())||!topic.getExpertIdentity().equals("jmxiaop")) {
                        Router.openTopicDetailFromPush(mContext, topic.getId());
                    }
                }
            }
        });
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                Picasso picasso = Picasso.with(mContext);

                // Loads keep running while the list is idle or being dragged, and pause only
                // during a fling, so fast scrolling does not start image work for rows that flash
                // past.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    picasso.resumeTag(mContext);
                } else {
                    picasso.pauseTag(mContext);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // The back-to-top button appears once the first visible row is past row 0.
                if (firstVisibleItem == 0) {
                    mIvTop.setVisibility(View.GONE);
                } else {
                    mIvTop.setVisibility(View.VISIBLE);
                }
            }
        });
        getFirstPage();
    }

    protected void onAddHeaderView() {

    }

    protected void getFirstPage() {
        // Resetting to 0 makes getNextPage ask for page 1, and callback clears the list when page
        // 1 arrives.
        mRequestPage = 0;
        getNextPage();
    }

    private void getNextPage() {
        // Requests page mRequestPage + 1. For example, after page 2 has loaded mRequestPage is 2,
        // so a pull-up asks for page 3. mRequestPage changes only when a result arrives, not when
        // a request is sent.
        getRequestAdapter().topicUserCenter(mRequestPage + 1,mExtraSchoolId);
    }

    @Override
    public void callback(Message msg) {
        switch (msg.what) {
            // msg.obj is expected to be a TopicBoardResult. A null result skips the update but
            // still ends the refresh below.
            case 81: {
                TopicBoardResult mResult = (TopicBoardResult) msg.obj;
                if (mResult != null) {
                    // A ret of 0 counts as success. Any other value shows the server's message and
                    // leaves the list as it was.
                    if (mResult.getRet() == 0) {
                        // Only the pull-down (start) loading layout gets the last-updated time.
                        mListView
                                .getLoadingLayoutProxy(true, false)
                                .setLastUpdatedLabel(
                                        TimeUtils.getLastUpdate(mContext,
                                                Calendar.getInstance()
                                                        .getTimeInMillis()));

                        // The page index comes from the response, not from the request. Page 1
                        // means a fresh load, so the old rows are dropped before the new ones are
                        // added.
                        mRequestPage = mResult.getData().getPageIndex();
                        if (mRequestPage == 1)
                            mTopicList.clear();

                        // An empty page sets the hint text. The hint is visible only when the
                        // whole list is empty, for example when the first page has no topics.
                        if (mResult.getData().getTopics().size() > 0) {
                            mTopicList.addAll(mResult.getData().getTopics());
                            mEmptyTextView.setText("");
                        } else {
                            mEmptyTextView.setText(mEmptyHint);
                        }
                        mListAdapter.notifyDataSetChanged();
                        // With a next page both pull directions are enabled. On the last page only
                        // pull-down remains, so pull-up cannot request past the end.
                        if (mResult.getData().getNext()) {
                            mListView.setMode(PullToRefreshBase.Mode.BOTH);
                        } else {
                            mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }
                    } else {
                        ToastUtil.show(mContext, mResult.getMsg());
                    }
                }
                // Runs for every message 81, including null or failed results, so the refresh
                // indicator does not stay spinning.
                mListView.onRefreshComplete();
            }
            break;
        }
    }

    /**
     * Creates mParams on first use. A repeated name overwrites the earlier value.
     */
    protected void addParam(String name, String value) {
        if (mParams == null) {
            mParams = new HashMap<String, String>();
        }
        mParams.put(name, value);
    }

    /**
     * Creates the map on first use in the same way. Entries in params replace existing entries
     * that have the same keys.
     */
    protected void addParams(HashMap<String, String> params) {
        if (mParams == null) {
            mParams = new HashMap<String, String>();
        }
        mParams.putAll(params);
    }

}
