// Stand-in for XG push's XGPushService (the XG push SDK is not served by any registry).
package com.tencent.android.tpush.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The push connection's service. There is no push server to hold a connection to: messages reach
 * the app as broadcasts (see XGPushBaseReceiver), so the service only stays started.
 */
public class XGPushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
