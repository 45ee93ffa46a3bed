// Stand-in for FancyCoverFlow (the library is not served by any registry).
package at.technikum.mti.fancycoverflow;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * A Gallery whose covers fade, lose colour, shrink and turn the further they are from the centre.
 * Each effect grows with the distance from the centre up to the action distance, where it is full;
 * ACTION_DISTANCE_AUTO takes half the view's width as that distance.
 */
public class FancyCoverFlow extends Gallery {

    public static final int ACTION_DISTANCE_AUTO = Integer.MAX_VALUE;

    private float mUnselectedAlpha = 1f;
    private float mUnselectedSaturation = 1f;
    private float mUnselectedScale = 1f;
    private int mMaxRotation;
    /** Where a shrunk cover sits: 0 top, 0.5 middle, 1 bottom. */
    private float mScaleDownGravity = 0.5f;
    private int mActionDistance = ACTION_DISTANCE_AUTO;

    private final Camera mCamera = new Camera();
    private final Paint mSaturationPaint = new Paint();
    private final ColorMatrix mColorMatrix = new ColorMatrix();

    public FancyCoverFlow(Context context) {
        super(context);
        setStaticTransformationsEnabled(true);
    }

    public FancyCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStaticTransformationsEnabled(true);
    }

    @Override
    public void setUnselectedAlpha(float unselectedAlpha) {
        super.setUnselectedAlpha(unselectedAlpha);
        mUnselectedAlpha = unselectedAlpha;
    }

    public void setUnselectedSaturation(float unselectedSaturation) {
        mUnselectedSaturation = unselectedSaturation;
    }

    public void setUnselectedScale(float unselectedScale) {
        mUnselectedScale = unselectedScale;
    }

    public void setMaxRotation(int maxRotation) {
        mMaxRotation = maxRotation;
    }

    public void setScaleDownGravity(float scaleDownGravity) {
        mScaleDownGravity = scaleDownGravity;
    }

    public void setActionDistance(int actionDistance) {
        mActionDistance = actionDistance;
    }

    /** How far the child is from the centre: -1 (left, full effect) .. 0 .. 1 (right, full effect). */
    private float effect(View child) {
        int distance = mActionDistance == ACTION_DISTANCE_AUTO ? getWidth() / 2 : mActionDistance;
        if (distance <= 0) {
            return 0f;
        }
        float offset = (child.getLeft() + child.getWidth() / 2f) - getWidth() / 2f;
        return Math.max(-1f, Math.min(1f, offset / distance));
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        float effect = effect(child);
        float amount = Math.abs(effect);
        t.clear();
        t.setTransformationType(Transformation.TYPE_BOTH);
        t.setAlpha(1f - (1f - mUnselectedAlpha) * amount);

        Matrix matrix = t.getMatrix();
        float pivotX = child.getWidth() / 2f;
        float pivotY = child.getHeight() * mScaleDownGravity;
        mCamera.save();
        mCamera.rotateY(-mMaxRotation * effect);
        mCamera.getMatrix(matrix);
        mCamera.restore();
        matrix.preTranslate(-pivotX, -pivotY);
        matrix.postTranslate(pivotX, pivotY);
        float scale = 1f - (1f - mUnselectedScale) * amount;
        matrix.postScale(scale, scale, pivotX, pivotY);
        return true;
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        float saturation = 1f - (1f - mUnselectedSaturation) * Math.abs(effect(child));
        if (saturation >= 1f) {
            return super.drawChild(canvas, child, drawingTime);
        }
        mColorMatrix.setSaturation(saturation);
        mSaturationPaint.setColorFilter(new ColorMatrixColorFilter(mColorMatrix));
        int save = canvas.saveLayer(child.getLeft(), child.getTop(), child.getRight(), child.getBottom(),
                mSaturationPaint);
        boolean more = super.drawChild(canvas, child, drawingTime);
        canvas.restoreToCount(save);
        return more;
    }

    /** Layout parameters of a cover. */
    public static class LayoutParams extends Gallery.LayoutParams {

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
