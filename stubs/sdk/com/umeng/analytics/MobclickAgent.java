// Stand-in for Umeng analytics' MobclickAgent (the Umeng SDK is not served by any registry).
package com.umeng.analytics;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Page statistics are recorded in memory only. Online parameters come from a map that nothing
 * here fills, so every key reads as null.
 */
public class MobclickAgent {

    private static final Map<String, String> sOnlineConfig = new HashMap<String, String>();
    private static final List<String> sEvents = Collections.synchronizedList(new ArrayList<String>());

    private static boolean sDebugMode;
    private static boolean sCatchUncaughtExceptions;
    private static UmengOnlineConfigureListener sOnlineConfigureListener;

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    public static void setCatchUncaughtExceptions(boolean catchUncaughtExceptions) {
        sCatchUncaughtExceptions = catchUncaughtExceptions;
    }

    public static void setOnlineConfigureListener(UmengOnlineConfigureListener listener) {
        sOnlineConfigureListener = listener;
    }

    /**
     * The fetch finishes on the main looper, so a listener set right after this call still hears
     * the result.
     */
    public static void updateOnlineConfig(Context context) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                UmengOnlineConfigureListener listener = sOnlineConfigureListener;
                if (listener != null) {
                    listener.onDataReceived(new JSONObject(sOnlineConfig));
                }
            }
        });
    }

    /**
     * @return the online parameter, or "" when the key has no value
     */
    public static String getConfigParams(Context context, String key) {
        String value = sOnlineConfig.get(key);
        return value == null ? "" : value;
    }

    public static void onResume(Context context) {
        record("resume:" + context.getClass().getName());
    }

    public static void onPause(Context context) {
        record("pause:" + context.getClass().getName());
    }

    public static void onEvent(Context context, String eventId) {
        record("event:" + eventId);
    }

    private static void record(String event) {
        sEvents.add(event);
        if (sDebugMode) {
            Log.d("MobclickAgent", event);
        }
    }
}
