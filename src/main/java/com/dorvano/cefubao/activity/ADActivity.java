package com.dorvano.cefubao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.util.Router;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

public class ADActivity extends BaseActivity {

	private ImageView skipView;
	private ImageView adImageView;

	static Handler timeoutHandler;
	static Runnable skipRunnable;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ad);

		Settings.Secure.getString(getContentResolver(),
				Settings.Secure.ANDROID_ID);
		showActionBar(false);
		adImageView = (ImageView) findViewById(R.id.iv_ad);
		skipView = (ImageView) findViewById(R.id.iv_skip);

		MobclickAgent.updateOnlineConfig(mContext);
		String url = MobclickAgent.getConfigParams(mContext, "ad_image");
		final String linkUrl = MobclickAgent.getConfigParams(mContext, "ad_url");
		int delayMillis = 3 * 1000;
		try {
			String time = MobclickAgent.getConfigParams(mContext, "ad_time");
			// ad_time is in seconds, e.g. "5" gives 5000 ms. A missing or non-numeric value falls
			// back to 3 seconds.
			int seconds = Integer.parseInt(time);
			delayMillis = seconds * 1000;
		} catch (Exception e) {
			e.printStackTrace();
			delayMillis = 3 * 1000;
		}

		// 判断图片
		if (TextUtils.isEmpty(url) || url.equals("null")) {
			goNext();
			return;
		}

		skipRunnable = new Runnable() {

			@Override
			public void run() {
				goNext();
			}
		};
		timeoutHandler = new Handler();
		timeoutHandler.postDelayed(skipRunnable, delayMillis);
		if (!TextUtils.isEmpty(url)) {
			Picasso.with(mContext).load(url).into(adImageView);
		}

		skipView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Cancel the pending timeout first, so it cannot call goNext a second time after
				// the user skips.
				timeoutHandler.removeCallbacks(skipRunnable);
				goNext();
			}
		});
		adImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				timeoutHandler.removeCallbacks(skipRunnable);
				goNext();
				// The link is opened after the next screen has been started and this one finished.
				Router.openUrl(mContext, "详情", linkUrl);
			}
		});
	}

	/**
	 * Goes to the intro on first launch, otherwise to the main screen, and always finishes this
	 * screen.
	 */
	final void goNext() {
		if (App.get().getSharedUtil().getIsFirst()) {
			startActivity(new Intent(mContext, IntroActivity.class));
			finish();
			overridePendingTransition(R.anim.activity_slide_right_in,
					R.anim.activity_slide_left_out);
		} else {
			startActivity(new Intent(mContext, MainActivity.class));
			finish();
			overridePendingTransition(R.anim.activity_slide_right_in,
					R.anim.activity_slide_left_out);
		}
	}

}
