/*
 * Shows the about screen with the app's version name read from the package manager. The view
 * fields are injected right after the layout is set, and the version text is shown only when the
 * lookup succeeds.
 */
package com.dorvano.cefubao.activity.user;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;

public class AboutActivity extends BaseActivity {

    @InjectView(R.id.iv_detail)
    ImageView mIvDetail;

    @InjectView(R.id.tv_version)
    TextView mTvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Must run after setContentView so the ids exist for the injected fields.
        ButterKnife.inject(this);
        setTitle("关于I肌肤");

        // 获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        // getPackageName()是当前应用的包名
        PackageInfo packInfo = null;
        try {
            // Flag 0 asks for basic package info only, which is enough for versionName.
            packInfo = packageManager.getPackageInfo(getPackageName(),0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // If the lookup failed, packInfo stays null and the version line is hidden instead of
        // showing an empty label.
        if (packInfo != null) {

            String version = packInfo.versionName;
            mTvVersion.setText("版本" + version);
            mTvVersion.setVisibility(View.VISIBLE);
        }else{
            mTvVersion.setVisibility(View.GONE);
        }


    }
}
