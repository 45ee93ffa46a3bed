/*
 * Receives the push SDK's callbacks through its base receiver. Pass-through text messages are
 * re-sent inside the app as a broadcast that carries their content. Notification click and show
 * results only toast their content in debug builds. Register, unregister and tag results are
 * ignored.
 */
package com.dorvano.cefubao.push;

import android.content.Context;
import android.content.Intent;

import com.dorvano.cefubao.BuildConfig;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.util.ToastUtil;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

/**
 * 信鸽推送-Receiver
 */
public class XGPushReceiver extends XGPushBaseReceiver {

    @Override
    public void onRegisterResult(Context context, int code, XGPushRegisterResult message) {
    }

    @Override
    public void onUnregisterResult(Context context, int code) {
    }

    @Override
    public void onSetTagResult(Context context, int code, String tagName) {
    }

    @Override
    public void onDeleteTagResult(Context context, int code, String tagName) {
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        // Debug builds toast each incoming payload so a developer can see it on screen; release
        // builds skip the toast and only rebroadcast.
        if(BuildConfig.DEBUG) {
            ToastUtil.show(context, "XGPushReceiver-onTextMessage:\n" + message.getContent());
        }

        // Listeners pick the message up by the action "broadcast_action" and read its body from
        // the "content" extra.
        Intent i = new Intent("broadcast_action");
        i.putExtra("content", message.getContent());
        // Setting the package limits delivery to this app's own receivers, and the permission
        // argument below further requires those receivers to hold
        // BaseActivity.BROADCAST_PERMISSION.
        i.setPackage(context.getPackageName());
        context.sendBroadcast(i, BaseActivity.BROADCAST_PERMISSION);
    }

    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult message) {
        if(BuildConfig.DEBUG) {
            ToastUtil.show(context, "XGPushReceiver-onNotifactionClickedResult:\n" + message.getContent());
        }
    }

    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult notifiShowedRlt) {
        if(BuildConfig.DEBUG) {
            ToastUtil.show(context, "XGPushReceiver-onNotifactionShowedResult:\n" + notifiShowedRlt.getContent());
        }
    }

}
