// Stand-in for Umeng socialize's UMQQSsoHandler (the Umeng SDK is not served by any registry).
package com.umeng.socialize.sso;

import android.app.Activity;

/**
 * Sign-on and sharing through the QQ client, with the app's QQ id and key.
 */
public class UMQQSsoHandler extends UMSsoHandler {

    public UMQQSsoHandler(Activity activity, String appId, String appKey) {
        super(5703);
    }
}
