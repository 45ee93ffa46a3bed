package com.dorvano.cefubao.widget;

import android.support.v4.view.PagerAdapter;

/**
 * The page adapter of VerticalViewPager: the same contract as the support PagerAdapter.
 */
public abstract class VerticalPagerAdapter extends PagerAdapter {
}
