// Stand-in for XG push's XGPushBaseReceiver (the XG push SDK is not served by any registry).
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the push broadcasts and hands each to its callback. A sender (the stand-in has no push
 * server) broadcasts ACTION_PUSH_MESSAGE with EXTRA_CONTENT for a text message, or
 * ACTION_NOTIFICATION with EXTRA_CONTENT, EXTRA_CUSTOM_CONTENT and EXTRA_ACTION_TYPE (long; 0
 * clicked, 2 cleared, absent: the notification was shown). XGPushManager.registerPush
 * broadcasts ACTION_REGISTER_RESULT to the app after a registration. Subclasses must be registered
 * for these actions.
 */
public abstract class XGPushBaseReceiver extends BroadcastReceiver {

    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.tpush.action.PUSH_MESSAGE";
    public static final String ACTION_NOTIFICATION = "com.tencent.android.tpush.action.NOTIFICATION";
    public static final String ACTION_REGISTER_RESULT = "com.tencent.android.tpush.action.REGISTER_RESULT";

    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_CUSTOM_CONTENT = "custom_content";
    public static final String EXTRA_ACTION_TYPE = "action_type";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String content = intent.getStringExtra(EXTRA_CONTENT);
        if (ACTION_PUSH_MESSAGE.equals(action)) {
            onTextMessage(context, new XGPushTextMessage(content));
        } else if (ACTION_NOTIFICATION.equals(action)) {
            if (intent.hasExtra(EXTRA_ACTION_TYPE)) {
                onNotifactionClickedResult(context, new XGPushClickedResult(
                        intent.getLongExtra(EXTRA_ACTION_TYPE, 0L), content,
                        intent.getStringExtra(EXTRA_CUSTOM_CONTENT)));
            } else {
                onNotifactionShowedResult(context, new XGPushShowedResult(content));
            }
        } else if (ACTION_REGISTER_RESULT.equals(action)) {
            onRegisterResult(context, 0, new XGPushRegisterResult());
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult result);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult result);
}
