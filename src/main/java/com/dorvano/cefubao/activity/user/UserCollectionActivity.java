/*
 * Shows two collection pages, built by TopicCollectionFragment and CosmeticsCollectionFragment, in
 * a ViewPager switched by two header text buttons, with an image button that closes the screen.
 * The page-change listener and both buttons call setButtonState, which swaps the buttons' on/off
 * backgrounds for the chosen index. A true toInBox extra jumps straight to page 1, whether it
 * arrives at launch or on a later intent.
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

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseFragment;

public class UserCollectionActivity extends FragmentActivity {

    @InjectView(R.id.pager)
    ViewPager mPager;
    @InjectView(R.id.iv_left)
    ImageView ivLeft;
    @InjectView(R.id.tv_left)
    TextView tvLeft;
    @InjectView(R.id.tv_right)
    TextView tvRight;

    /**
     * Labels for the header buttons and pages; its length sets the page count, index 0 being the
     * left page and index 1 the right.
     */
    private static final String[] TITLE = new String[]{"话题", "化妆品"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.inject(this);

        setTitle(R.string.title_activity_user_collection);
        mPager.setAdapter(new MessagePagerAdapter(getSupportFragmentManager()));
        mPager.setOnPageChangeListener(new MyOnPageChangeListener());

        // Passing false to setCurrentItem jumps to the page without a scroll animation.
        if (getIntent().getBooleanExtra("toInBox", false)) {
            mPager.setCurrentItem(1, false);
        }

        initTitle();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs when the activity is reused for a new intent, so the extra is checked again here.
        if (intent.getBooleanExtra("toInBox", false)) {
            mPager.setCurrentItem(1, false);
        }
    }

    /**
     * Only page selection matters; the two scroll callbacks are left empty.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int position) {
            setButtonState(position);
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
        // setButtonState is called directly as well, so the buttons stay in step even when the
        // tapped page is already current and the pager reports no change.
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                mPager.setCurrentItem(0);
                setButtonState(0);
            }
        });
        tvRight.setText(TITLE[1]);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                mPager.setCurrentItem(1);
                setButtonState(1);
            }
        });
        setButtonState(0);
    }

    /**
     * Positions other than 0 and 1 leave both backgrounds unchanged.
     */
    private void setButtonState(int position) {
        switch (position) {
            case 0:
                tvLeft.setBackgroundResource(R.drawable.ic_room_recently_left_on);
                tvRight.setBackgroundResource(R.drawable.ic_room_recently_right_off);
                break;
            case 1:
                tvLeft.setBackgroundResource(R.drawable.ic_room_recently_left_off);
                tvRight.setBackgroundResource(R.drawable.ic_room_recently_right_on);
                break;
        }
    }

    class MessagePagerAdapter extends FragmentPagerAdapter {

        public MessagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment = null;
            switch (position) {
                case 0:
                    // The topic page receives the current user id through its constructor.
                    fragment = new TopicCollectionFragment(App.get().getUserId_2());
                    break;
                case 1:
                    fragment = new CosmeticsCollectionFragment();
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return TITLE.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLE[position];
        }
    }

}
