/*
 * A dialog that shows an animated loading image. createDialog builds it with the LoadingDialog
 * style and layout, centred and not closed by touches outside it, and each window focus change
 * starts the frame animation set as the background of iv_loading.
 */
package com.dorvano.cefubao.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;

import com.dorvano.cefubao.R;

public class LoadingDialog extends Dialog {
	public LoadingDialog(Context context) {
		super(context);
	}

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Each call creates a new dialog, and onWindowFocusChanged acts on the dialog that
	 * receives the focus change.
	 */
	public static LoadingDialog createDialog(Context context) {
		LoadingDialog dialog = new LoadingDialog(context, R.style.LoadingDialog);
		dialog.setContentView(R.layout.layout_loading_dialog);
		dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Runs on both gaining and losing focus; the layout must contain iv_loading with an
		// AnimationDrawable background, or the lookup or the casts fail.
		ImageView imageView = (ImageView) this
				.findViewById(R.id.iv_loading);
		AnimationDrawable animationDrawable = (AnimationDrawable) imageView
				.getBackground();
		animationDrawable.start();
	}
}
