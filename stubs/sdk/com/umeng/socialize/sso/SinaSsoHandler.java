// Stand-in for Umeng socialize's SinaSsoHandler (the Umeng SDK is not served by any registry).
package com.umeng.socialize.sso;

/**
 * Sign-on through the Sina Weibo client.
 */
public class SinaSsoHandler extends UMSsoHandler {

    public SinaSsoHandler() {
        super(5701);
    }
}
