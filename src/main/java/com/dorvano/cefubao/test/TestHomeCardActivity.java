/*
 * Shows a horizontally paged row of cards. onCreate binds mPager, spaces its pages and keeps
 * neighbours loaded, then hands it a CardPagerAdapter whose page count and page labels both come
 * from CARDS. Each page is a TestHomeCardFragment made from the label at its position.
 */
package com.dorvano.cefubao.test;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;

/**
 * 首页卡片: a pager of TestHomeCardFragment cards, one per entry of CARDS.
 */
public class TestHomeCardActivity extends BaseActivity {

    private static final String[] CARDS = new String[]{"卡片 1", "卡片 2", "卡片 3", "卡片 4", "卡片 5"};

    @InjectView(R.id.pager)
    ViewPager mPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_home_card);
        // Must follow setContentView, because the pager is looked up in the layout just set and
        // mPager is used right below.
        ButterKnife.inject(this);
        setTitle("首页卡片");

        // The layout's side padding lets the neighbouring cards peek in; 16dp between cards.
        mPager.setPageMargin((int) (16 * getResources().getDisplayMetrics().density));
        // Two pages on each side of the current one stay created, so the cards peeking in at
        // either edge are already laid out when the user swipes.
        mPager.setOffscreenPageLimit(2);
        mPager.setAdapter(new CardPagerAdapter(getSupportFragmentManager()));
    }

    class CardPagerAdapter extends FragmentPagerAdapter {

        public CardPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only for a position that has no fragment yet;
            // position runs from 0 to CARDS.length - 1, as bounded by getCount.
            return new TestHomeCardFragment(CARDS[position]);
        }

        @Override
        public int getCount() {
            return CARDS.length;
        }
    }

}
