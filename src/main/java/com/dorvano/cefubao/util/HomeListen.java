/*
 * Turns the system's close-system-dialogs broadcast into callbacks for the Home and recent-apps
 * keys. The constructor builds the receiver and a filter for that one action. register and
 * unregister tie the receiver to the given context, so they have to be called in pairs, and
 * unregistering a receiver that was never registered throws. Events arrive only while the receiver
 * is registered, and only once a listener has been set.
 */
package com.dorvano.cefubao.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 监听Home键和最近任务键
 */
public class HomeListen {
	private Context context = null;
	private IntentFilter filter = null;
	private OnHomeBtnPressLitener listener = null;
	private HomeBtnReceiver receiver = null;

	public HomeListen(Context context) {
		this.context = context;
		receiver = new HomeBtnReceiver();
		filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
	}

	public void setOnHomeBtnPressListener(OnHomeBtnPressLitener listener) {
		this.listener = listener;
	}

	/**
	 * The receiver is registered with the context passed to the constructor, so unregister has to
	 * use that same context.
	 */
	public void register() {
		context.registerReceiver(receiver, filter);
	}

	public void unregister() {
		context.unregisterReceiver(receiver);
	}

	public interface OnHomeBtnPressLitener {
		public void onHomeKeyPressed();

		public void onRecentAppsPressed();
	}

	class HomeBtnReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			onSystemDialogReceived(context, intent);
		}
	}

	private void onSystemDialogReceived(Context context, Intent intent) {
		// The action is checked again even though the filter already admits only this one action.
		if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
			String reason = intent.getStringExtra("reason");
			// Broadcasts with no reason extra, or that arrive before a listener is set, are
			// dropped. Reasons other than "homekey" and "recentapps" are ignored.
			if(reason != null && listener != null) {
				if (reason.equals("homekey")) {
					listener.onHomeKeyPressed();
				} else if (reason.equals("recentapps")) {
					listener.onRecentAppsPressed();
				}
			}
		}
	}

}
