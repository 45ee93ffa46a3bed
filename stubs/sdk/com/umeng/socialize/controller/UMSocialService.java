// Stand-in for Umeng socialize's UMSocialService (the Umeng SDK is not served by any registry).
package com.umeng.socialize.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.utils.Log;
import com.umeng.socialize.utils.OauthHelper;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Sign-in, user info, sign-out and sharing. No platform is reached: sign-in gives a local identity
 * for the platform asked (see OauthHelper) and a share is reported done. onStart is called at
 * once; onComplete follows on the main looper, as an answer from the platform would.
 */
public class UMSocialService {

    private static final String TAG = "UMSocialService";
    private static final int STATUS_OK = 200;
    private static final int STATUS_NOT_AUTHORIZED = -101;

    private final SocializeEntity mEntity;
    private final Map<SHARE_MEDIA, BaseShareContent> mContents =
            new EnumMap<SHARE_MEDIA, BaseShareContent>(SHARE_MEDIA.class);
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    UMSocialService(String descriptor) {
        mEntity = new SocializeEntity(descriptor);
    }

    public SocializeConfig getConfig() {
        return SocializeConfig.getSocializeConfig();
    }

    /** Sets what is shared to the content's platform, replacing what was set for it before. */
    public void setShareMedia(BaseShareContent content) {
        mContents.put(content.getTargetPlatform(), content);
    }

    /** onComplete gets the uid and an access_token. */
    public void doOauthVerify(Context context, final SHARE_MEDIA platform,
                              final SocializeListeners.UMAuthListener listener) {
        listener.onStart(platform);
        final Bundle values = new Bundle();
        values.putString("uid", OauthHelper.authorize(context, platform));
        values.putString("access_token", UUID.randomUUID().toString().replace("-", ""));
        Log.d(TAG, "signed in to " + platform + " as " + values.getString("uid"));
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(values, platform);
            }
        });
    }

    /**
     * For a signed-in platform: status 200 and the user's info, under both the Weibo/QQ keys (uid,
     * screen_name, profile_image_url) and the WeChat keys (openid, nickname, headimgurl). The
     * picture is one per user that the stand-in server draws: the app's picture_url_prefix setting
     * followed by "seed/" and the platform and uid. Not signed in: status -101 and no info.
     */
    public void getPlatformInfo(Context context, final SHARE_MEDIA platform,
                                final SocializeListeners.UMDataListener listener) {
        listener.onStart();
        String uid = OauthHelper.getUid(context, platform);
        final int status = uid == null ? STATUS_NOT_AUTHORIZED : STATUS_OK;
        final Map<String, Object> info;
        if (uid == null) {
            info = null;
        } else {
            String name = "用户" + uid.substring(uid.length() - 6);
            info = new HashMap<String, Object>();
            info.put("uid", uid);
            info.put("openid", uid);
            info.put("screen_name", name);
            info.put("nickname", name);
            int prefix = context.getResources().getIdentifier("picture_url_prefix", "string", context.getPackageName());
            String picture = context.getString(prefix) + "seed/" + platform.name().toLowerCase(Locale.US) + "-" + uid + ".png";
            info.put("profile_image_url", picture);
            info.put("headimgurl", picture);
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(status, info);
            }
        });
    }

    public void deleteOauth(Context context, SHARE_MEDIA platform,
                            final SocializeListeners.SocializeClientListener listener) {
        listener.onStart();
        OauthHelper.remove(context, platform);
        Log.d(TAG, "signed out of " + platform);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(STATUS_OK, mEntity);
            }
        });
    }

    /** Shows the platforms of the configuration's order; picking one shares to it. */
    public void openShare(final Activity activity, final SocializeListeners.SnsPostListener listener) {
        final List<SHARE_MEDIA> platforms = getConfig().getPlatforms();
        String[] labels = new String[platforms.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = label(platforms.get(i));
        }
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        postShare(activity, platforms.get(which), listener);
                    }
                })
                .show();
    }

    /** Shares the content set for the platform and reports status 200. */
    public void postShare(Context context, final SHARE_MEDIA platform,
                          final SocializeListeners.SnsPostListener listener) {
        listener.onStart();
        Log.d(TAG, "shared to " + platform + (mContents.containsKey(platform) ? "" : " without its own content"));
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, STATUS_OK, mEntity);
            }
        });
    }

    private static String label(SHARE_MEDIA platform) {
        switch (platform) {
            case SINA:
                return "新浪微博";
            case QQ:
                return "QQ好友";
            case QZONE:
                return "QQ空间";
            case TENCENT:
                return "腾讯微博";
            case WEIXIN:
                return "微信好友";
            default:
                return "微信朋友圈";
        }
    }
}
