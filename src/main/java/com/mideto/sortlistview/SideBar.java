/*
 * Splits the view's height into equal bands, one per entry of LETTERS, draws each letter centred
 * in its band, and maps a touch's y to a band. mChoose holds the band under the finger, or -1 when
 * there is none. onTouchEvent updates it, tells the listener and the dialog, then calls invalidate
 * so that onDraw repaints the chosen band in the highlight colour.
 */
package com.mideto.sortlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The letter column beside the sorted list: touching or dragging over a letter reports it to the
 * listener and shows it large in the given TextView until the finger lifts.
 */
public class SideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener mListener;
    private TextView mTextDialog;
    private int mChoose = -1;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTextView(TextView textDialog) {
        mTextDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Band height per letter; with a height of 540 px and 27 letters each band is 20 px.
        float cell = (float) getHeight() / LETTERS.length;
        // The text size is capped by both the band height and the view width, so letters fit a
        // narrow or a short bar.
        mPaint.setTextSize(Math.min(cell * 0.8f, getWidth() * 0.6f));
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? Color.rgb(0xE0, 0x45, 0x7B) : Color.DKGRAY);
            // The baseline sits 0.8 of the way down the band, so the glyph stays inside its own
            // band.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell * 0.8f, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Band under the finger: with a height of 540, y 100 gives 100 / 540 * 27 = 5.0, which is
        // "F". The cast truncates toward zero, so a y slightly above the top still gives 0, and a
        // y far outside the view gives an index that the range check below drops.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mChoose = -1;
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                // Reporting only when the band changes means a drag within one letter calls the
                // listener once, not on every move event.
                if (index != mChoose && index >= 0 && index < LETTERS.length) {
                    mChoose = index;
                    if (mListener != null) {
                        mListener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    if (mTextDialog != null) {
                        mTextDialog.setText(LETTERS[index]);
                        mTextDialog.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
        invalidate();
        // Returning true for every event, including ACTION_DOWN, keeps the rest of the gesture's
        // events coming to this view.
        return true;
    }
}
