/*
 * A small dialog-style activity edits one profile attribute of the stored user: gender, age or
 * skin type. The integer extra "for_what" picks the mode, and initView shows only the matching
 * layout. Each option click writes the value into the Author from the shared store, saves it
 * locally and sends it through RequestAdapter.updateUserInformation. The reply arrives in
 * callback, which shows a toast and closes the dialog only when the result's ret is 0. Cancel or a
 * touch outside the window closes it without changes.
 */
package com.dorvano.cefubao.activity.user;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.bean.BaseResult;
import com.dorvano.cefubao.bean.entity.Author;
import com.dorvano.cefubao.net.RequestAdapter;
import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;

public class DialogActivity extends Activity implements RequestAdapter.DataCallback {

	/**
	 * This key must match the string that DialogActivity$$ExtraInjector reads, "for_what".
	 */
	public static final String FOR_WHAT = "for_what";
	@InjectView(R.id.layout_gender)
	LinearLayout mGenderLayout;
	@InjectView(R.id.layout_age)
	LinearLayout mAgeLayout;
	@InjectView(R.id.layout_skin)
	LinearLayout mSkinLayout;

	private RequestAdapter mRequestAdapter;
	@InjectView(R.id.tv_cancel)
	TextView tvCancel;

	/**
	 * Callers put one of these three values under FOR_WHAT; initView compares mExtraForWhat
	 * against them.
	 */
	public static final int FOR_EDIT_GENDER = 2001;
	public static final int FOR_EDIT_AGE = 2002;
	public static final int FOR_EDIT_SKIN = 2003;

	/**
	 * The field is package-private so the injector in this package can assign it.
	 */
	@InjectExtra(FOR_WHAT)
	int mExtraForWhat;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dialog);
		// Extras are injected before initView, which reads mExtraForWhat; setContentView comes
		// first so that ButterKnife can find the views.
		Dart.inject(this);
		ButterKnife.inject(this);
		// A touch outside the window finishes the activity, the same as pressing cancel.
		this.setFinishOnTouchOutside(true);
		initActivity();
		initView();
		// The adapter is created after the views are set up; onClicks uses it, and clicks can only
		// come after onCreate returns.
		mRequestAdapter = new RequestAdapter(this, this, this);
	}

	@OnClick({ R.id.tv_cancel, R.id.tv_gender01, R.id.tv_gender02, R.id.tv_age01, R.id.tv_age02, R.id.tv_age03, R.id.tv_age04, R.id.tv_age05, R.id.tv_age06, R.id.tv_skin01, R.id.tv_skin02, R.id.tv_skin03,
			R.id.tv_skin04, R.id.tv_skin05 })
	void onClicks(View v) {
		// The user is re-read from the shared store on every click, so each edit starts from the
		// latest saved copy, even for cancel.
		Author user = App.get().getSharedUtil().getUserInfo();
		switch (v.getId()) {
		case R.id.tv_cancel:
			finish();
			break;
		case R.id.tv_gender01:
			// Every option branch repeats the same three steps: set the field, save locally, then
			// send the request. The local copy therefore holds the new value before the server
			// answers and keeps it whatever the reply is.
			user.setGender("m");
			App.get().getSharedUtil().setUserInfo(user);
			mRequestAdapter.updateUserInformation(user);
			break;
		case R.id.tv_gender02:
			user.setGender("f");
			App.get().getSharedUtil().setUserInfo(user);
			mRequestAdapter.updateUserInformation(user);
			break;
		case R.id.tv_age01:
			user.setAge("1");
			App.get().getSharedUtil().setUserInfo(user);
			mRequestAdapter.updateUserInformation(user);
			break;
		case R.id.tv_age02:
			user.setAge("2");
			App.get().getSharedUtil().setUserInfo(user);
			mRequestAdapter.updateUserInformation(user);
			break;
		case R.id.tv_age03:
			user.setAge("3");
			App.get().getSharedUtil().setUserInfo(user);
			mRequestAdapter.updateUserInformation(user);
			break;
		case R.id.tv_age04:
			user.setAge("4");
			App.get().getSharedUtil().setUserInfo(user);
			mRequestAdapter.updateUserInformation(user);
			break;
		case R.id.tv_age05:
			user.setAge("5");
			App.get().getSharedUtil().setUserInfo(user);
			mRequestAdapter.updateUserInformation(user);
			break;
		case R.id.tv_age06:
			user.setAge("6");
			App.get().getSharedUtil().setUserInfo(user);
			mRequestAdapter.updateUserInformation(user);
			break;
		case R.id.tv_skin01:
			user.setMskintype("1");
			App.get().getSharedUtil().setUserInfo(user);
			mRequestAdapter.updateUserInformation(user);
			break;
		case R.id.tv_skin02:
			user.setMskintype("2");
			App.get().getSharedUtil().setUserInfo(user);
			mRequestAdapter.updateUserInformation(user);
			break;
		case R.id.tv_skin03:
			user.setMskintype("3");
			App.get().getSharedUtil().setUserInfo(user);
			mRequestAdapter.updateUserInformation(user);
			break;
		case R.id.tv_skin04:
			user.setMskintype("4");
			App.get().getSharedUtil().setUserInfo(user);
			mRequestAdapter.updateUserInformation(user);
			break;
		case R.id.tv_skin05:
			user.setMskintype("5");
			App.get().getSharedUtil().setUserInfo(user);
			mRequestAdapter.updateUserInformation(user);
			break;
		}
	}

	/**
	 * Stretches the window to the full screen width and sets its y offset to the screen height,
	 * then applies the changed attributes through onWindowAttributesChanged.
	 */
	private void initActivity() {
		WindowManager windowManager = getWindowManager();
		int screenWidth = windowManager.getDefaultDisplay().getWidth();
		int screenHeight = windowManager.getDefaultDisplay().getHeight();
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		lp.x = 0;
		lp.y = screenHeight;
		lp.width = screenWidth;
		onWindowAttributesChanged(lp);
	}

	private void initView() {
		// Any other mode value matches no case, so all three layouts keep the visibility set in
		// activity_dialog.
		switch (mExtraForWhat) {
		case FOR_EDIT_AGE:
			mGenderLayout.setVisibility(View.GONE);
			mAgeLayout.setVisibility(View.VISIBLE);
			mSkinLayout.setVisibility(View.GONE);
			break;
		case FOR_EDIT_GENDER:
			mGenderLayout.setVisibility(View.VISIBLE);
			mAgeLayout.setVisibility(View.GONE);
			mSkinLayout.setVisibility(View.GONE);
			break;
		case FOR_EDIT_SKIN:
			mGenderLayout.setVisibility(View.GONE);
			mAgeLayout.setVisibility(View.GONE);
			mSkinLayout.setVisibility(View.VISIBLE);
			break;
		}
	}

	@Override
	public void callback(Message msg) {

		switch (msg.what) {
		// result of the user information update request
		case 28:
			BaseResult result = (BaseResult) msg.obj;
			// A null result or a non-zero ret leaves the dialog open with no message, so the user
			// can pick again or cancel.
			if (result != null) {
				int ret = result.getRet();
				if (ret == 0) {
					// Shows a short success toast before closing.
					Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
					finish();
				}
			}
			break;
		}
	}
}
