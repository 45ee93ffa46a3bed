/*
 * A two-page message screen: a ViewPager holds notices on page 0 and private messages on page 1.
 * The two title texts act as tabs. Clicking a tab moves the pager, and swiping updates the tabs
 * through MyOnPageChangeListener, so both paths end in setButtonState. A true boolean extra
 * "toInBox" opens page 1 directly, both at creation and when a new intent reaches an existing
 * instance.
 */
package com.dorvano.cefubao.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseFragment;

public class MessageActivity extends FragmentActivity {

	@InjectView(R.id.pager)
	ViewPager mPager;

	@InjectView(R.id.iv_left)
	ImageView ivLeft;

	@InjectView(R.id.tv_left)
	TextView tvLeft;

	@InjectView(R.id.tv_right)
	TextView tvRight;

	/**
	 * The order must match the page positions used by getItem, and the length fixes the page count
	 * at 2.
	 */
	private static final String[] TITLE = new String[] { "消息", "私信" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message);
		ButterKnife.inject(this);
		setTitle(R.string.title_activity_message);
		mPager.setAdapter(new MessagePagerAdapter(getSupportFragmentManager()));
		mPager.setOnPageChangeListener(new MyOnPageChangeListener());
		if (getIntent().getBooleanExtra("toInBox", false)) {
			// The page switches without animation; it happens before initTitle so that
			// setButtonState(mPager.getCurrentItem()) highlights the right tab.
			mPager.setCurrentItem(1, false);
		}
		initTitle();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Only the page is changed here; the tab backgrounds follow through onPageSelected when
		// the page actually changes.
		if (intent.getBooleanExtra("toInBox", false)) {
			mPager.setCurrentItem(1, false);
		}
	}

	private void initTitle() {
		ivLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tvLeft.setText(TITLE[0]);
		tvLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tab click sets the tab state itself as well as moving the pager.
				mPager.setCurrentItem(0);
				setButtonState(0);
			}
		});
		tvRight.setText(TITLE[1]);
		tvRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPager.setCurrentItem(1);
				setButtonState(1);
			}
		});
		setButtonState(mPager.getCurrentItem());
	}

	/**
	 * id is a page position: 0 turns on the left tab and 1 the right. Any other value leaves both
	 * backgrounds as they were.
	 */
	private void setButtonState(int id) {
		switch (id) {
		case 0:
			tvLeft.setBackgroundResource(R.drawable.ic_room_recently_left_on);
			tvRight.setBackgroundResource(R.drawable.ic_room_recently_right_off);
			break;
		case 1:
			tvLeft.setBackgroundResource(R.drawable.ic_room_recently_left_off);
			tvRight.setBackgroundResource(R.drawable.ic_room_recently_right_on);
		default:
			break;
		}
	}

	/**
	 * Page 0 is NotifyListFragment (消息, notices) and page 1 MessageListFragment (私信). Any other position yields null,
	 * so getCount must stay at TITLE.length, which is 2.
	 */
	class MessagePagerAdapter extends FragmentPagerAdapter {

		public MessagePagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return TITLE.length;
		}

		@Override
		public Fragment getItem(int position) {
			BaseFragment baseFragment = null;
			switch (position) {
			case 0:
				baseFragment = new NotifyListFragment();
				break;
			case 1:
				baseFragment = new MessageListFragment();
				break;
			default:
				break;
			}
			return baseFragment;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// position is at most 1 because getCount returns TITLE.length; a larger position would
			// throw ArrayIndexOutOfBoundsException.
			return TITLE[position];
		}
	}

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageSelected(int position) {
			// Only page selection is handled, which keeps the tab highlight in step with swipes as
			// well as with tab clicks.
			setButtonState(position);
		}

	}

}
