/*
 * Inherits all behaviour from the Umeng WXCallbackActivity, adding nothing of its own.
 */
package com.dorvano.cefubao.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
