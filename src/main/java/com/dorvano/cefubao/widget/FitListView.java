/*
 * A ListView that measures to the full height of its rows instead of a scrolling viewport, so it
 * can sit inside another scrolling container.
 */
package com.dorvano.cefubao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class FitListView extends ListView {
	
	public FitListView(Context context) {
        super(context);
    }

    public FitListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST height spec with a large bound makes ListView measure every child and sum
        // their heights, ignoring the height the parent offered.
        int expandSpec = MeasureSpec.makeMeasureSpec(2097151, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
