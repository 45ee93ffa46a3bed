/*
 * Pages a fixed list of fragments through a ViewPager. Each fragment is added to the
 * FragmentManager without a container, and its view is placed into the pager by hand. The
 * constructor registers the adapter as both the pager's adapter and its page-change listener, so
 * creating it is all a caller does. Page changes pause the page being left, resume the one
 * selected, update currentPosition and are passed on to an optional OnExtraPageChangeListener.
 */
package com.dorvano.cefubao.activity.skin.guide;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * description ： 肌肤检测前引导页 - Pager 适配器
 */

public class SkinGuidePagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
    private FragmentManager fragmentManager;
    /**
     * Held by reference, so the page count and page order follow this list.
     */
    private List<Fragment> fragments;
    private OnExtraPageChangeListener listener;
    private ViewPager viewPager;
    private int currentPosition = 0;

    public SkinGuidePagerAdapter(FragmentManager fragmentManager, ViewPager viewPager, List<Fragment> fragments) {
        this.fragments = fragments;
        this.fragmentManager = fragmentManager;
        this.viewPager = viewPager;

        this.viewPager.setAdapter(this);
        this.viewPager.setOnPageChangeListener(this);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the fragment's view as the page key, so a plain identity check
        // matches a page to its view.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Log.i("test", "destoryItem:" + position);
        // Only detaches the view. The fragment stays added, so instantiateItem can put the same
        // view back later.
        container.removeView(fragments.get(position).getView());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = fragments.get(position);
        if (!fragment.isAdded()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(fragment, fragment.getClass().getSimpleName());
            transaction.commit();
            // Runs the add now rather than later, so onCreateView has run and getView() can be
            // read just below.
            fragmentManager.executePendingTransactions();
        }
        // Skips addView when the view already has a parent, since Android throws if a view that
        // has a parent is added again.
        if (fragment.getView().getParent() == null) {
            container.addView(fragment.getView());
        }

        return fragment.getView();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public OnExtraPageChangeListener getOnExtraPageChangeListener() {
        return listener;
    }

    public void setOnExtraPageChangeListener(OnExtraPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int pos) {
        // Calls the lifecycle methods directly. For example, swiping from page 0 to 1 pauses
        // fragment 0, resumes fragment 1 only if it is added, then sets currentPosition to 1.
        fragments.get(currentPosition).onPause();
        if (fragments.get(pos).isAdded()) {
            fragments.get(pos).onResume();
        }
        currentPosition = pos;
        if (listener != null) {
            listener.onPageSelected(pos);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }

    public interface OnExtraPageChangeListener {
        void onPageSelected(int position);

        void onPageScrolled(int position, float positionOffset,
               int positionOffsetPixels);

        void onPageScrollStateChanged(int state);
    }
}
