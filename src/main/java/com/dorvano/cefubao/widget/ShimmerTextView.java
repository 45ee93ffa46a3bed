/*
 * Draws its text with a moving gradient shader so a band of light sweeps across it. onSizeChanged
 * builds the shader once, from the first positive measured width. onDraw shifts it a tenth of the
 * width per frame and asks for another draw 20 ms later while animating is true.
 */
package com.dorvano.cefubao.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 支持光闪动的TextView
 */
public class ShimmerTextView extends TextView {
	private Paint paint;
	private LinearGradient shader;
	private Matrix shaderMatrix;

	private int viewWidth = 0;
	private int translateX = 0;
	private boolean animating = true;

	public ShimmerTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// viewWidth stays 0 until a positive width is measured, so the shader is built once and
		// later size changes don't rebuild it.
		if (viewWidth == 0) {
			viewWidth = this.getMeasuredWidth();
			if (viewWidth > 0) {
				paint = this.getPaint();
				// The gradient spans x from -viewWidth to 0, so at translation 0 it sits just left
				// of the text; CLAMP extends the end colours beyond that span.
				shader = new LinearGradient(-viewWidth, 0, 0, 0, new int[] {
						0x66ed5252, 0xffed5252, 0x66ed5252 }, new float[] {
						0.0f, 0.5f, 1.0f }, Shader.TileMode.CLAMP);
				paint.setShader(shader);
				shaderMatrix = new Matrix();
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (animating && shaderMatrix != null) {
			// Example with width 200: steps of 20 take translateX up to 420, which resets it to
			// -200, so the band leaves on the right and starts again from the far left.
			translateX += viewWidth / 10;
			if (translateX > 2 * viewWidth)
				translateX = -viewWidth;
			shaderMatrix.setTranslate(translateX, 0);
			shader.setLocalMatrix(shaderMatrix);
			this.postInvalidateDelayed(20);
		}
	}
}
