/*
 * Builds a full-screen, focusable popup from the my_popup_gold layout that closes when its
 * iv_popup image is tapped. Only the single-argument constructor stores the context and inflates
 * the layout; the AttributeSet constructor leaves the popup without content.
 */
package com.dorvano.cefubao.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.dorvano.cefubao.R;

public class MyPopupWindow extends PopupWindow {
	private Context context;

	public MyPopupWindow(Context context, AttributeSet as) {
		super(context, as);
	}

	public MyPopupWindow(Context context) {
		super(context);
		this.context=context;
		initView();
	}
	public void initView(){
		View view = LayoutInflater.from(context).inflate(R.layout.my_popup_gold, null);
		ImageView ivPopup=(ImageView) view.findViewById(R.id.iv_popup);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		setContentView(view);
		setFocusable(true);
		// Touches outside the content don't dismiss it, so the image tap below is the way out.
		setOutsideTouchable(false);
		setBackgroundDrawable(new BitmapDrawable());
		ivPopup.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

}
