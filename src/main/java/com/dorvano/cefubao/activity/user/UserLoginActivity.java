/*
 * Hosts the login screen: onCreate places a LoginFragment with a "flag" argument of true into the
 * container layout. onActivityResult passes results on to the social SDK's single-sign-on handler
 * for the "com.umeng.login" service. The activity closes itself once the fragment reports back
 * through onLoginCallBack.
 */
package com.dorvano.cefubao.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.sso.UMSsoHandler;

/**
 * 用户登陆界面
 */
public class UserLoginActivity extends BaseActivity implements LoginFragment.OnLoginCallBack {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_container);

        showActionBar(false);

        LoginFragment fragment = new LoginFragment();
        Bundle data = new Bundle();
        data.putBoolean("flag", true);
        fragment.setArguments(data);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.layout_container, fragment);
        // commitAllowingStateLoss lets the transaction go through even if the activity's state was
        // already saved, at the cost of the change being lost on a restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The SSO handler is looked up by requestCode; a null handler means none matches this
        // request, and the result is left alone here.
        UMSsoHandler ssoHandler = UMServiceFactory.getUMSocialService("com.umeng.login").getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    public void onLoginCallBack(boolean success) {
        // Closes on both success and failure, since the success flag is not checked.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

}
