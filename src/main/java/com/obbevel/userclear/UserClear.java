package com.obbevel.userclear;

import android.content.Context;

import com.obbevel.userclear.model.EventRecord;

import java.util.HashMap;

/**
 * Static facade: every public call is handed to the shared UserClearCore.
 */
public class UserClear {
	
	/**
	 * Creating the instance here runs the constructor at class load, which fills core before any
	 * static method can use it.
	 */
	private static UserClear instance = new UserClear();
	/**
	 * This field must stay without an initializer. Static fields initialize in order, so "= null"
	 * here would wipe the core the constructor just set.
	 */
	private static UserClearCore core;
	private UserClear(){
		core = UserClearCore.getInstance();
	}
	/**
	 * Config session interval
	 * 
	 * @param l
	 *            in millisecond, ignored unless > 0
	 */
	public static void setSessionInterval(long l) {
		// Zero or negative values are ignored, and the interval set earlier stays in force.
		if (l > 0L)
			core.setSessionInterval(l);
	}

	/**
	 * Init User Clear
	 * @param context Could be Activity or Application context
	 */
	public static void init(Context context) {
		core.init(context);
	}

	/**
	 * Begin accumulating duration for one event identified using eventId.
	 * 
	 * @param context
	 *            activity instance
	 * @param eventId
	 *            event id
	 */
	public static void startEvent(Context context, String eventId) {
		// startEvent and endEvent make the same markEvent call, so nothing at this level tells a
		// start from an end.
		core.markEvent(context, eventId);
	}

	/**
	 * User defined event with accumulation
	 * 
	 * @param context
	 *            activity instance
	 * @param eventId
	 *            event id
	 * @param acc
	 *            accumulation
	 */
	public static void onEvent(Context context, String eventId, int acc) {
		// A null label with an int argument resolves to the (label, acc) overload. A long argument
		// would resolve to the duration overload instead.
		onEvent(context, eventId, null, acc);
	}

	/**
	 * Shorthand for use case: onEvent(context, eventId, 1).
	 * 
	 * @param context
	 *            activity instance
	 * @param eventId
	 *            event id
	 */
	public static void onEvent(Context context, String eventId) {
		// The literal 1 is an int, so this counts once. onEvent(context, id, 1L) would record a 1
		// ms duration instead.
		onEvent(context, eventId, 1);
	}

	/**
	 * Shorthand use case: onEvent(context, eventId, null, longtime).
	 * 
	 * @param context
	 *            activity instance
	 * @param eventId
	 *            event id
	 * @param longtime
	 *            event duration
	 */
	public static void onEvent(Context context, String eventId, long longtime) {
		// A long with a null label reaches the (label, ms) overload, which records acc 1 and no
		// params.
		onEvent(context, eventId, null, longtime);
	}

	/**
	 * User defined event with duration and parameters
	 * 
	 * @param context
	 *            activity instance
	 * @param eventId
	 *            event id
	 * @param longtime
	 *            event duration, in millisecond
	 * @param params
	 *            event parameters
	 */
	public static void onEvent(Context context, String eventId, long longtime,
			HashMap params) {
		// Timed events always use trackTimedEvent, with acc 1 and no label.
		record(context, eventId, null, 1, longtime, params);
	}

	/**
	 * Shorthand use case: onEvent(context, eventId, label, 1).
	 * 
	 * @param context
	 *            activity instance
	 * @param eventId
	 *            event id
	 * @param label
	 *            event label
	 */
	public static void onEvent(Context context, String eventId, String label) {
		onEvent(context, eventId, label, 1);
	}

	/**
	 * 
	 * @param context
	 *            activity instance
	 * @param eventId
	 *            event id
	 * @param label
	 *            event label
	 * @param acc
	 *            accumulation
	 */
	public static void onEvent(Context context, String eventId, String label,
			int acc) {
		// Same as the params overload, with params left null.
		onEvent(context, eventId, label, acc, null);
	}

	/**
	 * Every timed event goes through here to trackTimedEvent. Untimed events go to trackEvent with
	 * a duration of 0.
	 */
	private static void record(Context context, String eventId, String label,
			int acc, long duration, HashMap params) {
		// acc is passed as text, e.g. 3 becomes "3".
		core.trackTimedEvent(context,
				new EventRecord(context, eventId, label, acc + "", duration,
						params));
	}

