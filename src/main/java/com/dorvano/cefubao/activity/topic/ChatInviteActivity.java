/*
 * Searches users by keyword and invites the chosen one into the chat room whose id came in the
 * room_id extra. Both the search field and pull-to-refresh send searchUser with the stored key
 * mKey and a page number. callback case 1112 takes the page number back from the result, clears
 * mList on page 1 and appends on later pages. Tapping a user asks for confirmation and then sends
 * chatInvite; case 60 shows the outcome and closes the screen on success.
 */
package com.dorvano.cefubao.activity.topic;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.adapter.UserSimpleAdapter;
import com.dorvano.cefubao.bean.BaseResult;
import com.dorvano.cefubao.bean.UsersResult;
import com.dorvano.cefubao.bean.entity.Author;
import com.dorvano.cefubao.util.CommonUtils;
import com.dorvano.cefubao.util.ToastUtil;
import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class ChatInviteActivity extends BaseActivity {
	public static final String EXTRA_ROOM_ID = "room_id";

	@InjectExtra(EXTRA_ROOM_ID)
	String mExtraRoomId;

	@InjectView(R.id.list_user)
	PullToRefreshListView mListView;

	@InjectView(R.id.et_search_content)
	EditText mEdBbsSearch;
	private String mKey;

	private final ArrayList<Author> mList = new ArrayList<Author>();
	private UserSimpleAdapter mListAdapter;
	private int mRequestPage = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_chat_invite);
		ButterKnife.inject(this);
		// Must run before any listener reads mExtraRoomId; it throws if the room_id extra is
		// missing.
		Dart.inject(this);
		this.setTitle("邀请新成员");

		this.mEdBbsSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				CommonUtils.hideKeyBoard(ChatInviteActivity.this.mContext, ChatInviteActivity.this.mEdBbsSearch);
				// The trimmed text is kept in mKey, so later pull-down and pull-up requests repeat
				// this same search even if the field is edited afterwards.
				ChatInviteActivity.this.mKey = ChatInviteActivity.this.mEdBbsSearch.getText().toString().trim();
				// A new keyword always starts at page 1, which makes callback replace the list
				// instead of appending to it.
				ChatInviteActivity.this.mRequestPage = 1;
				ChatInviteActivity.this.showLoading(true);
				ChatInviteActivity.this.getRequestAdapter().searchUser(ChatInviteActivity.this.mKey, ChatInviteActivity.this.mRequestPage);
				// This path runs for any editor action, not only the search key.
				return false;
			}
		});

		this.mListAdapter = new UserSimpleAdapter(this);
		this.mListAdapter.setList(this.mList);
		this.mListView.setAdapter(this.mListAdapter);
		this.mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Pull-down reloads page 1 of the last keyword without showLoading; callback ends
				// the pull animation with onRefreshComplete.
				ChatInviteActivity.this.mRequestPage = 1;
				ChatInviteActivity.this.getRequestAdapter().searchUser(ChatInviteActivity.this.mKey, ChatInviteActivity.this.mRequestPage);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Asks for the page after the last one received, but mRequestPage only changes
				// when the reply arrives. For example, with page 2 loaded this requests 3, and
				// callback then stores whatever page the result reports.
				ChatInviteActivity.this.getRequestAdapter().searchUser(ChatInviteActivity.this.mKey, ChatInviteActivity.this.mRequestPage + 1);
			}
		});
		this.mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Reading the item through the parent's adapter avoids offsetting mList for the
				// refresh header; taps that give null or something that is not an Author are
				// ignored.
				final Object object = parent.getAdapter().getItem(position);
				if (object == null || !(object instanceof Author)) {
					return;
				}
				final Author author = (Author) object;
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
				builder.setTitle("提示");
				builder.setMessage("确定要邀请" + author.getNick() + "加入本群？");
				builder.setNegativeButton("取消", null);
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						showLoading(true);
						// Sends the room id, the current user's id from App and the invitee's uid;
						// the reply comes back as callback case 60.
						getRequestAdapter().chatInvite(mExtraRoomId, App.get().getUserId_2(), author.getUid());
					}
				});
				builder.create().show();
			}
		});
	}

	@Override
	public void callback(Message msg) {
		switch (msg.what) {
		case 1112:
			this.showLoading(false);
			final UsersResult result = (UsersResult) msg.obj;
			if (result != null) {
				if (result.getRet() == 0) {
					// The page number is taken from the result, so the counter moves only after a
					// successful load.
					this.mRequestPage = result.getRequestPage();
					if (this.mRequestPage == 1) {
						this.mList.clear();
					}
					this.mList.addAll(result.getData());
					this.mListAdapter.notifyDataSetChanged();
					this.mListView.onRefreshComplete();
					// The next flag decides whether pull-up stays enabled.
					if (result.getNext()) {
						this.mListView.setMode(PullToRefreshBase.Mode.BOTH);
					} else {
						this.mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					}
				} else {
					this.mListView.onRefreshComplete();
					ToastUtil.show(this, result.getMsg());
				}
			} else {
				// A null result only stops the pull animation.
				this.mListView.onRefreshComplete();
			}
			break;
		case 60:
			showLoading(false);
			BaseResult inviteResult = (BaseResult) msg.obj;
			if (inviteResult != null) {
				if (inviteResult.getRet() == 0) {
					ToastUtil.show(mContext, "发送邀请成功");
					// A successful invite closes the screen; on failure the screen stays open with
					// the server's message shown.
					finish();
				} else {
					ToastUtil.show(mContext, inviteResult.getMsg());
				}
			}
			break;
		default:
			break;
		}
	}
}
