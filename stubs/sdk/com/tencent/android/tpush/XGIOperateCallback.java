// Stand-in for XG push's XGIOperateCallback (the XG push SDK is not served by any registry).
package com.tencent.android.tpush;

/**
 * Result of a push operation; onSuccess gets the device token as data.
 */
public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
