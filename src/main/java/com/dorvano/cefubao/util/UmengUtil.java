/*
 * Wraps the Umeng analytics, feedback, update and social SDKs behind static helpers. Two social
 * service instances, one for login and one for sharing, are created lazily and kept in static
 * fields, so handlers and content registered on them persist across calls. For login,
 * doOauthVerify first registers the chosen platform's SSO handler on the login service and then
 * starts authorization. getPlatformInfo and deleteOauth reuse that same service. For sharing,
 * openShare must register every platform handler, then set per-platform content, and only then
 * open the share board or post directly. The two update checks switch the update agent's static
 * listener and auto-popup flag between SDK-driven and app-driven handling.
 */
package com.dorvano.cefubao.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.socialize.bean.Language;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.TencentWbShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.TencentWBSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.utils.OauthHelper;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import java.util.Map;

public class UmengUtil {
    /**
     * Holds the login service once getUMSocialLogin has created it; it stays null until that first
     * call.
     */
    public static UMSocialService mUMSocialLogin;
    public static UMSocialService mUMSocialShare;

    /**
     * Creates the service with the login descriptor on first use, then returns the same instance,
     * so configuration added earlier still applies.
     */
    public static UMSocialService getUMSocialLogin() {
        if (mUMSocialLogin == null) {
            mUMSocialLogin = UMServiceFactory.getUMSocialService("com.umeng.login");
        }
        return mUMSocialLogin;
    }

    /**
     * Same lazy pattern under a separate share descriptor, keeping share configuration apart from
     * login configuration.
     */
    public static UMSocialService getUMSocialShare() {
        if (mUMSocialShare == null) {
            mUMSocialShare = UMServiceFactory.getUMSocialService("com.umeng.share");
        }
        return mUMSocialShare;
    }

    /**
     * Counts one occurrence of the named event in the analytics.
     */
    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    public static void checkUpdateAuto(final Context context) {

        // Clears any listener left by checkUpdateManual and turns auto-popup back on, so the SDK
        // shows its own dialog and the app gets no callback.
        UmengUpdateAgent.setUpdateListener(null);
        UmengUpdateAgent.setUpdateAutoPopup(true);
        UmengUpdateAgent.update(context);
    }

