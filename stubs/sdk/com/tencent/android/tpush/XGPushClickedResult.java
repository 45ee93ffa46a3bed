// Stand-in for XG push's XGPushClickedResult (the XG push SDK is not served by any registry).
package com.tencent.android.tpush;

/**
 * What the user did with a shown notification: action type 0 clicked, 2 cleared. The custom
 * content is the JSON the sender attached.
 */
public class XGPushClickedResult {

    private final long mActionType;
    private final String mContent;
    private final String mCustomContent;

    XGPushClickedResult(long actionType, String content, String customContent) {
        mActionType = actionType;
        mContent = content;
        mCustomContent = customContent;
    }

    public long getActionType() {
        return mActionType;
    }

    public String getContent() {
        return mContent;
    }

    public String getCustomContent() {
        return mCustomContent;
    }
}
