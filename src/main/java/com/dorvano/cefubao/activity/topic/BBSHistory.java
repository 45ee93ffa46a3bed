/*
 * Shows a browsing-history list of topics in a pull-to-refresh list whose adapter is handed
 * mTopicList. onCreate injects the school_id extra, wires the views and listeners, then requests
 * the first page. Pulling down calls getFirstPage, which resets the page counter before calling
 * getNextPage; pulling up calls getNextPage directly. A back-to-top button appears once the list
 * scrolls past its first item, and Picasso loads tagged with this activity pause while the list
 * flings. addParam and addParams gather request parameters into one lazily created map.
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
import com.dorvano.cefubao.bean.entity.Topic;
import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BBSHistory extends BaseActivity {

	public static final String EXTRA_SCHOOL_ID = "school_id";

	/**
	 * Filled by Dart.inject in onCreate; a missing extra makes that injection throw.
	 */
	@InjectExtra(EXTRA_SCHOOL_ID)
	String mExtraSchoolId;

	/**
	 * Stays null until the first addParam or addParams call creates it.
	 */
	private HashMap<String, String> mParams = null;

	private Context mContext;

	/**
	 * Set to 0 by getFirstPage just before getNextPage runs.
	 */
	private int mRequestPage;
	String mEmptyHint;

	protected PullToRefreshListView mListView;
	protected ImageView mIvTop;
	protected ImageView mIvStep;
	protected TopicListSimpleAdapter mListAdapter;
	protected final List<Topic> mTopicList = new ArrayList<Topic>();

	private TextView mEmptyTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bbshistory);
		Dart.inject(this);

		setTitle("浏览历史记录");
		mEmptyHint = "内容为空";
		mContext = this;
		mListView = (PullToRefreshListView) findViewById(R.id.list_bbs);
		mIvTop = (ImageView) findViewById(R.id.iv_top);
		mIvStep = (ImageView) findViewById(R.id.iv_step);

		mEmptyTextView = (TextView) findViewById(R.id.tv_empty);
		mEmptyTextView.setText(mEmptyHint);
		// The list shows this text view, holding the empty hint, whenever the adapter has no
		// items.
		mListView.setEmptyView(mEmptyTextView);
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
		mListAdapter = new TopicListSimpleAdapter(mContext, this);
		mListAdapter.setList(mTopicList);
		mListView.setAdapter(mListAdapter);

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
				Object obj = parent.getAdapter().getItem(position);
				if (null != obj && obj instanceof Topic) {
					// 这边还没做跳转
					Topic t = (Topic) obj;
					if (!TextUtils.isEmpty(t.getExpertIdentity()) && t.getExpertIdentity().equals("jmxiaop")) {
					}
				}
			}
		});
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				Picasso picasso = Picasso.with(mContext);
				// Loads tagged with this context resume while the list is idle or dragged by a
				// finger and pause only while it flings, so images are not fetched during fast
				// scrolls.
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
					picasso.resumeTag(mContext);
				} else {
					picasso.pauseTag(mContext);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// The button hides while the first item is at the top and shows otherwise, e.g.
				// firstVisibleItem 3 shows it.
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
	};

	/**
	 * 拉取最新内容
	 */
	protected void getFirstPage() {
		// A pull-down therefore always restarts paging from 0.
		mRequestPage = 0;
		getNextPage();
	}

	private void getNextPage() {
	}

	@Override
	public void callback(Message msg) {
	}

	protected void addParam(String key, String value) {
		// Both helpers share one map created here on first use; a repeated key replaces the
		// earlier value.
		if (null == mParams) {
			mParams = new HashMap<String, String>();
		}
		mParams.put(key, value);
	}

	protected void addParams(HashMap<String, String> params) {
		if (null == mParams) {
			mParams = new HashMap<String, String>();
		}
		mParams.putAll(params);
	}
}
