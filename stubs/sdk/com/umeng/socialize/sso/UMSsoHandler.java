// Stand-in for Umeng socialize's UMSsoHandler (the Umeng SDK is not served by any registry).
package com.umeng.socialize.sso;

import android.content.Intent;

import com.umeng.socialize.bean.SocializeConfig;

/**
 * Single sign-on through one platform's client, known by the request code of its result. No
 * client app is asked here: sign-in completes inside the social service, so no result ever comes
 * back to authorizeCallBack.
 */
public abstract class UMSsoHandler {

    private int mRequestCode;

    protected UMSsoHandler(int requestCode) {
        mRequestCode = requestCode;
    }

    public int getRequestCode() {
        return mRequestCode;
    }

    protected void setRequestCode(int requestCode) {
        mRequestCode = requestCode;
    }

    /** Registers this handler with the shared configuration. */
    public void addToSocialSDK() {
        SocializeConfig.getSocializeConfig().setSsoHandler(this);
    }

    /** Handles the client's answer to the sign-in; none is ever started, so there is none to read. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
