// Stand-in for Umeng socialize's WeChat handler UMWXHandler (the Umeng SDK is not served by any
// registry).
package com.umeng.socialize.weixin.controller;

import android.content.Context;

import com.umeng.socialize.sso.UMSsoHandler;

/**
 * Sign-on and sharing through WeChat, to chats or, after setToCircle(true), to Moments. The two
 * kinds have their own request codes, so both can be registered at once.
 */
public class UMWXHandler extends UMSsoHandler {

    private static final int REQUEST_CODE_CHAT = 5705;
    private static final int REQUEST_CODE_CIRCLE = 5706;

    public UMWXHandler(Context context, String appId, String appSecret) {
        super(REQUEST_CODE_CHAT);
    }

    /** The stand-in answers for the WeChat client itself, so the client is always there. */
    public boolean isClientInstalled() {
        return true;
    }

    public void setToCircle(boolean toCircle) {
        setRequestCode(toCircle ? REQUEST_CODE_CIRCLE : REQUEST_CODE_CHAT);
    }
}
