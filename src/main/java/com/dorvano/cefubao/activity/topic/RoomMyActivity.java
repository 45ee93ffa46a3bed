/*
 * Shows two pull-to-refresh lists of group chats for one school, the user's own groups and
 * invitations, and two radio buttons switch which list is visible. The own-groups list is paged
 * through chatListForMy. Its reply arrives in callback as message 67 and is merged the same way
 * each time: page 1 replaces, later pages append, and failures roll the page back. Tapping an
 * invitation offers accept or block through chatApprove. That reply, message 71, shows a toast and
 * reloads both lists.
 */
package com.dorvano.cefubao.activity.topic;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.bean.BaseResult;
import com.dorvano.cefubao.bean.ChatListResult;
import com.dorvano.cefubao.bean.entity.Chat;
import com.dorvano.cefubao.util.Consts;
import com.dorvano.cefubao.util.Router;
import com.dorvano.cefubao.util.ToastUtil;
import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 我的群列表 <br/>
 */
@SuppressWarnings("deprecation")
public class RoomMyActivity extends BaseActivity {
	/**
	 * Must match the key the extra injector reads.
	 */
	public static final String EXTRA_SCHOOL_ID = "school_id";

	@InjectExtra(EXTRA_SCHOOL_ID)
	String mExtraSchoolId;

	@InjectView(R.id.lv_my)
	PullToRefreshListView mLvMy;

	@InjectView(R.id.lv_invite)
	PullToRefreshListView mLvInvite;

	@InjectViews({ R.id.rb_my, R.id.rb_invite })
	List<RadioButton> mRbs;

	private List<Chat> mListMy = new ArrayList<>();
	private List<Chat> mListInvite = new ArrayList<>();
	private RoomAdapter mAdapterMy;
	private RoomAdapter mAdapterInvite;
	private View mViewFooter;