    /**
     * Only statuses 0 to 3 are handled; any other status is silently ignored. The listener is set
     * on the agent statically and is cleared once the result has been handled.
     */
    public static void checkUpdateManual(final Context context) {

        UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
            @Override
            public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
                switch (updateStatus) {
                    case 0: // update available

                        UmengUpdateAgent.showUpdateDialog(context, updateInfo);
                        break;
                    case 1: // already up to date
                        ToastUtil.show(context, "您使用的是最新的版本");
                        break;
                    case 2: // no wifi
                        ToastUtil.show(context, "没有wifi连接，只在wifi下才能更新");
                        break;
                    case 3: // timeout
                        ToastUtil.show(context, "检查更新超时");
                        break;
                }
                // Restores the same agent state that checkUpdateAuto sets, so a later automatic
                // check is not routed through this listener.
                UmengUpdateAgent.setUpdateListener(null);
                UmengUpdateAgent.setUpdateAutoPopup(true);
            }
        });
        // Auto-popup is turned off only after the listener is set, so the listener chooses what to
        // show; forceUpdate then starts the check.
        UmengUpdateAgent.setUpdateAutoPopup(false);
        UmengUpdateAgent.forceUpdate(context);

    }

    public static void openFeedback(Context context) {
        // Creates a fresh agent on each call and opens the feedback screen straight away.
        FeedbackAgent agent = new FeedbackAgent(context);
        agent.startFeedbackActivity();
    }

    public interface OnDoOauthVerifyCallback {
        void callback(Bundle values, SHARE_MEDIA platform);
    }

    /**
     * For QQ, context is cast to Activity, so the caller must pass one. For WeChat without the
     * client installed, it shows a toast and returns without calling the callback. Platforms other
     * than Sina, QQ and WeChat start authorization with no handler added here.
     */
    public static void doOauthVerify(final Context context,
                                     SHARE_MEDIA platform,
                                     boolean f,
                                     final OnDoOauthVerifyCallback callback) {
        if (platform == SHARE_MEDIA.SINA) {
            getUMSocialLogin().getConfig().setSsoHandler(new SinaSsoHandler());
        } else if (platform == SHARE_MEDIA.QQ) {
            UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler((Activity) context, "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
            qqSsoHandler.addToSocialSDK();
        } else if (platform == SHARE_MEDIA.WEIXIN) {
            UMWXHandler wxHandler = new UMWXHandler(context, "YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
            if (!wxHandler.isClientInstalled()) {
                ToastUtil.show(context, "你还没有安装微信");
                return;
            }
            getUMSocialLogin().getConfig().setWechatUserInfoLanguage(Language.ZH);
            wxHandler.addToSocialSDK();
        }
        // The caller's callback runs only on success. Errors, cancels and the start event only
        // show toasts.
        getUMSocialLogin().doOauthVerify(context, platform, new SocializeListeners.UMAuthListener() {
            @Override
            public void onError(SocializeException e, SHARE_MEDIA platform) {
                ToastUtil.show(context, "授权错误");
            }

            @Override
            public void onComplete(Bundle values, SHARE_MEDIA platform) {
                callback.callback(values, platform);
            }

            @Override
            public void onCancel(SHARE_MEDIA media) {
                ToastUtil.show(context, "授权取消");
            }

            @Override
            public void onStart(SHARE_MEDIA media) {
                ToastUtil.show(context, "授权开始");
            }
        });
    }

    public interface OnGetPlatformInfoCallback {
        void callback(int status, Map<String, Object> info);
    }

    /**
     * Passes the status and info map to the callback exactly as received, with no check of the
     * status.
     */
    public static void getPlatformInfo(final Context context,
                                       SHARE_MEDIA platform,
                                       final OnGetPlatformInfoCallback callback) {

        getUMSocialLogin().getPlatformInfo(context, platform, new SocializeListeners.UMDataListener() {
            @Override
            public void onStart() {
                ToastUtil.show(context, "正在获取平台数据");
            }

            @Override
            public void onComplete(int status, Map<String, Object> info) {
                callback.callback(status, info);
            }
        });
    }

    public static void deleteOauth(final Context context) {
        // One listener serves both revocations and only logs the result; status 200 counts as
        // success.
        SocializeListeners.SocializeClientListener listener = new SocializeListeners.SocializeClientListener() {
            @Override
            public void onStart() {
                LogUtil.i("第三方登陆注销开始");
            }

            @Override
            public void onComplete(int status, SocializeEntity entity) {
                if (status == 200) {
                    LogUtil.i("第三方登陆注销成功");
                } else {
                    LogUtil.i("第三方登陆注销失败");
                }
            }
        };

        // Only Sina and QQ are checked and revoked, and each only if it is currently
        // authenticated.
        if (OauthHelper.isAuthenticated(context, SHARE_MEDIA.SINA)) {
            getUMSocialLogin().deleteOauth(context, SHARE_MEDIA.SINA, listener);
        }

        if (OauthHelper.isAuthenticated(context, SHARE_MEDIA.QQ)) {
            getUMSocialLogin().deleteOauth(context, SHARE_MEDIA.QQ, listener);
        }
    }


    /**
     * Keeps the context passed in to show share progress and result toasts. Code 200 is success.
     * Code -101 adds a not-authorized note, as in "分享失败[-101]没有授权", and any other code shows only
     * its number.
     */
    public static class MySnsPostListener implements SocializeListeners.SnsPostListener {

        private Context mContext;

        public MySnsPostListener(Context context) {
            mContext = context;
        }

        @Override
        public void onStart() {
            ToastUtil.show(mContext, "正在分享");
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
            if (eCode == 200) {
                ToastUtil.show(mContext, "分享成功");
            } else {
                String eMsg = "";
                if (eCode == -101) {
                    eMsg = "没有授权";
                }
                ToastUtil.show(mContext, "分享失败[" + eCode + "]" + eMsg);
            }
        }

    }

    /**
     * Context must be an Activity, because configPlatforms casts it. The title is wrapped as
     * "<<title>>". cnt is used only for QQ cosmetic shares, and the target link is always
     * Consts.LOG_URL.
     */
    public static void openShare(Context context,
                                 SHARE_MEDIA platform,
                                 int type,
                                 String title,
                                 String cnt,
                                 String imgUrl) {

        String text = "<<" + title + ">>";
        String content = cnt;
        String targetUrl = Consts.LOG_URL;
        UMImage urlImage = new UMImage(context, imgUrl);

        // Handlers must be registered before content is set and the share starts; the order of
        // these three steps matters.
        configPlatforms(context);

        setShareContent(type, text, content, targetUrl, urlImage);

        if (platform == null) {

            // A null platform opens the share board in this order; a non-null platform posts
            // straight to it with no board.
            getUMSocialShare().getConfig().setPlatformOrder(SHARE_MEDIA.SINA,
                    SHARE_MEDIA.QQ,
                    SHARE_MEDIA.WEIXIN,
                    SHARE_MEDIA.WEIXIN_CIRCLE,
                    SHARE_MEDIA.QZONE,
                    SHARE_MEDIA.TENCENT);

            // TENCENT is listed in the order and then removed, so the board shows the remaining
            // five platforms.
            getUMSocialShare().getConfig().removePlatform(SHARE_MEDIA.TENCENT);

            getUMSocialShare().openShare((Activity) context, new MySnsPostListener(context));
        } else {
            getUMSocialShare().postShare(context, platform, new MySnsPostListener(context));
        }

    }

    /**
     * Runs on every share, adding the handlers again each time. WeChat friends and WeChat circle
     * use separate handler instances, and the second is switched to circle mode.
     */
    private static void configPlatforms(Context context) {
        getUMSocialShare().getConfig().setSsoHandler(new SinaSsoHandler());
        getUMSocialShare().getConfig().setSsoHandler(new TencentWBSsoHandler());


        UMWXHandler wxHandler = new UMWXHandler(context, "YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        wxHandler.addToSocialSDK();

        UMWXHandler wxCircleHandler = new UMWXHandler(context, "YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        wxCircleHandler.setToCircle(true);
        wxCircleHandler.addToSocialSDK();

        QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler((Activity) context,
                "YOUR_QZONE_APP_ID",
                "YOUR_QZONE_APP_KEY");
        qZoneSsoHandler.addToSocialSDK();

        UMQQSsoHandler umqqSsoHandler = new UMQQSsoHandler((Activity) context,
                "YOUR_QQ_APP_ID",
                "YOUR_QQ_APP_KEY");

        umqqSsoHandler.addToSocialSDK();

    }

    /**
     * Sets one content object for each of six platforms on the share service. For WeChat and
     * circle, the link is carried only as the target URL. QZone appends the link and tag only for
     * cosmetics, Sina and Tencent Weibo always append them, and QQ does so only for topics.
     */
    private static void setShareContent(int type,
                                        String text,
                                        String content,
                                        String targetUrl,
                                        UMImage urlImage) {

        WeiXinShareContent weixinContent = new WeiXinShareContent();

        // type 0 shares a cosmetic, anything else a topic
        if (type == 0) {
            weixinContent.setTitle(Consts.SHARE_COSMETIC_TITLE);
            weixinContent.setShareContent(Consts.SHARE_COSMETIC_CONTENT);
        } else {
            // With title "X" and type 1, the WeChat title becomes "<<X>>" followed by
            // Consts.SHARE_TOPIC_TITLE.
            weixinContent.setTitle(text + Consts.SHARE_TOPIC_TITLE);
            weixinContent.setShareContent(text + Consts.SHARE_TOPIC_CONTENT);
        }

        weixinContent.setShareMedia(urlImage);
        weixinContent.setTargetUrl(targetUrl);
        getUMSocialShare().setShareMedia(weixinContent);

        CircleShareContent circleMedia = new CircleShareContent();
        if (type == 0) {
            circleMedia.setTitle(Consts.SHARE_COSMETIC_TITLE);
            circleMedia.setShareContent(Consts.SHARE_COSMETIC_CONTENT);
        } else {
            circleMedia.setTitle(text + Consts.SHARE_TOPIC_TITLE);
            circleMedia.setShareContent(text + Consts.SHARE_TOPIC_CONTENT);
        }

        circleMedia.setShareMedia(urlImage);
        circleMedia.setTargetUrl(targetUrl);
        getUMSocialShare().setShareMedia(circleMedia);


        QZoneShareContent qZoneShareContent = new QZoneShareContent();

        if (type == 0) {
            qZoneShareContent.setTitle(Consts.SHARE_COSMETIC_TITLE);
            qZoneShareContent.setShareContent(Consts.SHARE_COSMETIC_CONTENT + targetUrl + "@测肤宝");
        } else {
            qZoneShareContent.setTitle(text + Consts.SHARE_TOPIC_TITLE);
            qZoneShareContent.setShareContent(text + Consts.SHARE_TOPIC_CONTENT);
        }

        qZoneShareContent.setShareMedia(urlImage);
        qZoneShareContent.setTargetUrl(targetUrl);
        getUMSocialShare().setShareMedia(qZoneShareContent);


        SinaShareContent sinaShareContent = new SinaShareContent();

        if (type == 0) {
            sinaShareContent.setTitle(Consts.SHARE_COSMETIC_TITLE);
            sinaShareContent.setShareContent(Consts.SHARE_COSMETIC_CONTENT + targetUrl + "@测肤宝");

        } else {
            sinaShareContent.setTitle(text + Consts.SHARE_TOPIC_TITLE);
            sinaShareContent.setShareContent(text + Consts.SHARE_TOPIC_CONTENT + targetUrl + "@测肤宝");
        }

        sinaShareContent.setShareMedia(urlImage);
        sinaShareContent.setTargetUrl(targetUrl);
        getUMSocialShare().setShareMedia(sinaShareContent);


        QQShareContent qqShareContent = new QQShareContent();

        if (type == 0) {
            qqShareContent.setTitle(Consts.SHARE_COSMETIC_TITLE);
            // Unlike the other platforms, QQ cosmetic shares use the caller's own content instead
            // of the fixed cosmetic text.
            qqShareContent.setShareContent(content);
        } else {
            qqShareContent.setTitle(text + Consts.SHARE_TOPIC_TITLE);
            qqShareContent.setShareContent(text + Consts.SHARE_TOPIC_CONTENT + targetUrl + "@测肤宝");
        }

        qqShareContent.setShareMedia(urlImage);
        qqShareContent.setTargetUrl(targetUrl);
        getUMSocialShare().setShareMedia(qqShareContent);


        TencentWbShareContent tencentWbShareContent = new TencentWbShareContent();

        if (type == 0) {
            tencentWbShareContent.setTitle(Consts.SHARE_COSMETIC_TITLE);
            tencentWbShareContent.setShareContent(Consts.SHARE_COSMETIC_CONTENT + targetUrl + "@测肤宝");
        } else {
            tencentWbShareContent.setTitle(text + Consts.SHARE_TOPIC_TITLE);
            tencentWbShareContent.setShareContent(text + Consts.SHARE_TOPIC_CONTENT + targetUrl + "@测肤宝");
        }

        tencentWbShareContent.setShareMedia(urlImage);
        tencentWbShareContent.setTargetUrl(targetUrl);
        getUMSocialShare().setShareMedia(tencentWbShareContent);

    }

}
