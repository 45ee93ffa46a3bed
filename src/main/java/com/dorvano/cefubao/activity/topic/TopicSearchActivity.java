/*
 * Searches topics within one school and shows them page by page in a pull-to-refresh list.
 * onCreate injects the views and the school id, wires the edit box and the list, then requests the
 * first page. The keyboard action and pull-down restart from page 1, and pull-up asks for the next
 * page. Replies arrive in callback, which takes mRequestPage from the server's page index, clears
 * mTopicList on page 1, appends the topics and turns pull-up on or off from the reply's next flag.
 * Tapping a row opens the topic detail.
 */
package com.dorvano.cefubao.activity.topic;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.adapter.TopicAdapter;
import com.dorvano.cefubao.bean.SchoolTopicSearchResult;
import com.dorvano.cefubao.bean.entity.Topic;
import com.dorvano.cefubao.util.Router;
import com.dorvano.cefubao.util.TimeUtils;
import com.dorvano.cefubao.util.ToastUtil;
import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 帖子搜索页
 */
public class TopicSearchActivity extends BaseActivity {

    public static final String EXTRA_SCHOOL_ID = "school_id";

    @InjectView(R.id.et_search_content)
    EditText mEditText;

    @InjectView(R.id.tv_empty)
    TextView mTv_empty;

    @InjectView(R.id.listview)
    PullToRefreshListView mListView;

    /**
     * Filled by Dart.inject from the school_id extra, and sent with every search request in
     * getNextPage.
     */
    @InjectExtra(EXTRA_SCHOOL_ID)
    String mExtraSchoolId;

    /**
     * Holds the last page index the server reported, not the page being requested; getNextPage
     * asks for this value plus one.
     */
    private int mRequestPage;

    protected TopicAdapter mListAdapter;
    /**
     * The adapter is given this list in initListView, so callback changes it in place and then
     * calls notifyDataSetChanged.
     */
    protected final List<Topic> mTopicList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_search);
        // setContentView must run first so the views exist, and both injections must finish before
        // getFirstPage reads mEditText and mExtraSchoolId.
        ButterKnife.inject(this);
        Dart.inject(this);

        setTitle("帖子搜索");
        initEditText();
        initListView();

        getFirstPage();
    }

    /**
     * Resetting to 0 makes getNextPage request page "1", and the reply with page index 1 then
     * clears the old results in callback.
     */
    protected void getFirstPage() {
        mRequestPage = 0;
        getNextPage();
    }

    private void getNextPage() {
        // The page number is sent as a string, e.g. mRequestPage 2 gives "3". The query is
        // whatever the edit box holds at the moment of the call.
        getRequestAdapter().schoolTopicSearch(mExtraSchoolId, "", mEditText.getText().toString(), String.valueOf(mRequestPage + 1));
    }

    @Override
    public void callback(Message msg) {
        switch (msg.what) {
            case 49:
                SchoolTopicSearchResult result = (SchoolTopicSearchResult) msg.obj;
                if (result != null) {
                    if (result.getRet() == 0) {
                        mListView.getLoadingLayoutProxy(true, false)
                                .setLastUpdatedLabel(TimeUtils.getLastUpdate(mContext, Calendar.getInstance().getTimeInMillis()));

                        // pageIndex must be a numeric string or Integer.valueOf throws; the value
                        // stored here drives the next pull-up request.
                        mRequestPage = Integer.valueOf(result.getData().getPageIndex());
                        // Page 1 means a new search or a pull-down, so earlier results are dropped
                        // before the new ones are appended.
                        if (mRequestPage == 1) {
                            mTopicList.clear();
                        }

                        if (result.getData().getTopics().size() > 0) {
                            mTopicList.addAll(result.getData().getTopics());
                            mTv_empty.setVisibility(View.GONE);
                        } else {
                            mTv_empty.setVisibility(View.VISIBLE);
                        }

                        mListAdapter.notifyDataSetChanged();
                        mListView.onRefreshComplete();
                        // Boolean.valueOf is true only for the string "true" in any letter case,
                        // so a missing or different next value leaves only pull-down enabled.
                        if (Boolean.valueOf(result.getData().getNext())) {
                            mListView.setMode(PullToRefreshBase.Mode.BOTH);
                        } else {
                            mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }
                    } else {
                        // onRefreshComplete runs on every path, so the refresh indicator stops
                        // even when the server refuses the request or the result is null.
                        mListView.onRefreshComplete();
                        ToastUtil.show(mContext, result.getMsg());
                    }
                } else {
                    mListView.onRefreshComplete();
                }
                break;
        }
    }

    private void initEditText() {
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Hides the keyboard, then restarts the search from page 1 with the current text.
                // Returning false leaves the event to the default handling.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
                getFirstPage();
                return false;
            }
        });
    }

    private void initListView() {
        mListAdapter = new TopicAdapter(mContext, this);
        mListAdapter.setList(mTopicList);
        mListView.setEmptyView(mTv_empty);
        mListView.setAdapter(mListAdapter);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                getFirstPage();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up is only possible in Mode.BOTH, which callback sets only when the reply
                // says a next page exists.
                getNextPage();
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reading the item through the parent's adapter keeps the position consistent with
                // any header views the list adds, which mListAdapter's own indices would not
                // count.
                Object item = parent.getAdapter().getItem(position);
                if (item != null && item instanceof Topic) {
                    Topic topic = (Topic) item;
                    //判断是否是 jmxiaop 专家身份发的帖子
                    if(!TextUtils.isEmpty(topic.getExpertIdentity()) && topic.getExpertIdentity().equals("jmxiaop")){
                        //此类帖子不打开详情
                    }else {
                        Router.openTopicDetailFromPush(mContext, topic.getId());
                    }

                }
            }
        });
    }

}
