/*
 * Edits one text property of a chat room and saves it: the name, the description or the
 * announcement, chosen by the type extra. onCreate titles the screen by type and fills the field
 * with the content extra. The right menu item checks the text and sends chatUpdate for the name or
 * description, or chatPublic for the announcement. On success callback posts ChatInfoChangeEvent
 * on the default EventBus and closes the screen.
 */
package com.dorvano.cefubao.activity.topic;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.bean.BaseResult;
import com.dorvano.cefubao.event.ChatInfoChangeEvent;
import com.dorvano.cefubao.util.ToastUtil;
import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;

import de.greenrobot.event.EventBus;

public class ChatSettingModityActivity extends BaseActivity {
	public static final String EXTRA_ROOM_ID = "room_id";
	public static final String EXTRA_TYPE = "type";
	public static final String EXTRA_CONTENT = "content";
	@InjectExtra(EXTRA_ROOM_ID)
	String mExtraRoomId;
	@InjectExtra(EXTRA_TYPE)
	String mExtraType;
	@InjectExtra(EXTRA_CONTENT)
	String mExtraContent;

	/**
	 * The values the type extra is compared against; any other value matches no branch in onCreate
	 * or onMenuSelected.
	 */
	public static final String EXTRA_TYPE_TITLE = "type_title";
	public static final String EXTRA_TYPE_DES = "type_des";
	public static final String EXTRA_TYPE_ANNOUCEMENT = "type_announcement";

	@InjectView(R.id.edittext)
	EditText mEditText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat_setting_modity);
		ButterKnife.inject(this);
		Dart.inject(this);

		// mExtraType is non-null here because Dart.inject above throws if the type extra is
		// missing.
		if (mExtraType.equals(EXTRA_TYPE_TITLE)) {
			this.setTitle("群名称");
		} else if (mExtraType.equals(EXTRA_TYPE_DES)) {
			this.setTitle("群简介");
		} else if (mExtraType.equals(EXTRA_TYPE_ANNOUCEMENT)) {
			this.setTitle("群公告");
		}
		// MENU_RIGHT_TEXT is matched in onMenuSelected to start the save.
		this.showDefaultMenu(MENU_RIGHT_TEXT, true, 0, "修改");
		mEditText.setText(mExtraContent);
	}

	@Override
	public void callback(Message msg) {
		super.callback(msg);
		switch (msg.what) {
		// Codes 54 and 57 share this path; its success handling is the same as for 61 below.
		case 54:
		case 57:
			showLoading(false);
			BaseResult updateResult = (BaseResult) msg.obj;
			if (updateResult != null) {
				if (updateResult.getRet() == 0) {
					ToastUtil.show(mContext, "修改成功");
					// Any ChatInfoChangeEvent subscribers are told the room changed before this
					// screen closes.
					EventBus.getDefault().post(new ChatInfoChangeEvent());
					finish();
				} else {
					ToastUtil.show(mContext, updateResult.getMsg());
				}
			}
			break;
		case 61:
			showLoading(false);
			BaseResult announcementResult = (BaseResult) msg.obj;
			if (announcementResult != null) {
				if (announcementResult.getRet() == 0) {
					ToastUtil.show(mContext, "修改成功");
					EventBus.getDefault().post(new ChatInfoChangeEvent());
					finish();
				} else {
					ToastUtil.show(mContext, announcementResult.getMsg());
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onMenuSelected(int featureId) {
		super.onMenuSelected(featureId);

		switch (featureId) {
		case MENU_RIGHT_TEXT:
			final String content = mEditText.getText().toString().trim();
			// Text that is empty after trimming, such as only spaces, is rejected here and no
			// request is sent.
			if (TextUtils.isEmpty(content)) {
				ToastUtil.show(mContext, "不能为空");
			} else {
				showLoading(true);
				if (mExtraType.equals(EXTRA_TYPE_TITLE)) {
					// chatUpdate takes the user id, the room id and three further values; the name
					// goes in the fourth argument and the description in the fifth, with null in
					// the others.
					this.getRequestAdapter().chatUpdate(App.get().getUserId_2(), mExtraRoomId, null, content, null);
				} else if (mExtraType.equals(EXTRA_TYPE_DES)) {
					this.getRequestAdapter().chatUpdate(App.get().getUserId_2(), mExtraRoomId, null, null, content);
				} else if (mExtraType.equals(EXTRA_TYPE_ANNOUCEMENT)) {
					// The announcement is sent through chatPublic, whose reply is handled as
					// callback case 61.
					this.getRequestAdapter().chatPublic(App.get().getUserId_2(), mExtraRoomId, content);
				}
			}

			break;

		default:
			break;
		}

	}

}
