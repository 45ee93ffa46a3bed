/*
 * Searches schools by the typed key and shows them in a paged pull-to-refresh list. Requests go
 * out through search(), and replies come back to callback under code 50. mRequestPage tracks the
 * page that was asked for: page 1 replaces mList, later pages append to it, and failed or empty
 * later pages step the counter back. Pulling down reloads page 1, pulling up asks for the next
 * page, and the keyboard search action restarts at page 1. When nothing is found an empty layout
 * is shown, with a create button if the stored flag allows it.
 */
package com.dorvano.cefubao.activity.topic;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.bean.SchoolSearchResult;
import com.dorvano.cefubao.bean.entity.School;
import com.dorvano.cefubao.util.CommonUtils;
import com.dorvano.cefubao.util.Router;
import com.dorvano.cefubao.util.SharedUtil;
import com.dorvano.cefubao.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类搜索
 */
public class SchoolSearchActivity extends BaseActivity {
    @InjectView(R.id.et_search_content)
    EditText mEtKey;
    @InjectView(R.id.btn_new_school)
    Button mBtnNewSchool;
    @InjectView(R.id.listview)
    PullToRefreshListView mListView;
    @InjectView(R.id.layout_result_data)
    LinearLayout mLayoutResultData;
    @InjectView(R.id.layout_result_null)
    LinearLayout mLayoutResultNull;
    @InjectView(R.id.tv_no_data)
    TextView mTvNoData;

    /**
     * Backing list shared with mAdapter; callback changes it and then notifies the adapter.
     */
    private List<School> mList = new ArrayList<School>();
    private SchoolAdapter mAdapter;
    /**
     * 1-based page of the latest request; it is incremented before a pull-up request and stepped
     * back when that page fails or comes back empty.
     */
    private int mRequestPage = 1;

    @OnClick(R.id.btn_new_school)
    void onClicks() {
        // Opens the new-school page only when checkIsNotLogin returns false, and passes along the
        // current search text.
        if (!CommonUtils.checkIsNotLogin(mContext)) {
            Router.openSchoolNew(mContext, mEtKey.getText().toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_search);
        ButterKnife.inject(this);
        setTitle("分类搜索");

        mEtKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden on any editor action, but only the search action starts a
                // query.
                imm.hideSoftInputFromWindow(mEtKey.getWindowToken(), 0);

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mRequestPage = 1;
                    search(mEtKey.getText().toString(), String.valueOf(mRequestPage));
                }
                // Returning false lets the default handling run for the action as well.
                return false;
            }
        });

        initListView();
        // Loads page 1 right away with whatever text the field holds at start.
        refreshData();

        // The stored flag picks the empty-result message and decides whether the create button is
        // visible.
        boolean canSchoolCreate = SharedUtil.getInstance(mContext).getCanSchoolCreate();
        if (canSchoolCreate) {
            mTvNoData.setText("无结果，你可以现在去");
            mBtnNewSchool.setVisibility(View.VISIBLE);
        } else {
            mTvNoData.setText("无数据");
            mBtnNewSchool.setVisibility(View.GONE);
        }
    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what) {
            case 50:
                showLoading(false);
                // Stops the pull animation for both refresh and load-more replies.
                mListView.onRefreshComplete();
                SchoolSearchResult result = (SchoolSearchResult) msg.obj;
                // A failed reply undoes the increment from getMoreData: asking for page 3 and
                // failing returns the counter to 2, so the next pull-up asks for 3 again.
                if ((result == null || result.getRet() != 0) && mRequestPage > 1) {
                    mRequestPage--;
                }
                if (result != null) {
                    if (result.getRet() == 0) {
                        // An empty later page keeps the shown rows and steps the page back; an
                        // empty first page hides the list.
                        if (result.getData().getSchools().size() == 0 && mRequestPage > 1) {
                            mRequestPage--;
                            // Pull-up is turned off because the end of the results was reached.
                            mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        } else if (result.getData().getSchools().size() == 0) {
                            //无数据时显示的递布局
                            mLayoutResultData.setVisibility(View.GONE);
                            mLayoutResultNull.setVisibility(View.VISIBLE);
                        } else {
                            mLayoutResultData.setVisibility(View.VISIBLE);
                            mLayoutResultNull.setVisibility(View.GONE);

                            // Pull-up stays on only while getNext() reports that another page
                            // follows.
                            if (result.getData().getNext()) {
                                mListView.setMode(PullToRefreshBase.Mode.BOTH);
                            } else {
                                mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            }

                            // Page 1 replaces the rows, and any later page appends to them.
                            if (mRequestPage == 1) mList.clear();
                            mList.addAll(result.getData().getSchools());
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtil.show(mContext, result.getMsg());
                    }
                }

                break;
        }
    }

    /**
     * 获取最新
     */
    private void refreshData() {
        mRequestPage = 1;
        search(mEtKey.getText().toString(), String.valueOf(mRequestPage));
    }

    /**
     * 获取更多
     */
    private void getMoreData() {
        // Pre-increments, so from page 1 this asks for page 2.
        search(mEtKey.getText().toString(), String.valueOf(++mRequestPage));
    }

    private void initListView() {
        // Both pulls are allowed at first; callback narrows this to pull-down once no further page
        // exists.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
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

        mAdapter = new SchoolAdapter(mContext, mList, false);
        mListView.setAdapter(mAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Positions here are shifted by one against mList, so position 1 maps to
                // mList.get(0).
                int realPosition = position - 1;

                //打开帮详情页
                Router.openSchoolDetail(mContext, App.get().getUserId_2(), mList.get(realPosition).getId());
            }
        });
    }

    private void search(String key, String pageIndex) {
        // Every request shows loading, and callback code 50 hides it.
        showLoading(true);
        getRequestAdapter().schoolSearch(key, pageIndex);
    }
}