	/**
	 * User defined event with label and acc
	 * 
	 * @param context
	 *            activity instance
	 * @param eventId
	 *            event id
	 * @param label
	 *            event label
	 * @param acc
	 *            accumulation
	 * @param params
	 *            event parameters

	 */
	public static void onEvent(Context context, String eventId, String label,
			int acc, HashMap params) {
		// No duration here: 0 is recorded and the event goes to trackEvent, not trackTimedEvent.
		core.trackEvent(context,
				new EventRecord(context, eventId, label, acc + "", 0L, params));
	}

	/**
	 * User defined event with label and duration, without parameters.
	 * 
	 * @param context
	 *            activity instance
	 * @param eventId
	 *            event id
	 * @param label
	 *            event label
	 * @param ms
	 *            event duration, in millisecond
	 */
	public static void onEvent(Context context, String eventId, String label,
			long ms) {
		// Duration event with a label: acc is fixed at 1 and params are null.
		record(context, eventId, label, 1, ms, null);
	}

	/**
	 * User defined event with parameter
	 * 
	 * @param context
	 *            activity instance
	 * @param eventId
	 *            event id
	 * @param params
	 *            event parameters
	 */
	public static void onEvent(Context context, String eventId, HashMap params) {
		// No label and acc 1, sent untimed through trackEvent.
		onEvent(context, eventId, null, 1, params);
	}

	/**
	 * User defined error
	 * 
	 * @param context
	 *            activity instance
	 * @param throwable
	 *            throwable occurred
	 */
	public static void onError(Context context, Throwable throwable) {
		core.onError(context, throwable);
	}

	
	
	/**
	 * Set user identifier.
	 * 
	 * @param id
	 *            user id
	 */
	public static void setUserId(String id) {
		core.setUserId(id);
	}

	/**
	 * Set debug mode.
	 * 
	 * @param flag
	 *            debug flag
	 */
	public static void setDebugMode(boolean flag) {
		core.setDebugMode(flag);
	}

	/**
	 * Statistic on-page event
	 * @param context
	 *            activity ctx
	 */
	public static void onResume(Context context) {
		core.onResume(context);
	}

	/**
	 * Cancel event session
	 * 
	 * @param context
	 *            activity instance
	 * @param eventId
	 *            event id
	 */
	public static void cancelEvent(Context context, String eventId) {
		core.cancelEvent(context, eventId);
	}

	/**
	 * Stop accumulating duration for one event identified using eventId.
	 * 
	 * @param context
	 *            activity instance
	 * @param eventId
	 *            event id
	 */
	public static void endEvent(Context context, String eventId) {
		core.markEvent(context, eventId);
	}

	/**
	 * Log event
	 * 
	 * @param context
	 *            activity instance
	 * @param eventId
	 *            event id
	 * @param params
	 *            event parameters
	 */
	public static void logEvent(Context context, String eventId, String params) {
		core.logEvent(context, eventId, params);
	}

	/**
	 * Start single event session
	 * 
	 * @param pageName
	 *            page name
	 */
	public static void onPageStart(String pageName) {
		core.onPageStart(pageName);
	}

	/**
	 * set the log disable or enable
	 * 
	 * @param enabled
	 *            log flag
	 */
	public static void setLogEnabled(boolean enabled) {
		core.setLogEnabled(enabled);
	}

	/**
	 * Statistic off-page event
	 * 
	 * @param context
	 *            activity instance
	 */
	public static void onPause(Context context) {
		core.onPause(context);
	}

	/**
	 * Count event with eventId, using the count kept by the core.
	 * 
	 * @param context
	 *            activity instance
	 * @param eventId
	 *            event id
	 */
	public static void onEventCount(Context context, String eventId) {
		// The overload reached depends on the type getEventCount returns. An int is recorded as
		// accumulation, a long as a duration.
		onEvent(context, eventId, core.getEventCount(context, eventId));
	}

	/**
	 * Count event with eventId and label, using the count kept by the core.
	 * 
	 * @param context
	 *            activity instance
	 * @param eventId
	 *            event id
	 * @param label
	 *            event label
	 */
	public static void onEventCount(Context context, String eventId,
			String label) {
		// Overload choice follows the type getLabelCount returns. An int gives (label, acc), a
		// long gives (label, ms).
		onEvent(context, eventId, label,  core.getLabelCount(context, eventId, label));
	}

	/**
	 * Stop single event session
	 * 
	 * @param pageName
	 *            page name
	 */
	public static void onPageEnd(String pageName) {
		core.onPageEnd(pageName);
	}

	/**
	 * Enable or disable reporting.
	 * 
	 * @param enabled
	 *            report flag
	 */
	public static void setReportEnabled(boolean enabled) {
		core.setReportEnabled(enabled);
	}

}
