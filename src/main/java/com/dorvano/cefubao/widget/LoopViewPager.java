/*
 * Wraps any PagerAdapter in a LoopPagerAdapterWrapper, so the base ViewPager works in the
 * wrapper's inner positions, while getCurrentItem, setCurrentItem and the user callbacks use real
 * positions via toRealPosition and toInnerPosition. One internal page-change listener, installed
 * by both constructors, watches for the pager resting on inner position 0 or getCount() - 1. When
 * it does, the listener jumps without animation to the matching real page. It then forwards
 * converted events to the single user listener. A Handler advances one page every 5000 ms;
 * touches, attach and detach pause or restart it, and setAdapter must run before setCurrentItem.
 */
package com.dorvano.cefubao.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dorvano.cefubao.adapter.LoopPagerAdapterWrapper;

public class LoopViewPager extends ViewPager {
    /**
     * Maps a position shifted by one back into the range [0, count).
     *
     * @return (position-1)%count
     */
    public static int wrapIndex(int position, int count) {
        // Example with count 5: position 0 becomes -1 and then 4, position 3 becomes 2, and
        // position 6 becomes 5 and then 0. Only one count is added to a negative value, so the
        // result is in [0, count) for positions of at least 1 - count.
        position = position - 1;
        if (position < 0) {
            position += count;
        } else {
            position = position % count;
        }

        return position;
    }

    private static final boolean debug = false;
    /**
     * Set by setAdapter and never cleared; setCurrentItem(int, boolean) and onPageSelected use it
     * without a null check, so they rely on setAdapter having run.
     */
    LoopPagerAdapterWrapper loopAdapter;
    /**
     * Never registered with the base class; the internal listener forwards to it.
     */
    ViewPager.OnPageChangeListener userPageChangeListener;

