/*
 * Shows a paged, pull-to-refresh list of one school's members and opens a member's profile through
 * Router when one is tapped. onCreate binds the view and the school id extra, then requests page
 * 1. Pulling down reloads page 1, and pulling up requests the next page. Responses arrive in
 * callback as message code 52, which either replaces or extends the list shared with the adapter,
 * and which decides whether pull-up stays enabled. mRequestPage is shared by the request and
 * response code and is rolled back when a later page fails or returns nothing.
 */
package com.dorvano.cefubao.activity.topic;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.adapter.UserMembersAdapter;
import com.dorvano.cefubao.bean.SchoolUsersResult;
import com.dorvano.cefubao.bean.entity.Author;
import com.dorvano.cefubao.util.Router;
import com.dorvano.cefubao.util.ToastUtil;
import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class SchoolUserActivity extends BaseActivity {

	@InjectExtra(EXTRA_SCHOOL_ID)
	String mExtraSchoolId;
	
	@InjectView(R.id.listview)
	PullToRefreshListView mListView;
	
	private List<Author> mList = new ArrayList<Author>();
	private UserMembersAdapter mAdapter;

	/**
	 * Page last requested; 1 marks a fresh load, so its response replaces the list instead of
	 * appending to it.
	 */
	private int mRequestPage = 1;

	public static final String EXTRA_SCHOOL_ID = "school_id";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_school_user);
		// Both injections must run before initListView and refreshData, which use mListView and
		// mExtraSchoolId.
		ButterKnife.inject(this);
		Dart.inject(this);
		
		setTitle("成员列表");
		initListView();
		refreshData(true);
	}
	
	@Override
	public void callback(Message msg) {
		super.callback(msg);
		switch (msg.what) {
		case 52:
			showLoading(false);
			mListView.onRefreshComplete();
			SchoolUsersResult result = (SchoolUsersResult) msg.obj;
			if (result != null) {
				if (result.getRet() == 0) {
					// When a further page exists, BOTH keeps pull-up loading; otherwise only
					// pull-down refresh remains.
					if (result.getData().getNext()) {
						mListView.setMode(Mode.BOTH);
					} else {
						mListView.setMode(Mode.PULL_FROM_START);
					}
					if (mRequestPage == 1) {
						mList.clear();
					}
					mList.addAll(result.getData().getUsers());
					mAdapter.notifyDataSetChanged();
				} else {
					// Undo the increment from getMoreData, so a failed page 3 request leaves
					// mRequestPage at 2 and the next pull-up asks for page 3 again.
					if (mRequestPage > 1) {
						mRequestPage--;
					}
					ToastUtil.show(mContext, result.getMsg());
				}
			} else if (mRequestPage > 1) {
				mRequestPage--;
			}
			break;
		default:
			break;
		}
	}
	
	private void refreshData(boolean isShowLoading) {
		mRequestPage = 1;
		showLoading(isShowLoading);
		getRequestAdapter().schoolUsers(mExtraSchoolId, String.valueOf(mRequestPage));
	}

	private void getMoreData() {
		// The page number is incremented before the request is sent, and it stays advanced until a
		// failure response rolls it back.
		getRequestAdapter().schoolUsers(mExtraSchoolId, String.valueOf(++mRequestPage));
	}

	private void initListView() {
		mListView.setMode(Mode.BOTH);
		mListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				refreshData(false);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				getMoreData();
			}
		});

		mAdapter = new UserMembersAdapter(mContext);
		mAdapter.setList(mList);
		mListView.setAdapter(mAdapter);
		
		mListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// the pull-to-refresh header occupies position 0
				position -= 1;
				Author author = mList.get(position);
				Router.openUserProfileActivity(mContext, author.getUid());
			}
		});
	}
}
