// Stand-in for XG push's XGPushManager (the XG push SDK is not served by any registry).
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Registration with no push server: the token is the SHA-1 hex of the app's package and the
 * account, so one account on one app always gets the same token. The answer comes on the main
 * looper, followed by a register-result broadcast to the app's push receivers.
 */
public class XGPushManager {

    public static void registerPush(final Context context, String account, final XGIOperateCallback callback) {
        final String token = token(context.getPackageName() + ":" + account);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(token, 0);
                }
                Intent result = new Intent(XGPushBaseReceiver.ACTION_REGISTER_RESULT);
                result.setPackage(context.getPackageName());
                context.sendBroadcast(result);
            }
        });
    }

    private static String token(String seed) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(seed.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
