package com.dorvano.cefubao.util;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps track of the screens opened (BaseActivity adds each one).
 */
public class ExitUtil {

	/** Read by WebViewActivity: when set, leaving the page just closes it. */
	public static boolean isExit;

	private static final List<WeakReference<Activity>> sActivities = new ArrayList<>();

	public static void addActivity(Activity activity) {
		sActivities.add(new WeakReference<>(activity));
	}
}
