/*
 * Shows the signed-in user's profile summary and a menu of personal sections. The profile is
 * requested once the view exists, and again whenever an UpdateInfo event arrives with IsNotUpdate
 * set. callback fills the name, avatar, level badge, skin and age text, counters, last skin test
 * and the message icon. onClicks turns taps into navigation, mostly into ContainerActivity keyed
 * by an EXTRA constant. EventBus registration lasts from onCreateView to onDestroyView, and
 * unread-message state is shared with SharedUtil.
 */
package com.dorvano.cefubao.activity.user;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseFragment;
import com.dorvano.cefubao.activity.ContainerActivity;
import com.dorvano.cefubao.activity.topic.RoomRecentlyActivity;
import com.dorvano.cefubao.bean.UserInfoResult;
import com.dorvano.cefubao.util.CommonUtils;
import com.dorvano.cefubao.util.Consts;
import com.dorvano.cefubao.util.Router;
import com.dorvano.cefubao.util.SharedUtil;
import com.dorvano.cefubao.util.TimeUtils;
import com.dorvano.cefubao.util.ToastUtil;
import com.dorvano.cefubao.widget.CircleImageView;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class UserFragment extends BaseFragment {
	/**
	 * Shows the mail drawable while unread messages are flagged and ic_user_message otherwise.
	 * Both callback and onClicks switch it.
	 */
	@InjectView(R.id.iv_message)
	ImageView mIvMessage;
	@InjectView(R.id.iv_user_header)
	CircleImageView mIvHeader;
	@InjectView(R.id.iv_user_level)
	ImageView mIvLevel;
	@InjectView(R.id.tv_user_name)
	TextView mTvUserName;
	@InjectView(R.id.tv_user_skin_quality)
	TextView mTvSkinQuality;
	@InjectView(R.id.tv_focus)
	TextView mTvFocus;
	@InjectView(R.id.tv_fans)
	TextView mTvFans;
	@InjectView(R.id.tv_point)
	TextView mTvPoint;
	@InjectView(R.id.tv_stone)
	TextView mTvStone;
	@InjectView(R.id.tv_my_skin_note)
	TextView mTvMySkinNote;
	@InjectView(R.id.tv_my_collection)
	TextView mTvMyCollection;
	@InjectView(R.id.tv_my_comment)
	TextView mComment;
	@InjectView(R.id.tv_my_topic)
	TextView mTopic;
	@InjectView(R.id.tv_my_group)
	TextView mMyGroup;
	@InjectView(R.id.tv_my_feedback)
	TextView mFeedback;
	@InjectView(R.id.tv_my_setting)
	TextView mSetting;
	@InjectView(R.id.tv_my_skin_msg)
	TextView mTv_my_skin_msg;

	/**
	 * Fills resId so index n holds drawable vn for n from 0 to 8. callback uses the level number
	 * as the index, so level 4 shows v4. The field is declared further down, but field
	 * initializers run before this body, so the list already exists here.
	 */
	public UserFragment() {
		resId.add(R.drawable.v0);
		resId.add(R.drawable.v1);
		resId.add(R.drawable.v2);
		resId.add(R.drawable.v3);
		resId.add(R.drawable.v4);
		resId.add(R.drawable.v5);
		resId.add(R.drawable.v6);
		resId.add(R.drawable.v7);
		resId.add(R.drawable.v8);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.fragment_user, container,
				false);
		ButterKnife.inject(this, contentView);

		// Paired with the unregister in onDestroyView, so each created view registers once and the
		// event handler stops when the view is destroyed.
		EventBus.getDefault().register(this);

		return contentView;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The first load shows the loading box, and callback case 19 hides it. Reloads triggered
		// by the update event skip it.
		requestUserData();
	}

	@OnClick({ R.id.iv_user_header, R.id.iv_message, R.id.tv_focus,
			R.id.tv_fans, R.id.tv_point, R.id.tv_stone, R.id.layout_my_skin_note,
			R.id.layout_my_collection, R.id.layout_my_comment,
			R.id.layout_my_topic, R.id.layout_my_group, R.id.layout_my_feedback,
			R.id.layout_my_setting })
	void onClicks(View view) {
		// Sections that need an owner open ContainerActivity with an EXTRA constant and the
		// signed-in user's id. Collection, messages, groups, feedback and settings have their own
		// Router calls.
		switch (view.getId()) {
		case R.id.iv_user_header:
			Router.openUserInfomation(mContext);
			break;
		case R.id.iv_message:
			// Clears the unread flag and restores the plain icon before opening messages, so the
			// mail icon does not stay once the user has looked.
			if (App.get().getSharedUtil().getUnReadMsg()) {
				App.get().getSharedUtil().setUnReadMsg(Consts.MSG_READ);
				mIvMessage.setImageResource(R.drawable.ic_user_message);
			}
			Router.openMessageActivity(mContext);
			break;
		case R.id.tv_focus:
			Router.openContainerActivity(mContext,
					ContainerActivity.EXTRA_FOR_FOCUS, App.get().getUserId_2());
			break;
		case R.id.tv_fans:
			Router.openContainerActivity(mContext,
					ContainerActivity.EXTRA_FOR_FANS, App.get().getUserId_2());
			break;
		case R.id.tv_point:
			Router.openContainerActivity(mContext,
					ContainerActivity.EXTRA_FOR_POINT, App.get().getUserId_2());
			break;
		case R.id.tv_stone:
			Router.openContainerActivity(mContext,
					ContainerActivity.EXTRA_FOR_STONE, App.get().getUserId_2());
			break;
		case R.id.layout_my_skin_note:
			Router.openContainerActivity(mContext,
					ContainerActivity.EXTRA_FOR_SKIN_NOTE, App.get().getUserId_2());
			break;
		case R.id.layout_my_collection:

			Router.openCollectionActivity(mContext);
			break;
		case R.id.layout_my_comment:
			Router.openContainerActivity(mContext,
					ContainerActivity.EXTRA_FOR_COMMENT, App.get().getUserId_2());
			break;
		case R.id.layout_my_topic:
			Router.openContainerActivity(mContext,
					ContainerActivity.EXTRA_FOR_TOPIC, App.get().getUserId_2());
			break;
		case R.id.layout_my_group:

			// Opens recent rooms with an empty string as the second argument and MODE_RECENTLY as
			// the mode.
			Router.openRoomRecently(mContext, "", RoomRecentlyActivity.MODE_RECENTLY);
			break;
		case R.id.layout_my_feedback:
			Router.OpenYiJianFanKui(mContext);
			break;
		case R.id.layout_my_setting:
			// When the check reports no login, the method returns before any navigation happens.
			if (CommonUtils.checkIsNotLogin(mContext)) {
				return;
			}
			Router.openSettingActivity(mContext);
			break;

		default:
			break;
		}
	}

	@Override
	public void callback(Message msg) {
		super.callback(msg);
		switch (msg.what) {

		// The reply with what 19 carries a UserInfoResult. A null reply only hides the loading
		// box, and a nonzero ret shows its msg as a toast.
		case 19:
			showLoading(false);
			UserInfoResult result = (UserInfoResult) msg.obj;
			if (result != null) {
				if (result.getRet() == 0) {

					// Nick and avatar are applied only when non-empty, so an empty value leaves
					// the previous text or the placeholder in place.
					if (!TextUtils.isEmpty(result.getData().getNick()))
						mTvUserName.setText(result.getData().getNick());
					if (!TextUtils.isEmpty(result.getData().getHead())) {
						Picasso.with(mContext).load(result.getData().getHead())
								.placeholder(R.drawable.default_avatar)
								.into(mIvHeader);
					}
					

					// Turns the level number into a badge via resId, for example level 2 loads
					// R.drawable.v2.
					Bitmap mBitmap = BitmapFactory.decodeResource(mContext
							.getResources(), resId.get(result.getData()
							.getLevel().getLevel()));
					mIvLevel.setImageBitmap(mBitmap);

					// Concatenates the skin text and the age text with no separator. For example,
					// skin "2" and age "3" give "油性皮肤26-30岁". A code outside the listed ones keeps
					// its raw digits, so skin "7" gives "7皮肤".
					String skin_age = "";
					String skin = result.getData().getMskintype();
					if (!TextUtils.isEmpty(skin)) {
						if (!skin.equals("0")) {
							if (skin.equals("1")) {
								skin = "干性";
							} else if (skin.equals("2")) {
								skin = "油性";
							} else if (skin.equals("3")) {
								skin = "混合性";
							} else if (skin.equals("4")) {
								skin = "中性";
							} else if (skin.equals("5")) {
								skin = "敏感";
							}
							skin = skin + "皮肤";
						}
						skin_age = skin_age + skin;
					}

					String age = result.getData().getAge();
					if (!TextUtils.isEmpty(age)) {
						// 年龄
						if (age.equals("1")) {
							age = "20岁";
						} else if (age.equals("2")) {
							age = "21-25岁";
						} else if (age.equals("3")) {
							age = "26-30岁";
						} else if (age.equals("4")) {
							age = "31-35岁";
						} else if (age.equals("5")) {
							age = "36-40岁";
						} else if (age.equals("6")) {
							age = "40岁以上";
						}
						skin_age = skin_age + age;
					}
					mTvSkinQuality.setText(skin_age);

					// Each counter is its label followed directly by the number, so 12 followed
					// users show "关注12".
					String focus = "关注";
					if (!TextUtils.isEmpty("" + result.getData().getIdolNum()))
						focus = focus + result.getData().getIdolNum();
					mTvFocus.setText(focus);

					String fans = "粉丝";
					if (!TextUtils.isEmpty("" + result.getData().getFansNum()))
						fans = fans + result.getData().getFansNum();
					mTvFans.setText(fans);

					// 积分 is the exp the points list (EXTRA_FOR_POINT) shows, 宝石 the coins of the gems list (EXTRA_FOR_STONE).
					String point = "积分";
					if (!TextUtils.isEmpty(String.valueOf(result.getData()
							.getExp())))
						point = point + result.getData().getExp();
					mTvPoint.setText(point);

					String stone = "宝石";
					if (!TextUtils.isEmpty(String.valueOf(result.getData()
							.getCoin())))
						stone = stone + result.getData().getCoin();
					mTvStone.setText(stone);
					// A test count of "0" shows the empty-record prompt. Otherwise appending "000"
					// multiplies last_test_time by 1000, for example "1400000000" becomes
					// 1400000000000 before it is formatted as yyyy-MM-dd.
					if (TextUtils.equals(result.getData().getSkin()
							.getTest_num(), "0")) {
						mTv_my_skin_msg.setText("记录为空 快来测肤");
					} else
						mTv_my_skin_msg.setText(TimeUtils.TimeStamp2date(
								Long.valueOf(result.getData().getSkin()
										.getLast_test_time() + "000"),
								"yyyy-MM-dd"));

					// A total above the stored count marks new mail: the new total is stored and
					// the unread flag set. For example, stored 5 and server 7 show mail and store
					// 7, and the next reply of 7 clears it.
					if (result.getData().getMessageTotal() > SharedUtil
							.getInstance(mContext).getMessageNum()) {
						mIvMessage.setImageResource(R.drawable.mail);
						App.get()
								.getSharedUtil()
								.setMessageNum(
										result.getData().getMessageTotal());
						App.get().getSharedUtil()
								.setUnReadMsg(Consts.MSG_UNREAD);
					} else {
						mIvMessage.setImageResource(R.drawable.ic_user_message);
						App.get().getSharedUtil().setUnReadMsg(Consts.MSG_READ);
					}
				} else {
					ToastUtil.show(mContext, result.getMsg());
				}
			}
			break;

		default:
			break;
		}
	}

	private ArrayList<Integer> resId = new ArrayList<Integer>();

	/*******************************
	 * 监听用户信息更新事件
	 * 
	 * @param info
	 *******************************/
	@SuppressWarnings("unused")
	public void onEventMainThread(UserInfomationActivity.UpdateInfo info) {
		// Requests the profile again without the loading box when IsNotUpdate is true. The reply
		// lands in callback case 19, which hides the loading box.
		if (info.IsNotUpdate) {
			getRequestAdapter().userDetail(App.get().getUserId_2());
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Request user information.
	 */
	private void requestUserData() {
		// The loading box shown here is hidden by callback case 19 when the reply arrives.
		showLoading(true);
		getRequestAdapter().userDetail(App.get().getUserId_2());
	}
}
