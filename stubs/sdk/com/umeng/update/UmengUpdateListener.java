// Stand-in for Umeng update's UmengUpdateListener (the Umeng SDK is not served by any registry).
package com.umeng.update;

/**
 * updateStatus: 0 update available, 1 no update, 2 no wifi, 3 timeout.
 */
public interface UmengUpdateListener {
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
