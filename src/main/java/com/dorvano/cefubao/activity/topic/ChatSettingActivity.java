/*
 * Shows the settings or details screen for one group chat room, identified by the room_id and
 * room_type extras, and sends the member and manager actions for it. onCreate binds views and
 * extras and hides or disables every type-specific control. It then requests the room detail, and
 * callback stores that reply in mChat and calls initView to show the controls for the room type.
 * Changing the avatar runs as a chain: the picked file, then a token request, then an upload to
 * Qiniu in callback, then chatUpdate. Leaving, dissolving and joining are confirmed in their own
 * callback cases. A posted ChatInfoChangeEvent reloads the detail.
 */
package com.dorvano.cefubao.activity.topic;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.bean.BaseResult;
import com.dorvano.cefubao.bean.ChatDetailResult;
import com.dorvano.cefubao.bean.ComResult;
import com.dorvano.cefubao.bean.entity.Chat;
import com.dorvano.cefubao.event.ChatInfoChangeEvent;
import com.dorvano.cefubao.event.ChatLeaveEvent;
import com.dorvano.cefubao.event.ChatReviewChangeEvent;
import com.dorvano.cefubao.util.MyFocusDialog;
import com.dorvano.cefubao.util.PicassoUtil;
import com.dorvano.cefubao.util.Router;
import com.dorvano.cefubao.util.ServerConfig;
import com.dorvano.cefubao.util.ToastUtil;
import com.dorvano.cefubao.util.imagechooser.PictureGetter;
import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ChatSettingActivity extends BaseActivity {
	public static final String EXTRA_ROOM_TYPE = "room_type";
	public static final String EXTRA_ROOM_ID = "room_id";
	/**
	 * These are the values room_type is compared against. A value matching none of them keeps
	 * initBaseView's hidden state, because no initView branch runs, and gets the details title in
	 * onCreate.
	 */
	public static final String EXTRA_ROOM_TYPE_MANAGER = "room_type_manager", EXTRA_ROOM_TYPE_NORMAL = "room_type_normal",
			EXTRA_ROOM_TYPE_APPLY = "room_type_apply";

	/** head */
	@InjectView(R.id.layout_part_1)
	LinearLayout mLayoutpart1;
	@InjectView(R.id.layout_part_2)
	LinearLayout mLayoutpart2;
	@InjectView(R.id.layout_part_3)
	LinearLayout mLayoutpart3;
	@InjectView(R.id.layout_part_4)
	LinearLayout mLayoutpart4;
	@InjectView(R.id.layout_header)
	LinearLayout mLayoutHeader;
	@InjectView(R.id.iv_avatar)
	ImageView mIvAvatar;
	@InjectView(R.id.tv_name)
	TextView mTvName;
	@InjectView(R.id.tv_num)
	TextView mTvNum;
	@InjectView(R.id.iv_tri_header)
	ImageView mIvTriHeader;

	/** description */
	@InjectView(R.id.layout_description)
	LinearLayout mLayoutDescription;
	@InjectView(R.id.tv_description)
	TextView mTvDescription;
	@InjectView(R.id.iv_tri_description)
	ImageView mIvTriDesription;

	/** announcement */
	@InjectView(R.id.layout_announcement)
	LinearLayout mLayoutAnnouncement;
	@InjectView(R.id.tv_announcement)
	TextView mTvAnnouncement;
	@InjectView(R.id.iv_tri_annoucement)
	ImageView mIvTriAnnoucement;

	/** users */
	@InjectViews({ R.id.iv_image_1, R.id.iv_image_2, R.id.iv_image_3, R.id.iv_image_4, R.id.iv_image_5, R.id.iv_image_6, R.id.iv_image_7 })
	List<ImageView> mIvImages;
	@InjectView(R.id.layout_users_number)
	LinearLayout mLayoutUsersNumber;
	@InjectView(R.id.tv_user_number)
	TextView mTvUserNumber;
	@InjectView(R.id.layout_users)
	LinearLayout mLayoutUsers;
	@InjectView(R.id.layout_users_apply)
	LinearLayout mLayoutUsersApply;
	@InjectView(R.id.iv_red)
	ImageView mIvRed;

	/** config */
	@InjectView(R.id.layout_config)
	LinearLayout mLayoutConfig;
	@InjectView(R.id.cb_config)
	CheckBox mCbConfig;

	/** invite */
	@InjectView(R.id.layout_invite)
	LinearLayout mLayoutInvite;
	@InjectView(R.id.tv_invite)
	TextView mTvInvite;

	/** buttons */
	@InjectView(R.id.btn_logout)
	Button mBtnLogout;
	@InjectView(R.id.btn_apply)
	Button mBtnApply;

	/****** md ******/
	@InjectView(R.id.iv_chat_md)
	ImageView mIv_md;

	/****** qzName ******/
	@InjectView(R.id.tv_qzname)
	TextView mTv_qzName;

	/** extra */
	@InjectExtra(EXTRA_ROOM_ID)
	String mExtraRoomId;
	@InjectExtra(EXTRA_ROOM_TYPE)
	String mExtraRoomType;

	/**
	 * Set in onGetPicture and read again in callback case 17 once the upload token arrives, so it
	 * must still hold the picked file across that request.
	 */
	private File mFileImage = null;

	/**
	 * Holds the room from the last successful chat-detail reply and is null until the first one
	 * arrives. initView and the click handlers read it.
	 */
	private Chat mChat;

	/**
	 * Created in onCreate. onActivityResult forwards results to it so that a pick started by
	 * getSinglePicture reaches the listener built there.
	 */
	private PictureGetter mPictureGetter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat_setting);
		// Views and extras are injected before anything reads mExtraRoomType or touches a view.
		// Dart throws if either extra is missing, so mExtraRoomType is non-null below.
		ButterKnife.inject(this);
		Dart.inject(this);
		// Registration lets onEvent receive ChatInfoChangeEvent. onDestroy unregisters to match.
		EventBus.getDefault().register(this);

		// Normal members and managers get one title and every other type gets the other, so
		// applicants see the details title.
		if (mExtraRoomType.equals(EXTRA_ROOM_TYPE_NORMAL) || mExtraRoomType.equals(EXTRA_ROOM_TYPE_MANAGER)) {
			setTitle("群设置");
		} else {
			setTitle("群详情");
		}

		PictureGetter.OnPictureGetterListener listener = new PictureGetter.OnPictureGetterListener() {

			@Override
			public void onGetPicture(ArrayList<String> files) {
				String tmpPath;

				// Only the first returned path is used. An empty path does nothing, so no upload
				// starts.
				if (!TextUtils.isEmpty(tmpPath = files.get(0))) {
					mFileImage = new File(tmpPath);
					// The picked file is shown at once as a preview, with the launcher icon while
					// it loads or if it fails.
					Picasso.with(mContext).load(mFileImage).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(mIvAvatar);

					showLoading(true);
					// the upload continues once the upload token arrives in callback()
					getRequestAdapter().serviceQiniuToken("dorvano");

				}
			}

			@Override
			public void onGetPictureError(String error) {
				ToastUtil.show(mContext, error);
			}
		};
		mPictureGetter = new PictureGetter(this, listener);

		// initBaseView hides and disables the type-specific controls first. The detail reply then
		// supplies what initView needs to reveal them.
		this.initBaseView();
		this.refreshData(true);
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passed on so that PictureGetter can finish a pick started from onIvAvatar.
		mPictureGetter.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void callback(Message msg) {
		// Replies from the request adapter arrive here, keyed by msg.what, with the result object
		// in msg.obj. Each case treats a null obj as nothing to report.
		super.callback(msg);
		BaseResult result;
		ComResult comResult;
		ChatDetailResult detailResult;
		switch (msg.what) {
		case 17: // upload token
			comResult = (ComResult) msg.obj;
			if (comResult != null) {
				if (comResult.getRet() == 0) {
					String token = comResult.getData().getToken();
					UploadManager uploadManager = ServerConfig.newUploadManager(mContext);
					// 图片大小
					BitmapFactory.Options options = new BitmapFactory.Options();
					// inJustDecodeBounds makes decodeFile fill only outWidth and outHeight,
					// without decoding pixels.
					options.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(mFileImage.getPath(), options);
					String width = String.valueOf(options.outWidth);
					String height = String.valueOf(options.outHeight);

					// 图片后缀，png、jpg、....
					String endName = mFileImage.getName().lastIndexOf(".") < 0 ? "" : mFileImage.getName().substring(mFileImage.getName().lastIndexOf("."));
					// 上传的图片的名字
					final String imgName = App.get().getUserId_2() + "-" + String.valueOf(System.currentTimeMillis()) + endName;

					// When the upload finishes, success calls chatUpdate with the URL that
					// ServerConfig.pictureUrl builds for imgName, and that reply lands in case 54.
					// Failure shows Qiniu's error text.
					uploadManager.put(mFileImage, imgName, token, new UpCompletionHandler() {

						@Override
						public void complete(String key, ResponseInfo info, JSONObject response) {
							showLoading(false);
							if (info.isOK()) {
								getRequestAdapter().chatUpdate(App.get().getUserId_2(), mExtraRoomId,
										ServerConfig.pictureUrl(mContext, imgName), null, null);
							} else {
								ToastUtil.show(mContext, "头像修改失败：" + info.error);
							}
						}
					}, null);
				} else {
					// If the token request fails, the loading indicator stops and the server
					// message is shown. The preview keeps showing the picked file.
					showLoading(false);
					ToastUtil.show(mContext, comResult.getMsg());
				}
			} else {
				showLoading(false);
			}
			break;
		case 54: // chat update
			showLoading(false);
			result = (BaseResult) msg.obj;
			if (result != null) {
				if (result.getRet() == 0) {
					ToastUtil.show(mContext, "设置成功");
				} else {
					ToastUtil.show(mContext, result.getMsg());
				}
			}
			break;
		case 58: // chat detail
			showLoading(false);
			detailResult = (ChatDetailResult) msg.obj;
			if (detailResult != null) {
				if (detailResult.getRet() == 0) {
					mChat = detailResult.getData();
					// Boolean.valueOf is true only for the string "true", ignoring case, and false
					// for null. An admin is therefore always switched to the manager layout,
					// whatever type was passed in.
					if (Boolean.valueOf(mChat.getIsAdmin())) {
						mExtraRoomType = EXTRA_ROOM_TYPE_MANAGER;
					}
					// initView reads mChat, so it runs only after a successful detail reply.
					this.initView(mExtraRoomType);
				} else {
					ToastUtil.show(mContext, detailResult.getMsg());
				}
			}
			break;
		case 56: // chat leave
			showLoading(false);
			result = (BaseResult) msg.obj;
			if (result != null) {
				if (result.getRet() == 0) {
					ToastUtil.show(mContext, "退群成功");
					// ChatLeaveEvent is posted on the default bus before this screen closes.
					EventBus.getDefault().post(new ChatLeaveEvent());
					ChatSettingActivity.this.finish();
				} else {
					ToastUtil.show(mContext, result.getMsg());
				}
			}
			break;
		case 55: // chat join
			showLoading(false);
			result = (BaseResult) msg.obj;
			if (result != null) {
				if (result.getRet() == 0) {
					ToastUtil.show(mContext, "申请成功，请等待群主审核");
					// After a join request succeeds the screen closes, because its applicant
					// layout has nothing more to offer.
					ChatSettingActivity.this.finish();
				} else {
					ToastUtil.show(mContext, result.getMsg());
				}
			}
			break;
		case 62: // chat remove
			// Unlike the other cases this one does not call showLoading(false), matching onBtn,
			// which starts dissolving without showLoading(true).
			result = (BaseResult) msg.obj;
			if (result != null) {
				if (result.getRet() == 0) {
					ToastUtil.show(mContext, "解散成功", Toast.LENGTH_LONG);
					ChatSettingActivity.this.finish();
					// After dissolving, this screen closes and the recent-rooms list opens with an
					// empty string and MODE_RECENTLY.
					Router.openRoomRecently(mContext, "", RoomRecentlyActivity.MODE_RECENTLY);
				} else {
					ToastUtil.show(mContext, result.getMsg(), Toast.LENGTH_LONG);
				}
			}
			break;
		}
	}

	@OnClick({ R.id.layout_header, R.id.layout_description, R.id.layout_announcement, R.id.layout_users, R.id.layout_users_apply })
	void onLayouts(View layout) {
		// Header, description and announcement are disabled in initBaseView and enabled only in
		// initView's manager branch, so their cases run only once mChat is set. Each passes a type
		// key and the current value from mChat.
		switch (layout.getId()) {
		case R.id.layout_header:
			Router.openChatSettingModify(mContext, mExtraRoomId, "type_title", mChat.getTitle());
			break;
		case R.id.layout_description:
			Router.openChatSettingModify(mContext, mExtraRoomId, "type_des", mChat.getDes());
			break;
		case R.id.layout_announcement:
			Router.openChatSettingModify(mContext, mExtraRoomId, "type_announcement", mChat.getAnnouncement());
			break;
		case R.id.layout_users:
			// The admin flag is true only when mChat exists and its isAdmin string parses as true.
			Router.openChatUser(mContext, mExtraRoomId, mChat != null && mChat.getIsAdmin() != null && Boolean.valueOf(mChat.getIsAdmin()));
			break;
		case R.id.layout_users_apply:
			Router.openChatUserApply(mContext, mExtraRoomId);
			break;
		}
	}

	@OnClick(R.id.iv_avatar)
	void onIvAvatar() {
		// The avatar view is enabled only for managers. The chosen picture comes back through
		// onActivityResult to the listener built in onCreate.
		mPictureGetter.getSinglePicture(this);
	}

	@OnClick(R.id.cb_config)
	void onCbConfig() {
		// Replaces the checked-change listener with one that sends the state as "1" for checked
		// and "0" for unchecked. initView installs the same listener.
		mCbConfig.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton button, boolean isChecked) {
				getRequestAdapter().chatConfig(mExtraRoomId, App.get().getUserId_2(), isChecked ? "1" : "0");
			}
		});
	}

	@OnClick(R.id.tv_invite)
	void onTvInvite() {
		Router.openChatInvite(mContext, mExtraRoomId);
	}

	@OnClick({ R.id.btn_logout, R.id.btn_apply })
	void onBtn(View btn) {
		switch (btn.getId()) {
		case R.id.btn_logout:
			// The logout button is visible only after initView, so mChat is set here. A non-admin
			// is asked to confirm leaving, and an admin is asked to confirm dissolving.
			if (!Boolean.valueOf(mChat.getIsAdmin())) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
				dialog.setTitle("提示");
				dialog.setMessage("确定要退出本群？");
				dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialogInterface, int which) {
						// The leave reply is handled in callback case 56.
						showLoading(true);
						getRequestAdapter().chatLeave(mExtraRoomId, App.get().getUserId_2());
					}
				});
				dialog.setNegativeButton("取消", null);
				dialog.create().show();
			} else {
				MyFocusDialog focusDialog = new MyFocusDialog(mContext, R.style.mystyle, R.layout.layout_dialog);
				focusDialog.show();
				focusDialog.setContent("是否解散该群", "取消", "确定");
				// doDissolution sends chatRemove, whose reply is handled in callback case 62.
				focusDialog.setDissolution(new MyFocusDialog.MyDialogDissolution() {

					@Override
					public void doDissolution() {
						getRequestAdapter().chatRemove(mExtraRoomId, App.get().getUserId_2());
					}
				});
			}
			break;
		case R.id.btn_apply:
			// The join reply is handled in callback case 55 and closes the screen on success.
			showLoading(true);
			getRequestAdapter().chatJoin(mExtraRoomId, App.get().getUserId_2());
			break;
		}
	}

	/**
	 * EventBus calls this for each ChatInfoChangeEvent posted while this activity is registered.
	 * The reload runs without the loading indicator.
	 */
	public void onEvent(ChatInfoChangeEvent event) {
		this.refreshData(false);
	}

	private void refreshData(boolean showLoading) {
		showLoading(showLoading);

		// The reply arrives in callback case 58, which stores mChat and calls initView.
		getRequestAdapter().chatDetail(App.get().getUserId_2(), mExtraRoomId);
	}

	private void initBaseView() {
		// Parts 1 and 2 are always shown. Parts 3 and 4 start hidden and are shown by initView for
		// normal members and managers.
		mLayoutpart1.setVisibility(View.VISIBLE);
		mLayoutpart2.setVisibility(View.VISIBLE);
		mLayoutpart3.setVisibility(View.GONE);
		mLayoutpart4.setVisibility(View.GONE);

		// The editable layouts start disabled, and the logout and apply buttons start hidden.
		// Handlers that read mChat, such as onBtn's logout branch, cannot run before the details
		// arrive.
		mIvAvatar.setEnabled(false);
		mLayoutHeader.setEnabled(false);
		mLayoutDescription.setEnabled(false);
		mLayoutAnnouncement.setEnabled(false);
		mIvTriHeader.setVisibility(View.GONE);
		mIvTriDesription.setVisibility(View.GONE);
		mIvTriAnnoucement.setVisibility(View.GONE);
		mLayoutUsersApply.setVisibility(View.GONE);
		mLayoutConfig.setVisibility(View.GONE);
		mLayoutInvite.setVisibility(View.GONE);
		mBtnApply.setVisibility(View.GONE);
		mBtnLogout.setVisibility(View.GONE);
	}

	private void initView(String roomType) {
		/** layouts */
		if (roomType.equals(EXTRA_ROOM_TYPE_NORMAL)) {
			mLayoutUsersApply.setVisibility(View.GONE);
			mLayoutConfig.setVisibility(View.VISIBLE);
			mLayoutInvite.setVisibility(View.VISIBLE);
			mBtnApply.setVisibility(View.GONE);
			mBtnLogout.setText("退出该群");
			mBtnLogout.setVisibility(View.VISIBLE);
			mLayoutUsersNumber.setVisibility(View.GONE);

			mLayoutpart3.setVisibility(View.VISIBLE);
			mLayoutpart4.setVisibility(View.VISIBLE);
		} else if (roomType.equals(EXTRA_ROOM_TYPE_MANAGER)) {
			mIvAvatar.setEnabled(true);
			mLayoutHeader.setEnabled(true);
			mLayoutDescription.setEnabled(true);
			mLayoutAnnouncement.setEnabled(true);
			mIvTriHeader.setVisibility(View.VISIBLE);
			mIvTriDesription.setVisibility(View.VISIBLE);
			mIvTriAnnoucement.setVisibility(View.VISIBLE);
			mLayoutUsersApply.setVisibility(View.VISIBLE);
			mLayoutConfig.setVisibility(View.VISIBLE);
			mLayoutInvite.setVisibility(View.VISIBLE);
			mBtnApply.setVisibility(View.GONE);
			mBtnLogout.setText("解散该群");
			mBtnLogout.setVisibility(View.VISIBLE);
			mLayoutUsersNumber.setVisibility(View.GONE);

			mLayoutpart3.setVisibility(View.VISIBLE);
			mLayoutpart4.setVisibility(View.VISIBLE);
		} else if (roomType.equals(EXTRA_ROOM_TYPE_APPLY)) {
			mLayoutUsersApply.setVisibility(View.GONE);
			mLayoutConfig.setVisibility(View.GONE);
			mLayoutInvite.setVisibility(View.GONE);
			mBtnApply.setVisibility(View.VISIBLE);
			mBtnLogout.setVisibility(View.GONE);

			mLayoutpart3.setVisibility(View.GONE);
			mLayoutpart4.setVisibility(View.GONE);
		}

		/** header */
		PicassoUtil.display(mContext, mChat.getImg(), mIvAvatar);
		mTvName.setText(mChat.getTitle());
		// The first entry of the user list supplies the nick shown in mTv_qzName.
		mTv_qzName.setText(mChat.getUsers().get(0).getNick());
		mTvNum.setText("ID: " + mChat.getKey());

		/** description */
		mTvDescription.setText(mChat.getDes());

		/** announcement */
		mTvAnnouncement.setText(TextUtils.isEmpty(mChat.getAnnouncement()) ? "暂无公告" : mChat.getAnnouncement());

		/** users */
		if (mChat.getUsers() != null) {
			// The count is the size of the user list with a suffix appended, e.g. 12 users give
			// "12人".
			mTvUserNumber.setText(mChat.getUsers().size() + "人");
		}
		// All seven slots are hidden first, so slots filled by a longer earlier list do not stay
		// visible after a refresh.
		for (int i = 0; i < 7; i++) {
			mIvImages.get(i).setVisibility(View.GONE);
		}
		// At most seven avatars are shown. For example, 10 users fill all 7 slots and 3 users fill
		// slots 0 to 2. A user with an empty head gets the default image.
		for (int i = 0; i < Math.min(mChat.getUsers().size(), 7); i++) {
			mIvImages.get(i).setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(mChat.getUsers().get(i).getHead()))
				Picasso.with(mContext).load(mChat.getUsers().get(i).getHead()).into(mIvImages.get(i));
			else {
				// cancelRequest stops an earlier Picasso load into this slot from later replacing
				// the default image.
				Picasso.with(mContext).cancelRequest(mIvImages.get(i));
				mIvImages.get(i).setImageResource(R.drawable.ic_launcher);
			}
		}

		// 用户申请加群是否有待审
		if (Boolean.valueOf(mChat.getIsAdmin()) && mChat.getHasReviewUsers()) {
			// 有数据
			mIvRed.setVisibility(View.VISIBLE);
			EventBus.getDefault().post(new ChatReviewChangeEvent(true));
		} else {
			// 没有数据
			EventBus.getDefault().post(new ChatReviewChangeEvent(false));
			mIvRed.setVisibility(View.GONE);
		}

		/** config */
		mCbConfig.setChecked(Boolean.valueOf(mChat.getMsg_config()));
		mCbConfig.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton button, boolean isChecked) {
				getRequestAdapter().chatConfig(mExtraRoomId, App.get().getUserId_2(), isChecked ? "1" : "0");
			}
		});

	}
}
