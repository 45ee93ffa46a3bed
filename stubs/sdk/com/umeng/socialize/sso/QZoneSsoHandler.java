// Stand-in for Umeng socialize's QZoneSsoHandler (the Umeng SDK is not served by any registry).
package com.umeng.socialize.sso;

import android.app.Activity;

/**
 * Sharing to QZone through the QQ client, with the app's QQ id and key.
 */
public class QZoneSsoHandler extends UMSsoHandler {

    public QZoneSsoHandler(Activity activity, String appId, String appKey) {
        super(5704);
    }
}
