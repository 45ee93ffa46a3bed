package com.dorvano.cefubao.activity.user;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseFragment;
import com.dorvano.cefubao.bean.UserInfoResult;
import com.dorvano.cefubao.bean.entity.UMLoginCom;
import com.dorvano.cefubao.event.LoginStateEvent;
import com.dorvano.cefubao.util.ToastUtil;
import com.dorvano.cefubao.util.UmengUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Locale;
import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * Third-party sign-in: one button per platform. The platform's account (uid, nick, picture) is
 * sent to the server, and the user it answers with becomes the signed-in user.
 */
public class LoginFragment extends BaseFragment {

    /**
     * Implemented by a host activity that wants to know how the sign-in ended.
     */
    public interface OnLoginCallBack {
        void onLoginCallBack(boolean success);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @OnClick({R.id.btn_login_qq, R.id.btn_login_weixin, R.id.btn_login_sina})
    void onClicks(View v) {
        switch (v.getId()) {
            case R.id.btn_login_qq:
                login(SHARE_MEDIA.QQ);
                break;
            case R.id.btn_login_weixin:
                login(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.btn_login_sina:
                login(SHARE_MEDIA.SINA);
                break;
        }
    }

    /**
     * Authorizes with the platform, then reads the account's info and sends it to the server.
     */
    private void login(SHARE_MEDIA platform) {
        UmengUtil.doOauthVerify(mContext, platform, false, new UmengUtil.OnDoOauthVerifyCallback() {
            @Override
            public void callback(Bundle values, final SHARE_MEDIA platform) {
                UmengUtil.getPlatformInfo(mContext, platform, new UmengUtil.OnGetPlatformInfoCallback() {
                    @Override
                    public void callback(int status, Map<String, Object> info) {
                        if (status != 200 || info == null) {
                            ToastUtil.show(mContext, R.string.login_fail);
                            return;
                        }
                        // WeChat names the fields its own way; Weibo and QQ share theirs.
                        boolean weixin = platform == SHARE_MEDIA.WEIXIN;
                        UMLoginCom login = new UMLoginCom();
                        login.setUsername(valueOf(info, weixin ? "openid" : "uid"));
                        login.setNickname(valueOf(info, weixin ? "nickname" : "screen_name"));
                        login.setHead(valueOf(info, weixin ? "headimgurl" : "profile_image_url"));
                        login.setPlatformtype(platform.name().toLowerCase(Locale.US));
                        showLoading(true);
                        getRequestAdapter().userLogin(login);
                    }
                });
            }
        });
    }

    private static String valueOf(Map<String, Object> info, String key) {
        Object value = info.get(key);
        return value == null ? null : value.toString();
    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what) {
            case 20:
                showLoading(false);
                UserInfoResult result = (UserInfoResult) msg.obj;
                if (result != null && result.getRet() == 0 && result.getData() != null) {
                    App.get().getSharedUtil().setUserInfo(result.getData());
                    EventBus.getDefault().post(new LoginStateEvent(true));
                    onLoginEnd(true);
                } else {
                    // A null result has already been reported by the request adapter.
                    if (result != null) {
                        ToastUtil.show(mContext, result.getMsg());
                    }
                    onLoginEnd(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * A host implementing OnLoginCallBack decides what follows. Shown as a screen of its own
     * (ContainerActivity), the screen closes once signed in; as the user tab's child, the tab
     * swaps itself on the LoginStateEvent.
     */
    private void onLoginEnd(boolean success) {
        Activity host = getActivity();
        if (host instanceof OnLoginCallBack) {
            ((OnLoginCallBack) host).onLoginCallBack(success);
        } else if (success && host != null && getParentFragment() == null) {
            host.finish();
        }
    }
}
