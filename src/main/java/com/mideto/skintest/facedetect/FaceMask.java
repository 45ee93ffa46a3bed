/*
 * Draws a white one-pixel outline around each face given to setFaceInfo, which stores the array
 * and requests a redraw; onDraw then reads the stored faces, and draws nothing while they are
 * null.
 */
package com.mideto.skintest.facedetect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.faceplusplus.api.FaceDetecter;

/**
 * 人脸识别
 *
 */
public class FaceMask extends View{
	
	Paint paint = null;
	FaceDetecter.Face[] faces = null;
	RectF rect = null;
	
	public FaceMask(Context context, AttributeSet attrs) {
		super(context, attrs); 
		rect = new RectF();
		
		paint = new Paint();
		paint.setColor(0xffffffff);
		paint.setStrokeWidth(1);
		paint.setStyle(Paint.Style.STROKE);
	}
	
	public void setFaceInfo(FaceDetecter.Face[] faces){
		this.faces = faces;
		invalidate();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if(faces!=null){
			for(FaceDetecter.Face face:faces){
				// Each edge is multiplied by the view size: left 0.25 on an 800-pixel-wide view
				// gives x = 200.
				rect.set(getWidth() * face.left,
						 getHeight() * face.top,
						 getWidth() * face.right,
						 getHeight() * face.bottom);
				canvas.drawRect(rect, paint);
			}
		}
	}
}