	private int netWorkCount = 0;
	/**
	 * Each list keeps its own page cursor, so paging one list leaves the other's position alone.
	 */
	private int mRequestPageForMy = 1;// 我的
	private int mRequestPageForInvite = 1;// 邀请

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_room_my);
		ButterKnife.inject(this);
		Dart.inject(this);

		setTitle("我的群");
		initListForMy();
		initListForInvite();
		refreshDataAll(true);
		// Calls the click handler directly with the first radio button, so the own-groups list
		// starts visible and the invite list hidden.
		onRbs(mRbs.get(0));
	}

	@Override
	public void callback(Message msg) {
		super.callback(msg);
		switch (msg.what) {
		case 67:
			showLoading(false);
			mLvMy.onRefreshComplete();
			ChatListResult chatListResult = (ChatListResult) msg.obj;
			// Rolls back the pre-increment from getMoreDataForMy when a later page fails or no
			// reply arrives. Page 1 stays at 1.
			if ((chatListResult == null || chatListResult.getRet() != 0) && mRequestPageForMy > 1) {
				mRequestPageForMy--;
			}
			if (chatListResult != null) {
				if (chatListResult.getRet() == 0) {
					// Pull-up is enabled only while the server reports a further page.
					if (chatListResult.getData().getNext()) {
						mLvMy.setMode(PullToRefreshBase.Mode.BOTH);
					} else {
						mLvMy.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					}
					// A page-1 reply replaces the own-groups list; any other page appends.
					if (mRequestPageForMy == 1) {
						mListMy.clear();
					}
					mListMy.addAll(chatListResult.getData().getChats());
					mAdapterMy.notifyDataSetChanged();
				} else {
					ToastUtil.show(mContext, chatListResult.getMsg());
				}
			}
			break;
		// Reply to an accept or block decision. Success reloads both lists from page 1 with the
		// loading indicator shown.
		case 71:
			showLoading(false);
			BaseResult approveResult = (BaseResult) msg.obj;
			if (approveResult != null) {
				if (approveResult.getRet() == 0) {
					ToastUtil.show(mContext, "操作成功");
					refreshDataAll(true);
				} else {
					ToastUtil.show(mContext, approveResult.getMsg());
				}
			}
			break;
		}
	}

	@OnClick({ R.id.rb_my, R.id.rb_invite })
	void onRbs(View view) {
		// Any other view id is ignored, so the current visibility stays as it is.
		switch (view.getId()) {
		case R.id.rb_my:
			mLvMy.setVisibility(View.VISIBLE);
			mLvInvite.setVisibility(View.GONE);
			break;
		case R.id.rb_invite:
			mLvMy.setVisibility(View.GONE);
			mLvInvite.setVisibility(View.VISIBLE);
			break;
		}
	}

	private void refreshDataAll(boolean isShowLoading) {
		refreshDataForMy(isShowLoading);
		refreshDataForInvite(isShowLoading);
	}

	private void refreshDataForMy(boolean isShowLoading) {
		removeFooter();
		mRequestPageForMy = 1;
		showLoading(isShowLoading);
		// Sends the user id from App.get().getUserId_2(), the school id and page 1. The reply is
		// handled as message 67.
		getRequestAdapter().chatListForMy(App.get().getUserId_2(), mExtraSchoolId, String.valueOf(mRequestPageForMy));
	}

	private void getMoreDataForMy() {
		// The page is incremented before the request and decremented in callback on failure.
		getRequestAdapter().chatListForMy(App.get().getUserId_2(), mExtraSchoolId, String.valueOf(++mRequestPageForMy));
	}

	private void refreshDataForInvite(boolean isShowLoading) {

	}

	private void getMoreDataForInvite() {

	}

	private void initListForMy() {
		mLvMy.setMode(PullToRefreshBase.Mode.BOTH);
		mLvMy.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				refreshDataForMy(false);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				getMoreDataForMy();
			}
		});

		mAdapterMy = new RoomAdapter(mContext, mListMy);
		mLvMy.setAdapter(mAdapterMy);
		mLvMy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int positionFake, long id) {
				// For example, positionFake 1 maps to mListMy index 0.
				int position = positionFake - 1;//需要减1，因为下拉刷新控件占位
				// The last adapter position opens the room search instead of a chat.
				if (positionFake == parent.getCount() - 1) {
					Router.openRoomSearch(mContext, mExtraSchoolId);
					return;
				}
				Chat chat = mListMy.get(position);
				// Own-group rows always open the chat directly, tagged with the hot-group source
				// constant.
				Router.openChatV2(mContext, chat.getId(), chat.getTitle(), Consts.FROM_TYPE_HOTGROUP);
			}
		});
	}

	private void initListForInvite() {
		mLvInvite.setMode(PullToRefreshBase.Mode.BOTH);
		mLvInvite.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				refreshDataForInvite(false);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				getMoreDataForInvite();
			}
		});

		mAdapterInvite = new RoomAdapter(mContext, mListInvite);
		mLvInvite.setAdapter(mAdapterInvite);
		// tv_empty is shown whenever the invite adapter has no rows.
		mLvInvite.setEmptyView(findViewById(R.id.tv_empty));
		mLvInvite.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int positionFake, long id) {
				// Position 0 is the pull-to-refresh header, so subtracting 1 gives the mListInvite
				// index.
				int position = positionFake - 1;//需要减1，因为下拉刷新控件占位
				// Declared final so the dialog button listeners can capture it.
				final Chat chat = mListInvite.get(position);

				AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
				builder.setTitle("提示");
				builder.setMessage("是否接受邀请加入该群？");
				builder.setPositiveButton("接受", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						showLoading(true);
						// The decision is sent as "approved" or "rejected" with the invitation id.
						// callback receives the result as message 71.
						getRequestAdapter().chatApprove(App.get().getUserId_2(), chat.getInviteId(), "approved");
					}
				});
				builder.setNegativeButton("屏蔽", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						showLoading(true);
						getRequestAdapter().chatApprove(App.get().getUserId_2(), chat.getInviteId(), "rejected");
					}
				});
				// Cancelling the dialog sends no request.
				builder.setCancelable(true);
				builder.create().show();
			}
		});
	}

	private void addFooter() {
		// The footer is built for the own-groups list only. The explicit AbsListView.LayoutParams
		// is the type ListView footers use.
		mViewFooter = LayoutInflater.from(mContext).inflate(R.layout.layout_school_list_footer, mLvMy, false);
		mViewFooter.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		mLvMy.getRefreshableView().addFooterView(mViewFooter);
	}

	private void removeFooter() {
		// Called at the start of every own-groups refresh, before the page cursor resets.
		mLvMy.getRefreshableView().removeFooterView(mViewFooter);
	}
}
