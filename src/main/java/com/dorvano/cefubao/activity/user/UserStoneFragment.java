/*
 * Shows a user's paged UserCoin records in a pull-to-refresh list. onViewCreated hands mList to a
 * CoinListAdapter and requests the first page, pull-down requests the first page again, and
 * pull-up requests the next, all through getRequestAdapter().userCoin. Replies come back through
 * callback, which decides from the result's next flag whether pull-up stays enabled, replaces or
 * extends mList, and ends the refresh animation. The page counter and the refresh flag are static
 * members of PageUtil, not fields of this fragment.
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

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseFragment;
import com.dorvano.cefubao.adapter.CoinListAdapter;
import com.dorvano.cefubao.bean.CoinListResult;
import com.dorvano.cefubao.bean.entity.UserCoin;
import com.dorvano.cefubao.util.PageUtil;
import com.dorvano.cefubao.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class UserStoneFragment extends BaseFragment {
	
	@InjectView(R.id.listview)
	PullToRefreshListView mListview;
	
	/**
	 * Never reassigned, because initListView gives this same list to the adapter and callback
	 * changes it in place.
	 */
	private List<UserCoin> mList = new ArrayList<UserCoin>();
	private CoinListAdapter mAdapter;
	/**
	 * When null or empty, each request first fills it from App.get().getUserId_2().
	 */
	private String mUserId;
	
	public UserStoneFragment() {
		// A null id here makes the first request fall back to the App user id.
		this(null);
	}

	public UserStoneFragment(String userId) {
		super();
		this.mUserId = userId;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.com_listview, container, false);
		ButterKnife.inject(this, view);
		return view;
	}
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initListView();
		// The first load shows the loading indicator; a pull-down refresh does not, since the
		// list's own header already shows progress.
		refreshData(true);
	}
	@Override
	public void callback(Message msg) {
		super.callback(msg);
		switch (msg.what) {
		case 40:
			showLoading(false);
			// The cast assumes the message carries a CoinListResult; a null result skips the list
			// update but still reaches onRefreshComplete.
			CoinListResult result = (CoinListResult) msg.obj;
			if (result != null) {
				// A ret of 0 counts as success; any other value leaves the list unchanged and
				// shows the result's message as a toast.
				if (result.getRet() == 0) {
					// Pull-up stays enabled only while another page exists, so after the last page
					// the user can only pull down.
					if (result.getData().isNext()) {
						mListview.setMode(PullToRefreshBase.Mode.BOTH);
					} else {
						mListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					}
					// When the request was a refresh, the old rows are cleared first so the
					// reloaded page does not duplicate them; a next-page load appends.
					if (PageUtil.isPullRefresh) {
						mList.clear();
					}
					mList.addAll(result.getData().getCoins());
					mAdapter.notifyDataSetChanged();
				} else {
					ToastUtil.show(mContext, result.getMsg());
				}
			}
			// Runs on success, error and null alike, so the refresh animation always stops.
			mListview.onRefreshComplete();
			break;
		default:
			break;
		}
	}
	
	private void initListView(){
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
		
		mAdapter = new CoinListAdapter(mContext);
		mAdapter.setList(mList);
		mListview.setAdapter(mAdapter);
	}
	
	/**
	 * Starts again from the page number that PageUtil.pageReset returns, with PageUtil.COUNT items
	 * per page.
	 */
	private void refreshData(boolean isShowLoading){
		if(TextUtils.isEmpty(mUserId)) {
			mUserId = App.get().getUserId_2();	
		}
		showLoading(isShowLoading);
		getRequestAdapter().userCoin(mUserId, String.valueOf(PageUtil.pageReset()), String.valueOf(PageUtil.COUNT));
	}
	
	private void getMoreData(boolean isShowLoading){
		if(TextUtils.isEmpty(mUserId)){
			mUserId = App.get().getUserId_2();
		}
		showLoading(isShowLoading);
		// pageAdd advances the shared page counter, so each pull-up asks for the page after the
		// last one requested.
		getRequestAdapter().userCoin(mUserId, String.valueOf(PageUtil.pageAdd()), String.valueOf(PageUtil.COUNT));
	}
	
}
