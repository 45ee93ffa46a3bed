// Stand-in for Umeng analytics' online-config listener (the Umeng SDK is not served by any registry).
package com.umeng.analytics.onlineconfig;

import org.json.JSONObject;

/**
 * Told the online parameters after MobclickAgent.updateOnlineConfig has fetched them.
 */
public interface UmengOnlineConfigureListener {
    void onDataReceived(JSONObject data);
}
