/*
 * Shows a searchable, paged list of one school's topics and returns the tapped topic to the caller
 * as activity result extras. onCreate binds the views and the school id, wires the search box and
 * list listeners, then requests the first page. Search, pull-down and pull-up all send
 * schoolTopicSearch through getNextPage. Replies reach callback, which replaces or extends
 * mTopicList, notifies the adapter and decides whether pull-up stays enabled. The page counter is
 * reset to 0 before a fresh search, then taken from each reply's page index.
 */
package com.dorvano.cefubao.activity.topic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.dorvano.cefubao.util.TimeUtils;
import com.dorvano.cefubao.util.ToastUtil;
import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ChatTopicActivity extends BaseActivity {

    public static final String EXTRA_SCHOOL_ID = "school_Id";

    @InjectExtra(EXTRA_SCHOOL_ID) String mExtraSchoolId;

    @InjectView(R.id.et_search_content) EditText mEditText;
    @InjectView(R.id.listview) PullToRefreshListView mListView;
    protected TopicAdapter mListAdapter;
    /**
     * The one list given to the adapter; callback changes it in place and then calls
     * notifyDataSetChanged.
     */
    protected final List<Topic> mTopicList = new ArrayList<>();
    /**
     * Page index of the last successful reply, or 0 right after getFirstPage; the next request
     * asks for this plus one.
     */
    private int mRequestPage;

    boolean isAgain = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_topic);
        // Views must be bound before initEditText and initListView use them, and the extra must be
        // injected before getFirstPage reads the school id.
        ButterKnife.inject(this);
        Dart.inject(this);
        setTitle("选择话题");
        initEditText();
        initListView();
        // 发请求，也是刷新数据的地方
        getFirstPage();
    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        // Only message 49 is handled here; every other code falls to default and does nothing
        // beyond the superclass call.
        switch (msg.what) {
            case 49:
                showLoading(false);
                mListView.onRefreshComplete();
                SchoolTopicSearchResult topicSearchResult = (SchoolTopicSearchResult) msg.obj;
                if (topicSearchResult != null) {
                    if (topicSearchResult.getRet() == 0) {
                        // 处理刷新时间
                        mListView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel(
                                TimeUtils.getLastUpdate(mContext, Calendar.getInstance().getTimeInMillis()));
                        // The counter follows the page index the server reports, not the one
                        // requested. A reply for page 1 clears the list, so a new search or a
                        // pull-down replaces the rows instead of appending. A non-numeric index
                        // makes Integer.valueOf throw.
                        mRequestPage = Integer.valueOf(topicSearchResult.getData().getPageIndex());
                        if (mRequestPage == 1) {
                            mTopicList.clear();
                        }
                        mTopicList.addAll(topicSearchResult.getData().getTopics());
                        mListAdapter.notifyDataSetChanged();
                        mListView.onRefreshComplete();
                        // Pull-up stays available only while the reply says another page follows;
                        // otherwise only pull-down is left.
                        if (Boolean.valueOf(topicSearchResult.getData().getNext())) {
                            mListView.setMode(PullToRefreshBase.Mode.BOTH);
                        } else {
                            mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }
                    } else {
                        // A failed or null reply still ends the refresh animation but leaves the
                        // list and page counter as they were.
                        mListView.onRefreshComplete();
                        ToastUtil.show(mContext, topicSearchResult.getMsg());
                    }
                } else {
                    mListView.onRefreshComplete();
                }
                break;
            default:
                break;
        }
    }

    // 每次请求数据→刷新数据，最直接的方法，默认第一页
    protected void getFirstPage() {
        showLoading(true);
        // Zero makes getNextPage request page "1".
        mRequestPage = 0;
        getNextPage();
    }

    // 加载下一页
    private void getNextPage() {
        // A null or empty school id is sent as an empty string. The second argument is always
        // empty, and the search text is sent as typed, even when it is empty.
        if (TextUtils.isEmpty(mExtraSchoolId)) {
            mExtraSchoolId = "";
        }
        getRequestAdapter().schoolTopicSearch(mExtraSchoolId, "", mEditText.getText().toString(), String.valueOf(mRequestPage + 1));
    }

    // 监听输入完毕的动作
    private void initEditText() {
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // The keyboard is hidden for every editor action, but only the search action
                // starts a new first-page request. Returning false leaves the event unconsumed.
                imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
                // 点击按钮搜索
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getFirstPage();
                }
                return false;
            }
        });
    }

    // 填充话题列表，设置监听事件
    private void initListView() {
        mListAdapter = new TopicAdapter(mContext, this);
        mListAdapter.setList(mTopicList);
        mListView.setAdapter(mListAdapter);
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setEmptyView(findViewById(R.id.tv_empty));
        // Pull-down restarts at page 1 with the loading view; pull-up asks for the page after the
        // last reply's index.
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
                // The item is read through the list's own adapter, and the instanceof check skips
                // rows that are not topics.
                Object object = parent.getAdapter().getItem(position);
                if (object != null && object instanceof Topic) {
                    Topic topic = (Topic) object;
                    // 将所选话题的信息返回给调用方
                    Intent intent = new Intent();
                    intent.putExtra("id", topic.getId());
                    intent.putExtra("title", topic.getTitle());
                    // "image" carries the first image, or an empty string when the topic has none.
                    if (topic.getImgList().size() != 0) {
                        intent.putExtra("image", topic.getImgList().get(0));
                    } else {
                        intent.putExtra("image", "");
                    }
                    intent.putExtra("summary", topic.getContent());
                    // The caller receives RESULT_OK with id, title, image and summary, and finish
                    // then closes the picker.
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
    }
}
