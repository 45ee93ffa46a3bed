// Stand-in for Umeng socialize's WXCallbackActivity (the Umeng SDK is not served by any registry).
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

/**
 * The screen WeChat answers to. The stand-in has no WeChat client to answer, so there is nothing
 * to hand on and it closes at once.
 */
public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
