// Stand-in for WilliamChart's ChartView (the library's classes missing from this tree; no registry
// serves a matching version).
package com.db.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * The view a chart is drawn in. Animations ask before each redraw whether it is busy drawing.
 */
public class ChartView extends View {

    private boolean mIsDrawing;

    public ChartView(Context context) {
        super(context);
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void draw(Canvas canvas) {
        mIsDrawing = true;
        try {
            super.draw(canvas);
        } finally {
            mIsDrawing = false;
        }
    }

    /** @return true when the view is not in the middle of drawing */
    public boolean canIPleaseAskYouToDraw() {
        return !mIsDrawing;
    }
}
