/*
 * Tests third-party sign-in. Each of the three buttons picks a SHARE_MEDIA platform, and login
 * then runs two UmengUtil calls in sequence: authorization first, and the user-info request only
 * from inside the authorization callback. mTvInfo is reset at the start of each attempt and every
 * later answer is appended to it, so it shows a log of one attempt.
 */
package com.dorvano.cefubao.test;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.util.UmengUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 第三方登录: authorizes with the chosen platform, then fetches the user's info from it and shows
 * both answers.
 */
public class TestThirdLoginActivity extends BaseActivity {

    @InjectView(R.id.tv_info)
    TextView mTvInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_third_login);
        ButterKnife.inject(this);
        setTitle("第三方登录");
    }

    @OnClick({R.id.btn_sina, R.id.btn_qq, R.id.btn_weixin})
    void onClicks(View v) {
        // The cases match the ids bound to onClicks; any other id does nothing.
        switch (v.getId()) {
            case R.id.btn_sina:
                login(SHARE_MEDIA.SINA);
                break;
            case R.id.btn_qq:
                login(SHARE_MEDIA.QQ);
                break;
            case R.id.btn_weixin:
                login(SHARE_MEDIA.WEIXIN);
                break;
        }
    }

    private void login(final SHARE_MEDIA platform) {
        // setText rather than append, so the log of an earlier attempt is cleared.
        mTvInfo.setText(platform + "\n");
        // QQ's handler needs an Activity, which mContext is.
        UmengUtil.doOauthVerify(mContext, platform, false, new UmengUtil.OnDoOauthVerifyCallback() {
            @Override
            public void callback(Bundle values, SHARE_MEDIA platform) {
                // Bundle.getString gives null when the answer holds no uid, and "uid=null" is then
                // shown.
                mTvInfo.append("授权: uid=" + values.getString("uid") + "\n");
                // The platform handed to this callback, which shadows the outer parameter, is the
                // one used for the info request.
                UmengUtil.getPlatformInfo(mContext, platform, new UmengUtil.OnGetPlatformInfoCallback() {
                    @Override
                    public void callback(int status, Map<String, Object> info) {
                        // Status 200 with the user's info; anything else is shown as it came.
                        mTvInfo.append("status=" + status + "\n");
                        if (status == 200 && info != null) {
                            for (Map.Entry<String, Object> entry : info.entrySet()) {
                                mTvInfo.append(entry.getKey() + "=" + entry.getValue() + "\n");
                            }
                        }
                    }
                });
            }
        });
    }

}
