/*
 * Shows a paged, pull-to-refresh list of the authors a user follows, falling back to the signed-in
 * user when no id is given. Views are bound in onCreateView, and the adapter is wired to mList in
 * onViewCreated. Every onResume requests page one again. Replies arrive in callback, which
 * replaces or appends rows and decides whether a pull-up may fetch more. Page numbers come from
 * PageUtil, which refreshData resets and getMoreData advances.
 */
package com.dorvano.cefubao.activity.user;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseFragment;
import com.dorvano.cefubao.activity.topic.UserListSimpleAdapter;
import com.dorvano.cefubao.bean.UsersListResult;
import com.dorvano.cefubao.bean.entity.Author;
import com.dorvano.cefubao.util.PageUtil;
import com.dorvano.cefubao.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Display users whom the given user is following.
 */
public class UserFocusFragment extends BaseFragment {
	@InjectView(R.id.userstopics_listview)
	PullToRefreshListView mListview;
	@InjectView(R.id.tv_empty)
	TextView mEmptyTextView;

	/**
	 * Given to the adapter once in initListView. callback changes only this list and then calls
	 * notifyDataSetChanged to redraw.
	 */
	private List<Author> mList;
	private UserListSimpleAdapter mAdapter;
	/**
	 * A null or empty value means the signed-in user. The first refreshData or getMoreData call
	 * stores that user's id here, so later requests reuse it.
	 */
	private String mUserId;

	public UserFocusFragment() {
		this(null);
	}

	public UserFocusFragment(String userId) {
		super();
		this.mList = new ArrayList<Author>();
		this.mUserId = userId;
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.topics_listview,
				container, false);
		ButterKnife.inject(this, contentView);

		return contentView;
	}

	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initListView();
	};

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so coming back to this screen reloads from page one with the
		// loading box shown.
		refreshData(true);
	}

	/**
	 * Initialize ListView.
	 */
	private void initListView() {
		mEmptyTextView.setText("亲，您没有关注的用户。");
		mListview.setEmptyView(mEmptyTextView);
		mListview
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// A pull-down reloads page one without the loading box. A pull-up asks for
						// the next page.
						refreshData(false);
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						getMoreData(true);
					}
				});

		boolean isDisplayFocus = false;
		if (TextUtils.isEmpty(mUserId) || App.get().getUserId_2().equals(mUserId)) {
			// If it is the current user (an empty id falls back to that user), display focus buttons.
			isDisplayFocus = true;
		}
		// The flag is fixed when the adapter is built here, once per view, so a later change to
		// mUserId does not change the follow buttons.
		mAdapter = new UserListSimpleAdapter(mContext, isDisplayFocus);
		mAdapter.setList(mList);
		mListview.setAdapter(mAdapter);

	}

	@Override
	public void callback(Message msg) {
		super.callback(msg);
		switch (msg.what) {
		case 25:

			showLoading(false);

			UsersListResult result = (UsersListResult) msg.obj;
			if (result != null) {
				if (result.getRet() == 0) {
					// With more pages, BOTH lets a pull-up call getMoreData. On the last page only
					// pull-down stays enabled.
					if (result.getData().isNext()) {
						mListview.setMode(PullToRefreshBase.Mode.BOTH);
					} else {
						mListview.onRefreshComplete();
						mListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					}

					// When the flag is set, the page replaces the rows. Otherwise it is appended,
					// so 20 rows plus a page of 15 give 35.
					if (PageUtil.isPullRefresh) {
						mList.clear();
					}
					mList.addAll(result.getData().getUsers());
					mAdapter.notifyDataSetChanged();
				} else {
					ToastUtil.show(mContext, result.getMsg());
				}
			}
			// Also reached for null or failed replies, so the pull indicator always stops once a
			// reply arrives.
			mListview.onRefreshComplete();
			break;

		default:
			break;
		}

	}

	/**
	 * Reset to the first page and request data.
	 * 
	 * @param isShowLoading
	 *            Whether to display the loading box.
	 */
	private void refreshData(boolean isShowLoading) {
		if (TextUtils.isEmpty(mUserId)) {
			mUserId = App.get().getUserId_2();
		}
		showLoading(isShowLoading);
		// The page number returned by pageReset and PageUtil.COUNT are sent as strings. The reply
		// comes back through callback.
		getRequestAdapter().userIdolList(mUserId,
				String.valueOf(PageUtil.pageReset()),
				String.valueOf(PageUtil.COUNT));
	}

	/**
	 * Request the next page of data.
	 * 
	 * @param isShowLoading
	 *            Whether to display the loading box.
	 */
	private void getMoreData(boolean isShowLoading) {
		if (TextUtils.isEmpty(mUserId)) {
			mUserId = App.get().getUserId_2();
		}
		showLoading(isShowLoading);
		// Uses the page number returned by pageAdd, and callback appends the result unless
		// PageUtil.isPullRefresh is set.
		getRequestAdapter().userIdolList(mUserId,
				String.valueOf(PageUtil.pageAdd()),
				String.valueOf(PageUtil.COUNT));
	}

}
