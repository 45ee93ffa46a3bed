// Stand-in for Umeng socialize's SocializeConfig (the Umeng SDK is not served by any registry).
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One configuration shared by every social service: the SSO handlers by request code and the
 * platforms the share picker offers, in order.
 */
public class SocializeConfig {

    private static final SocializeConfig sConfig = new SocializeConfig();

    private final Map<Integer, UMSsoHandler> mSsoHandlers = new HashMap<Integer, UMSsoHandler>();
    private final List<SHARE_MEDIA> mOrder = new ArrayList<SHARE_MEDIA>(Arrays.asList(SHARE_MEDIA.values()));
    private final Set<SHARE_MEDIA> mRemoved = new LinkedHashSet<SHARE_MEDIA>();
    private Language mWechatUserInfoLanguage = Language.ZH;

    public static SocializeConfig getSocializeConfig() {
        return sConfig;
    }

    /** A handler replaces the one registered before it under the same request code. */
    public synchronized void setSsoHandler(UMSsoHandler handler) {
        mSsoHandlers.put(handler.getRequestCode(), handler);
    }

    /** @return the handler for that request code, or null when none is registered */
    public synchronized UMSsoHandler getSsoHandler(int requestCode) {
        return mSsoHandlers.get(requestCode);
    }

    public void setWechatUserInfoLanguage(Language language) {
        mWechatUserInfoLanguage = language;
    }

    /** The listed platforms come first, in this order; the others follow in their usual order. */
    public synchronized void setPlatformOrder(SHARE_MEDIA... platforms) {
        List<SHARE_MEDIA> order = new ArrayList<SHARE_MEDIA>(Arrays.asList(platforms));
        for (SHARE_MEDIA platform : SHARE_MEDIA.values()) {
            if (!order.contains(platform)) {
                order.add(platform);
            }
        }
        mOrder.clear();
        mOrder.addAll(order);
    }

    public synchronized void removePlatform(SHARE_MEDIA... platforms) {
        mRemoved.addAll(Arrays.asList(platforms));
    }

    /** @return the platforms the share picker offers, in order */
    public synchronized List<SHARE_MEDIA> getPlatforms() {
        List<SHARE_MEDIA> platforms = new ArrayList<SHARE_MEDIA>(mOrder);
        platforms.removeAll(mRemoved);
        return platforms;
    }
}
