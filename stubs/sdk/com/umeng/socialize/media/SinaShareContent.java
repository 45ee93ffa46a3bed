// Stand-in for Umeng socialize's SinaShareContent (the Umeng SDK is not served by any registry).
package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Content shared to SINA.
 */
public class SinaShareContent extends BaseShareContent {

    public SinaShareContent() {
        super(SHARE_MEDIA.SINA);
    }
}
