/*
 * Shows the intro layout without an action bar, then after one second opens MainActivity and
 * finishes itself with a slide transition. The delayed launch is removed in onPause and posted
 * again in onResume, so leaving the screen stops it and returning restarts the full second.
 */
package com.dorvano.cefubao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.dorvano.cefubao.R;

public class IntroActivity extends BaseActivity {

	private final Handler mHandler = new Handler();
	private Runnable mLaunchMain;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_intro);
		showActionBar(false);
		mHandler.postDelayed(mLaunchMain = new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent(mContext, MainActivity.class);
				startActivity(intent);
				finish();
				overridePendingTransition(R.anim.activity_slide_right_in, R.anim.activity_slide_left_out);
			}
		}, 1000);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Removing first keeps only one pending launch. onResume always follows onCreate, so the
		// post made in onCreate is replaced here.
		mHandler.removeCallbacks(mLaunchMain);
		mHandler.postDelayed(mLaunchMain, 1000);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mHandler.removeCallbacks(mLaunchMain);
	}

}
