// Stand-in for XG push's XGPushShowedResult (the XG push SDK is not served by any registry).
package com.tencent.android.tpush;

/**
 * A pushed notification that was shown.
 */
public class XGPushShowedResult {

    private final String mContent;

    XGPushShowedResult(String content) {
        mContent = content;
    }

    public String getContent() {
        return mContent;
    }
}
