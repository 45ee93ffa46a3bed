/*
 * Searches one school's chat rooms by keyword and shows the results in a pull-to-refresh list with
 * paging. A search starts from the keyboard's search action, a pull down (page 1) or a pull up
 * (next page), and each of them sends its request through search. The reply arrives in callback,
 * which merges rows into mList, sets the list mode and rolls mRequestPage back when a later page
 * fails or comes back empty. Tapping a row opens the chat if the user has joined it, otherwise the
 * room's apply screen.
 */
package com.dorvano.cefubao.activity.topic;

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
import com.dorvano.cefubao.bean.ChatListResult;
import com.dorvano.cefubao.bean.entity.Chat;
import com.dorvano.cefubao.util.CommonUtils;
import com.dorvano.cefubao.util.Consts;
import com.dorvano.cefubao.util.Router;
import com.dorvano.cefubao.util.SharedUtil;
import com.dorvano.cefubao.util.ToastUtil;
import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 群搜索
 */
public class RoomSearchActivity extends BaseActivity {
	public static final String EXTRA_SCHOOL_ID = "school_id";

	@InjectView(R.id.et_search_content) EditText mEtKey;
	@InjectView(R.id.layout_result_data) LinearLayout mLayoutResultData;
	@InjectView(R.id.listview) PullToRefreshListView mListView;
	@InjectView(R.id.layout_result_null) LinearLayout mLayoutResultNull;
	@InjectView(R.id.tv_no_data) TextView mTvNoData; // 搜索无结果提示
	@InjectView(R.id.btn_new_room) Button mBtnNewRoom;
	/**
	 * Required extra: Dart.inject throws if the starting intent lacks it. It is sent with every
	 * search and passed on when a new room is opened.
	 */
	@InjectExtra(EXTRA_SCHOOL_ID) String mExtraSchoolId; // 学院id

	private RoomAdapter mAdapter;
	/**
	 * Backing list shared with mAdapter; only callback changes it, and it calls
	 * notifyDataSetChanged afterwards.
	 */
	private List<Chat> mList = new ArrayList<Chat>();
	/**
	 * Page of the request in flight or last shown, starting at 1; getMoreData increments it before
	 * sending so that callback can roll it back.
	 */
	private int mRequestPage = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_room_search);
		// Views are bound right after setContentView so their ids can be found; everything below
		// uses these fields.
		ButterKnife.inject(this);
		Dart.inject(this);
		setTitle("群搜索");

		mEtKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// 搜索时隐藏键盘
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

				// The keyboard is hidden for any editor action, but only the search action
				// restarts at page 1; returning false leaves the event to default handling.
				imm.hideSoftInputFromWindow(mEtKey.getWindowToken(), 0);
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					mRequestPage = 1;
					search(mEtKey.getText().toString(), String.valueOf(mRequestPage));
				}
				return false;
			}
		});

		initListView();
		// Runs an initial search with whatever text the field holds, so the list is filled on
		// open.
		refreshData();

		if (SharedUtil.getInstance(mContext).getCanChatCreate()) {
			mTvNoData.setText("无结果，你可以现在去");
			mBtnNewRoom.setVisibility(View.VISIBLE);
		} else {
			mTvNoData.setText("无数据");
			mBtnNewRoom.setVisibility(View.GONE);
		}
	}

	@OnClick(R.id.btn_new_room)
	void onBtnNewRoom() {
		if (CommonUtils.checkIsNotLogin(mContext))
			return;
		// Passes the school id and the typed keyword to the new-room screen, then closes this
		// search screen.
		Router.openRoomNew(mContext, mExtraSchoolId, mEtKey.getText().toString());
		finish();
	}

	@Override
	public void callback(Message msg) {
		super.callback(msg);
		switch (msg.what) {
		// Reply to a chat search; obj holds a ChatListResult, or null.
		case 73: {
			showLoading(false);
			mListView.onRefreshComplete();
			ChatListResult result = (ChatListResult) msg.obj;
			// A failed or missing reply for a later page undoes the increment: after a pull-up to
			// page 3 fails, mRequestPage returns to 2, so the next pull-up asks for 3 again.
			if ((result == null || result.getRet() != 0) && mRequestPage > 1) {
				mRequestPage--;
			}
			if (result != null) {
				if (result.getRet() == 0) {
					// An empty later page keeps the shown rows and steps the page back; an empty
					// first page swaps the layouts, and mList keeps its earlier rows.
					if (result.getData().getChats().size() == 0 && mRequestPage > 1) {
						mRequestPage--;
						mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					} else if (result.getData().getChats().size() == 0) {
						// 搜索无结果
						mLayoutResultData.setVisibility(View.GONE);
						mLayoutResultNull.setVisibility(View.VISIBLE);
					} else {
						mLayoutResultData.setVisibility(View.VISIBLE);
						mLayoutResultNull.setVisibility(View.GONE);

						// next is parsed as a boolean string; only "true", in any case, keeps
						// pull-up paging on.
						if (Boolean.valueOf(result.getData().getNext())) {
							mListView.setMode(PullToRefreshBase.Mode.BOTH);
						} else {
							mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
						}
						// A first page replaces the rows; later pages are appended.
						if (mRequestPage == 1)
							mList.clear();
						mList.addAll(result.getData().getChats());
						mAdapter.notifyDataSetChanged();
					}
				} else {
					// 显示错误信息
					ToastUtil.show(mContext, result.getMsg());
				}
			}

			break;
		}

		}
	}

	private void refreshData() {
		mRequestPage = 1;
		search(mEtKey.getText().toString(), String.valueOf(mRequestPage));
	}

	private void getMoreData() {
		mRequestPage++;
		search(mEtKey.getText().toString(), String.valueOf(mRequestPage));
	}

	private void initListView() {
		// 初始化ListView控件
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
		mAdapter = new RoomAdapter(mContext, mList, true);
		mListView.setAdapter(mAdapter);

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions count the list's header row first, so position 1 maps to mList index
				// 0.
				final int pos = position - 1;
				if (CommonUtils.checkIsNotLogin(mContext)) {
					return;
				}
				if (Boolean.valueOf(mList.get(pos).getJoined())) {
					Router.openChatV2(mContext, mList.get(pos).getId(), mList.get(pos).getTitle(), Consts.FROM_TYPE_HOTGROUP);
				} else {
					Router.openChatSetting(mContext, mList.get(pos).getId(), "room_type_apply");
				}

			}
		});
	}

	private void search(String key, String pageIndex) {
		showLoading(true);
		getRequestAdapter().chatSearch(mExtraSchoolId, App.get().getUserId_2(), key, pageIndex);
	}

}
