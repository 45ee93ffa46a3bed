// Stand-in for XG push's XGPushRegisterResult (the XG push SDK is not served by any registry).
package com.tencent.android.tpush;

/**
 * Result of a registration as handed to the receiver; the app reads nothing from it.
 */
public class XGPushRegisterResult {
}
