/*
 * Lays out every adapter row side by side and scrolls by moving its own scroll offset, without
 * recycling views. A change of adapter or data marks the children stale through the observer; the
 * next measure rebuilds them all, and layout places them left to right and records the content
 * width that bounds every scroll position through clamp. One GestureDetector takes all touches:
 * drags scroll at once, flings drive the OverScroller that computeScroll steps each frame, and
 * taps go to the child under the finger.
 */
package com.dorvano.cefubao.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.OverScroller;

/**
 * A list laid out from left to right that scrolls sideways. Every row of the adapter is built
 * (the lists shown here are short rows of cards); a tap on a row calls the item click listener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter mAdapter;
    /**
     * Starts true so the first measure fills children; the observer sets it again and onMeasure
     * clears it after fillChildren.
     */
    private boolean mDataChanged = true;
    /**
     * Padding plus all child widths from the last layout; before the first layout it is 0, so
     * every scroll clamps to 0.
     */
    private int mContentWidth;
    private final OverScroller mScroller;
    private final GestureDetector mGesture;
    private final Rect mHitRect = new Rect();

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mDataChanged = true;
            // requestLayout makes onMeasure run again, which rebuilds the children while the flag
            // is set.
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new OverScroller(context);
        mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stops a running fling so a touch catches the list; returning true keeps the rest
                // of the gesture coming to this view.
                mScroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Once a drag starts, the parent may no longer take the gesture, for example to
                // scroll vertically.
                getParent().requestDisallowInterceptTouchEvent(true);
                // dx is positive when the finger moves left, so it adds to the offset: scrollX
                // 100, dx 30, maxScroll 500 gives 130.
                scrollTo(clamp(getScrollX() + (int) dx), 0);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                // Velocity is negated because a finger moving right should lower scrollX; the
                // fling stays within 0..maxScroll.
                mScroller.fling(getScrollX(), 0, (int) -vx, 0, 0, maxScroll(), 0, 0);
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Hit rects are in content coordinates, so the scroll offset is added: a tap at x
                // 50 with scrollX 300 hits the child laid out at 300..400.
                int x = (int) e.getX() + getScrollX();
                int y = (int) e.getY();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.getHitRect(mHitRect);
                    if (mHitRect.contains(x, y)) {
                        // Child index equals adapter position, since fillChildren adds one child
                        // per row in order.
                        performItemClick(child, i, mAdapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        // A new adapter starts at the left edge; onChanged then marks the children stale and
        // requests layout.
        scrollTo(0, 0);
        mObserver.onChanged();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    private void fillChildren() {
        // The in-layout variants avoid requesting another layout while measuring; rows are built
        // with no convertView, so none are reused.
        removeAllViewsInLayout();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View child = mAdapter.getView(i, null, this);
            LayoutParams params = child.getLayoutParams();
            if (params == null) {
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }
            addViewInLayout(child, -1, params, true);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mDataChanged) {
            fillChildren();
            mDataChanged = false;
        }
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = child.getLayoutParams();
            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec,
                    getPaddingTop() + getPaddingBottom(), params.height);
            // A positive pixel width is exact; MATCH_PARENT and WRAP_CONTENT both measure
            // unbounded, so the child takes its natural width.
            int childWidthSpec = params.width > 0
                    ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidthSpec, childHeightSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        // Width is whatever the parent offers; height is the tallest child plus vertical padding,
        // as far as the spec allows.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int x = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Rows share one top and follow with no gap: left padding 10 and widths 100 and 120
            // give lefts 10 and 110, content width 230 plus right padding.
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        mContentWidth = x + getPaddingRight();
        // Re-clamps in case the content became narrower than the current offset allows.
        scrollTo(clamp(getScrollX()), 0);
    }

    private int maxScroll() {
        // Content 800 wide in a view 300 wide gives 500; content narrower than the view gives 0.
        return Math.max(0, mContentWidth - getWidth());
    }

    private int clamp(int x) {
        return Math.max(0, Math.min(x, maxScroll()));
    }

    @Override
    public void computeScroll() {
        // Runs on each draw; while the fling lasts, it moves the offset and schedules the next
        // frame.
        if (mScroller.computeScrollOffset()) {
            scrollTo(clamp(mScroller.getCurrX()), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Rows may be clickable themselves: take the gesture over once it moves sideways.
        return mGesture.onTouchEvent(ev) && ev.getActionMasked() == MotionEvent.ACTION_MOVE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the detector does not use the event, the default AdapterView handling gets it.
        return mGesture.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
