/*
 * Test screen for choosing a share target. One button clears the chosen platform. The other opens
 * a dialog listing six platforms and stores the pick in mPlatform.
 */
package com.dorvano.cefubao.test;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 第三方分享
 */
public class TestShareActivity extends BaseActivity {

    /**
     * Null means no fixed platform; the field starts as null, and the auto button sets it back to
     * null.
     */
    private SHARE_MEDIA mPlatform = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_share);
        ButterKnife.inject(this);
        setTitle("第三方分享");
    }

    @OnClick({R.id.btn_auto, R.id.btn_manual})
    void onClicks(final View v) {
        switch (v.getId()) {
            case R.id.btn_auto:
                mPlatform = null;
                break;
            case R.id.btn_manual:
                // A new dialog is built from mContext on each press, so every press shows a fresh
                // list.
                final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("选择分享平台");
                // Each item index maps to a SHARE_MEDIA constant by position, so the labels and
                // the switch below must stay in the same order. For example, index 3 gives
                // WEIXIN_CIRCLE.
                builder.setItems(new String[]{"新浪微博", "QQ好友", "微信好友", "微信朋友圈", "QQ空间", "腾讯微博"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        // Indexes outside 0 to 5 leave mPlatform unchanged.
                        switch (which) {
                            case 0:
                                mPlatform = SHARE_MEDIA.SINA;
                                break;
                            case 1:
                                mPlatform = SHARE_MEDIA.QQ;
                                break;
                            case 2:
                                mPlatform = SHARE_MEDIA.WEIXIN;
                                break;
                            case 3:
                                mPlatform = SHARE_MEDIA.WEIXIN_CIRCLE;
                                break;
                            case 4:
                                mPlatform = SHARE_MEDIA.QZONE;
                                break;
                            case 5:
                                mPlatform = SHARE_MEDIA.TENCENT;
                                break;
                            default:
                                break;
                        }
                    }
                });
                builder.create().show();
                break;
            default:
                break;
        }
    }

}
