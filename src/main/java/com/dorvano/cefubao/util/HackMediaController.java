package com.dorvano.cefubao.util;

import android.content.Context;
import android.widget.MediaController;

/**
 * A MediaController that tells a listener when it shows and hides, so a screen can show its own
 * bar together with it.
 */
public class HackMediaController extends MediaController {

	public interface MediaControllerShowListener {
		void onShow();

		void onHide();
	}

	private MediaControllerShowListener mListener;

	public HackMediaController(Context context) {
		super(context);
	}

	public void setListener(MediaControllerShowListener listener) {
		mListener = listener;
	}

	@Override
	public void show(int timeout) {
		super.show(timeout);
		if (mListener != null) {
			mListener.onShow();
		}
	}

	@Override
	public void hide() {
		super.hide();
		if (mListener != null) {
			mListener.onHide();
		}
	}
}
