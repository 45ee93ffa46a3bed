package com.dorvano.cefubao.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;

import com.dorvano.cefubao.R;

public class LoadingDialog extends Dialog {
	private static LoadingDialog mLoadingDialog = null;

	public LoadingDialog(Context context) {
		super(context);
	}

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Each call replaces the static instance, so onWindowFocusChanged always acts on the most
	 * recently created dialog.
	 */
	public static LoadingDialog createDialog(Context context) {
		mLoadingDialog = new LoadingDialog(context, R.style.LoadingDialog);
		mLoadingDialog.setContentView(R.layout.layout_loading_dialog);
		mLoadingDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
		mLoadingDialog.setCanceledOnTouchOutside(false);
		return mLoadingDialog;
	}

	/**
	 * The frame animation is started here rather than at creation because an AnimationDrawable
	 * needs its window attached to run. The iv_loading background must be an AnimationDrawable, or
	 * the cast throws.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (mLoadingDialog == null) {
			return;
		}
		ImageView imageView = (ImageView) mLoadingDialog
				.findViewById(R.id.iv_loading);
		AnimationDrawable animationDrawable = (AnimationDrawable) imageView
				.getBackground();
		animationDrawable.start();
	}
}
