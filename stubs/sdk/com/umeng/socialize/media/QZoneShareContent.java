// Stand-in for Umeng socialize's QZoneShareContent (the Umeng SDK is not served by any registry).
package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Content shared to QZONE.
 */
public class QZoneShareContent extends BaseShareContent {

    public QZoneShareContent() {
        super(SHARE_MEDIA.QZONE);
    }
}
