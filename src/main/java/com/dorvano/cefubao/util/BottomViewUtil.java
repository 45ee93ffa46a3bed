/*
 * Wraps a BottomView built from a caller-supplied layout, with the app's bottom-view theme and
 * bottom-to-top animation. It exposes showing, dismissing and the view the BottomView holds.
 */
package com.dorvano.cefubao.util;

import android.content.Context;
import android.view.View;

import com.dorvano.cefubao.R;
import com.tandong.bottomview.view.BottomView;

public class BottomViewUtil {

	BottomView bottomView;

	public BottomViewUtil(Context mContext, int layoutRes) {
		// init with child resource of parent
		bottomView = new BottomView(mContext, R.style.BottomViewTheme_Defalut, layoutRes);
		bottomView.setAnimation(R.style.BottomToTopAnim);
	}

	/**
	 * Both branches forward the flag unchanged to showBottomView.
	 */
	public void show(boolean isShow) {
		if (isShow) {
			bottomView.showBottomView(isShow);
		} else {
			bottomView.showBottomView(isShow);
		}
	}
	
	public void close(){
		bottomView.dismissBottomView();
	}

	public View getView() {
		return bottomView.getView();
	}
}
