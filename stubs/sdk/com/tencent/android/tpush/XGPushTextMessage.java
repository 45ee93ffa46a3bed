// Stand-in for XG push's XGPushTextMessage (the XG push SDK is not served by any registry).
package com.tencent.android.tpush;

/**
 * A pushed text (pass-through) message.
 */
public class XGPushTextMessage {

    private final String mContent;

    XGPushTextMessage(String content) {
        mContent = content;
    }

    public String getContent() {
        return mContent;
    }
}
