// Stand-in for Umeng socialize's share contents, the part they have in common (the Umeng SDK is
// not served by any registry).
package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * What is shared to one platform: title, text, image and the link it points to.
 */
public abstract class BaseShareContent {

    private final SHARE_MEDIA mPlatform;
    private String mTitle;
    private String mShareContent;
    private UMImage mShareMedia;
    private String mTargetUrl;

    protected BaseShareContent(SHARE_MEDIA platform) {
        mPlatform = platform;
    }

    public SHARE_MEDIA getTargetPlatform() {
        return mPlatform;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setShareContent(String shareContent) {
        mShareContent = shareContent;
    }

    public void setShareMedia(UMImage shareMedia) {
        mShareMedia = shareMedia;
    }

    public void setTargetUrl(String targetUrl) {
        mTargetUrl = targetUrl;
    }
}
