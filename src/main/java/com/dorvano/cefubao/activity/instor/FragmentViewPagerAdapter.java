/*
 * Pages a list of fragments in a ViewPager, using each fragment's own root view as the page
 * object. The constructor sets this object as the pager's adapter and page change listener.
 * instantiateItem adds a fragment to the FragmentManager on first use and attaches its view.
 * destroyItem only detaches the view, so the fragment stays added for the next visit. On page
 * selection, onPause and onResume are called on the fragments directly, and each page callback is
 * passed on to an optional extra listener.
 */
package com.dorvano.cefubao.activity.instor;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class FragmentViewPagerAdapter extends android.support.v4.view.PagerAdapter implements ViewPager.OnPageChangeListener {
    /**
     * Optional listener that gets the same three page change callbacks with unchanged arguments.
     * On selection, it is called after the fragments are paused and resumed.
     */
    public static interface OnExtraPageChangeListener {
        public void onExtraPageScrolled(int arg0, float arg1, int arg2);

        public void onExtraPageSelected(int arg0);

        public void onExtraPageScrollStateChanged(int arg0);
    }

    /**
     * Index of the page last selected. It starts at 0, so the first selection pauses fragment 0.
     */
    private int currentPosition = 0;
    private List<Fragment> fragments;
    private ViewPager viewPager;
    private FragmentManager fragmentManager;

    private OnExtraPageChangeListener extraPageListener;

    public FragmentViewPagerAdapter(FragmentManager fm, ViewPager vp,
                                    List<Fragment> fragments) {
        this.fragments = fragments;
        this.fragmentManager = fm;
        this.viewPager = vp;
        // Because the pager is wired here, building the adapter is enough to show the pages.
        // setOnPageChangeListener replaces any listener the pager had before.
        this.viewPager.setAdapter(this);
        this.viewPager.setOnPageChangeListener(this);
    }


    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Pages are the fragment views returned by instantiateItem, so reference equality matches
        // a view to its page.
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Log.i("test", "destoryItem:" + position);
        // The fragment is not removed from the manager, so a later instantiateItem finds it added
        // and only reattaches its view.
        container.removeView(fragments.get(position).getView());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = fragments.get(position);
        // When isAdded() is false, the fragment is added through a transaction that is committed
        // and executed at once, before getView() is read below.
        if (!fragment.isAdded()) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // The tag is the class's simple name, so two fragments of the same class would get the
            // same tag.
            ft.add(fragment, fragment.getClass().getSimpleName());
            ft.commit();
            fragmentManager.executePendingTransactions();
        }
        // Adding a view that already has a parent throws, so the view is only added when it is
        // detached.
        if (fragment.getView().getParent() == null) {
            container.addView(fragment.getView());
        }
        return fragment.getView();
    }

    public int getCurrentPosition() {
        return this.currentPosition;
    }

    public OnExtraPageChangeListener getExtraPageListener() {
        return extraPageListener;
    }

    public void setExtraPageListener(OnExtraPageChangeListener extraPageListener) {
        this.extraPageListener = extraPageListener;
    }

    // 页面滚动回调
    @Override
    public void onPageScrolled(int position, float positionOffset,
                  int positionOffsetPixels) {
        if (extraPageListener != null) {
            extraPageListener.onExtraPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    // 页面选中回调：通知旧页面离开，新页面显示
    @Override
    public void onPageSelected(int position) {
        // onPause() is called on the page being left, and onResume() on the new page only when
        // isAdded() is true.
        // currentPosition changes afterwards, so the first call still reaches the old page.
        fragments.get(currentPosition).onPause();
        if (fragments.get(position).isAdded()) {
            fragments.get(position).onResume();
        }
        currentPosition = position;

        if (extraPageListener != null) {
            extraPageListener.onExtraPageSelected(position);
        }
    }

    // 滚动状态变化回调
    @Override
    public void onPageScrollStateChanged(int state) {
        if (extraPageListener != null) {
            extraPageListener.onExtraPageScrollStateChanged(state);
        }
    }
}
