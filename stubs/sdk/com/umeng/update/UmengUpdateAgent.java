// Stand-in for Umeng update's UmengUpdateAgent (the Umeng SDK is not served by any registry).
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * There is no update server, so every check answers "no update" (status 1) on the main looper.
 */
public class UmengUpdateAgent {

    private static final int STATUS_NO_UPDATE = 1;

    private static UmengUpdateListener sListener;

    public static void setUpdateListener(UmengUpdateListener listener) {
        sListener = listener;
    }

    /** No update is ever found, so there is never a popup to turn on or off. */
    public static void setUpdateAutoPopup(boolean autoPopup) {
    }

    /** Check started by the app itself, e.g. on launch. */
    public static void update(Context context) {
        check();
    }

    /** Check asked for by the user. */
    public static void forceUpdate(Context context) {
        check();
    }

    /**
     * Only an available update has a dialog; the stand-in never reports one, so there is nothing to
     * show.
     */
    public static void showUpdateDialog(Context context, UpdateResponse response) {
    }

    private static void check() {
        final UpdateResponse response = new UpdateResponse();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                UmengUpdateListener listener = sListener;
                if (listener != null) {
                    listener.onUpdateReturned(STATUS_NO_UPDATE, response);
                }
            }
        });
    }
}
