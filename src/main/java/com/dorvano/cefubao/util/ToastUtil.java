package com.dorvano.cefubao.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    private static final String TAG = "ToastUtil";
    /**
     * One Toast is reused, so a new message replaces the visible text instead of queuing behind
     * it. It keeps the application Context of the first call.
     */
    private static Toast mToast = null;

    public static void show(final Context context, String msg, final int duration) {
        showToast(context, msg, duration);
    }

    public static void show(final Context context, int msgId, final int duration) {
        show(context, context.getString(msgId), duration);
    }

    public static void show(final Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void show(final Context context, int msgId) {
        show(context, context.getString(msgId));
    }

    /**
     * Only the first call's duration applies; later calls change the text but not the duration.
     */
    private static void showToast(Context context, String msg, int duration) {
        if (mToast == null) {
            mToast = Toast.makeText(context.getApplicationContext(), msg, duration);
        } else {
            mToast.setText(msg);
        }
        mToast.show();
        LogUtil.i(TAG, msg);
    }

    private static void showToast(Context context, int msg, int duration) {
        showToast(context, context.getString(msg), duration);
    }

}
