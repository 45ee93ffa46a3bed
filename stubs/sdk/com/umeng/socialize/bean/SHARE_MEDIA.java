// Stand-in for Umeng socialize's SHARE_MEDIA (the Umeng SDK is not served by any registry).
package com.umeng.socialize.bean;

/**
 * The platforms a user can sign in with or share to.
 */
public enum SHARE_MEDIA {
    SINA, QQ, QZONE, TENCENT, WEIXIN, WEIXIN_CIRCLE
}
