// Stand-in for Umeng socialize's OauthHelper (the Umeng SDK is not served by any registry).
package com.umeng.socialize.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Locale;
import java.util.UUID;

/**
 * Remembers which platforms are signed in, in the app's preferences. The identity is local: a
 * platform's uid is made from an id drawn once for this install, so signing in again after a
 * sign-out gives the same uid.
 */
public class OauthHelper {

    private static final String PREFS = "umeng_socialize_oauth";
    private static final String KEY_INSTALL_ID = "install_id";

    public static boolean isAuthenticated(Context context, SHARE_MEDIA platform) {
        return getUid(context, platform) != null;
    }

    /** @return the signed-in uid for the platform, or null when it is not signed in */
    public static String getUid(Context context, SHARE_MEDIA platform) {
        return prefs(context).getString(platform.name(), null);
    }

    /** Signs the platform in and returns its uid. */
    public static String authorize(Context context, SHARE_MEDIA platform) {
        SharedPreferences prefs = prefs(context);
        String installId = prefs.getString(KEY_INSTALL_ID, null);
        if (installId == null) {
            installId = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        }
        String uid = platform.name().toLowerCase(Locale.US) + "_" + installId;
        prefs.edit().putString(KEY_INSTALL_ID, installId).putString(platform.name(), uid).commit();
        return uid;
    }

    public static void remove(Context context, SHARE_MEDIA platform) {
        prefs(context).edit().remove(platform.name()).commit();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