    /**
     * Kept here so a flag set before setAdapter still reaches the wrapper created there.
     */
    private boolean boundaryCaching = false;

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListener();
    }

    public LoopViewPager(Context context) {
        super(context);
        initListener();
    }

    /**
     * Stores the boundary caching flag and passes it on to the adapter wrapper, if any.
     *
     * @param flag
     */
    public void setBoundaryCaching(boolean flag) {
        boundaryCaching = flag;

        if (loopAdapter != null) {
            loopAdapter.setBoundaryCaching(boundaryCaching);
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // Each call builds a new wrapper, and the flag is applied before super.setAdapter so the
        // base class first sees a configured wrapper.
        loopAdapter = new LoopPagerAdapterWrapper(adapter);

        loopAdapter.setBoundaryCaching(boundaryCaching);

        super.setAdapter(loopAdapter);

        // Real position 0, converted by the override below; the timer is then stopped before
        // starting so at most one delayed run is pending.
        setCurrentItem(0, false);

        stopAutoScroll();
        startAutoScroll();
    }

    @Override
    public PagerAdapter getAdapter() {
        // Callers get the adapter they passed in, not the wrapper, and null before any adapter is
        // set.
        return loopAdapter != null ? loopAdapter.getRealAdapter() : loopAdapter;
    }

    @Override
    public int getCurrentItem() {
        // The base position is an inner position; 0 is returned when no adapter is set.
        return loopAdapter != null ? loopAdapter.toRealPosition(super.getCurrentItem()) : 0;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // item is a real position; the wrapper turns it into the inner index the base class uses.
        item = loopAdapter.toInnerPosition(item);

        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        // Does nothing when already on that real page; otherwise scrolls with animation.
        if (getCurrentItem() != item) {
            setCurrentItem(item, true);
        }
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Only stored; the base class keeps the internal listener so boundary jumps still happen.
        userPageChangeListener = listener;
    }

    private void initListener() {
        super.setOnPageChangeListener(internalPageChangeListener);
    }

    private OnPageChangeListener internalPageChangeListener = new OnPageChangeListener() {
        private final LoopViewPager pager = LoopViewPager.this;

        // Starts at -1 so the first callback can never count as the second zero offset needed for
        // a jump.
        private float lastPositionOffset = -1;
        private float lastSelectedPage = -1;

        @Override
        public void onPageSelected(int position) {
            int loopPosition = pager.loopAdapter.toRealPosition(position);
            // Filters repeats of the same real page, such as the selection raised when a boundary
            // jump lands on the page already shown.
            if (lastSelectedPage != loopPosition) {
                lastSelectedPage = loopPosition;
                if (pager.userPageChangeListener != null) {
                    pager.userPageChangeListener.onPageSelected(loopPosition);
                }
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int loopPosition = position;

            if (pager.loopAdapter != null) {
                // A jump needs both this and the previous callback at offset 0 while on inner
                // position 0 or getCount() - 1.
                loopPosition = pager.loopAdapter.toRealPosition(position);

                // resting on a boundary page: jump to the matching real page
                if (positionOffset == 0 && lastPositionOffset == 0 && (position == 0 || position == pager.loopAdapter.getCount() - 1)) {
                    pager.setCurrentItem(loopPosition, false);
                }
            }

            // Recorded after the check, so the next callback compares against this one.
            lastPositionOffset = positionOffset;

            if (pager.userPageChangeListener != null) {
                // Example with real count 4: loopPosition 3 with offset 0.7 reports
                // onPageScrolled(0, 0, 0), and with offset 0.3 reports onPageScrolled(3, 0, 0).
                if (loopPosition != pager.loopAdapter.getRealCount() - 1) {
                    pager.userPageChangeListener.onPageScrolled(loopPosition, positionOffset, positionOffsetPixels);
                } else {
                    // on the last real page, report no offset
                    if (positionOffset > 0.5) {
                        pager.userPageChangeListener.onPageScrolled(0, 0, 0);
                    } else {
                        pager.userPageChangeListener.onPageScrolled(loopPosition, 0, 0);
                    }
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (pager.loopAdapter != null) {
                // Reads the base position because getCurrentItem is overridden to return real
                // positions, and the boundary test needs the inner one.
                int position = LoopViewPager.super.getCurrentItem();
                int loopPosition = pager.loopAdapter.toRealPosition(position);

                // Second trigger for the boundary jump: the scroll has stopped on a boundary page.
                if (state == ViewPager.SCROLL_STATE_IDLE && (position == 0 || position == pager.loopAdapter.getCount() - 1)) {
                    pager.setCurrentItem(loopPosition, false);
                }
            }

            if (pager.userPageChangeListener != null) {
                pager.userPageChangeListener.onPageScrollStateChanged(state);
            }
        }
    };

    Handler handler = new Handler();
    /**
     * Set by stopAutoScroll and cleared by startAutoScroll; the runnable checks it before
     * scheduling itself again.
     */
    boolean autoScrollPaused;
    Runnable autoScrollRunnable = new Runnable() {
        final LoopViewPager pager = LoopViewPager.this;

        @Override
        public void run() {
            if (pager.loopAdapter == null) {
                // there is no sense to go on, no data
                return;
            }
            // One real page forward, animated through setCurrentItem(int); the runnable then
            // reposts itself after 5000 ms unless paused.
            int next = pager.getCurrentItem() + 1;
            pager.setCurrentItem(next);

            if (!pager.autoScrollPaused)
                pager.handler.postDelayed(pager.autoScrollRunnable, 5000);
        }
    };

    /**
     * schedules the next transition after 5 seconds
     */
    private void startAutoScroll() {
        autoScrollPaused = false;
        // Callers pair this with stopAutoScroll first, which removes any queued run so runs never
        // stack up.
        handler.postDelayed(autoScrollRunnable, 5000);
    }

    /**
     * will pause next transition so you may again start everything on user's input
     */
    private void stopAutoScroll() {
        // Pause transitions
        autoScrollPaused = true;

        // Stop possible task
        handler.removeCallbacks(autoScrollRunnable);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touch down pauses auto-scroll, and touch up or cancel starts a new 5 second wait.
        if(ev.getAction()==MotionEvent.ACTION_UP || ev.getAction()==MotionEvent.ACTION_CANCEL) {
            stopAutoScroll();
            startAutoScroll();
        } else if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            stopAutoScroll();
        }
        // The event always continues to the base class; the timer handling never consumes it.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the timer when the view is attached again, but only once an adapter exists.
        if (loopAdapter != null) {
            stopAutoScroll();
            startAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped before detaching so no queued run keeps advancing a detached pager.
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
