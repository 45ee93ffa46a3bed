// Stand-in for Umeng socialize's TencentWBSsoHandler (the Umeng SDK is not served by any registry).
package com.umeng.socialize.sso;

/**
 * Sign-on through the Tencent Weibo client.
 */
public class TencentWBSsoHandler extends UMSsoHandler {

    public TencentWBSsoHandler() {
        super(5702);
    }
}
