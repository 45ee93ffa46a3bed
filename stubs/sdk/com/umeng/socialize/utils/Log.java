// Stand-in for Umeng socialize's Log switch (the Umeng SDK is not served by any registry).
package com.umeng.socialize.utils;

/**
 * When LOG is true the social service logs what it does.
 */
public class Log {
    public static boolean LOG = false;

    public static void d(String tag, String msg) {
        if (LOG) {
            android.util.Log.d(tag, msg);
        }
    }
}
