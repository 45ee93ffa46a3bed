/*
 * Shows a user's topics in a pull-to-refresh list and opens a topic's detail screen when a row is
 * tapped. onViewCreated sets up the empty text, the listeners and a TopicAdapterV2 over mList,
 * then requests the first page. Pull-down and pull-up call userTopics with a reset or an advanced
 * PageUtil page. The reply reaches callback, which chooses the list's pull modes from the next
 * flag, clears or extends mList as PageUtil.isPullRefresh says, and ends the refresh.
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
import com.dorvano.cefubao.adapter.TopicAdapterV2;
import com.dorvano.cefubao.bean.UserTopicsResult;
import com.dorvano.cefubao.bean.entity.TopicV2;
import com.dorvano.cefubao.util.PageUtil;
import com.dorvano.cefubao.util.Router;
import com.dorvano.cefubao.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class UserTopicFragment extends BaseFragment {

	@InjectView(R.id.userstopics_listview)
	PullToRefreshListView mListview;
	@InjectView(R.id.tv_empty)
	TextView mEmptyTextView;

	private String mUserId;
	/**
	 * The adapter reads this same list, so it is only cleared and appended to, never replaced.
	 */
	private List<TopicV2> mList = new ArrayList<TopicV2>();
	private TopicAdapterV2 mAdapter;

	public UserTopicFragment() {
		// Unlike the stone list, there is no fallback, so a null id is passed to userTopics
		// unchanged.
		this(null);
	}

	public UserTopicFragment(String userId) {
		super();
		this.mUserId = userId;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.topics_listview, container, false);
		ButterKnife.inject(this, view);
		return view;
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
		case 29:
			showLoading(false);
			// The cast assumes a UserTopicsResult; null skips the update but still stops the
			// refresh.
			UserTopicsResult mUserTopicsResult = (UserTopicsResult) msg.obj;
			if (mUserTopicsResult != null) {
				// Only a ret of 0 updates the list; any other value shows the server message as a
				// toast.
				if (mUserTopicsResult.getRet() == 0) {
					if (mUserTopicsResult.getData().isNext()) {
						mListview.setMode(PullToRefreshBase.Mode.BOTH);
					} else {
						mListview.onRefreshComplete();
						mListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					}
					// A refresh clears the old topics so that page one is not shown twice, while
					// loading more appends to them.
					if (PageUtil.isPullRefresh) {
						mList.clear();
					}
					mList.addAll(mUserTopicsResult.getData().getTopics());
					mAdapter.notifyDataSetChanged();
				} else {
					ToastUtil.show(mContext, mUserTopicsResult.getMsg());
				}
			}
			mListview.onRefreshComplete();
			break;
		default:
			break;
		}
	}

	private void initListView() {
		// While mList is empty the list shows this text instead of rows.
		mEmptyTextView.setText("亲，话题收藏为空。");
		mListview.setEmptyView(mEmptyTextView);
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
		mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position is offset by one for the pull-to-refresh header row
				Router.openTopicDetailFromPush(mContext, mList.get(position - 1).getId());
			}
		});
		// The adapter also gets this fragment, so topic rows can refer back to it.
		mAdapter = new TopicAdapterV2(mContext, this);
		mAdapter.setList(mList);
		mListview.setAdapter(mAdapter);
	}

	private void refreshData(boolean isShowLoading) {
		showLoading(isShowLoading);
		// Restarts from the reset page, with PageUtil.COUNT topics per request.
		getRequestAdapter().userTopics(mUserId, String.valueOf(PageUtil.pageReset()),
				String.valueOf(PageUtil.COUNT));
	}

	private void getMoreData(boolean isShowLoading) {
		showLoading(isShowLoading);
		// Advances PageUtil's shared page counter for the next batch.
		getRequestAdapter().userTopics(mUserId, String.valueOf(PageUtil.pageAdd()),
				String.valueOf(PageUtil.COUNT));
	}

}
