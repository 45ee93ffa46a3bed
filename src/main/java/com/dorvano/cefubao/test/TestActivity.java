/*
 * Debug menu screen. After the layout is set and the views are bound, each button click arrives in
 * onClicks. It switches on the clicked view's id and then opens a test screen through Router,
 * starts an Umeng update check or feedback page, or toasts an online config value.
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
import com.dorvano.cefubao.util.Router;
import com.dorvano.cefubao.util.ToastUtil;
import com.dorvano.cefubao.util.UmengUtil;
import com.umeng.analytics.MobclickAgent;

public class TestActivity extends BaseActivity {

    @InjectView(R.id.textview)
    TextView mTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // Binding has to follow setContentView because it looks views up in the layout just set;
        // it fills mTextView and attaches click listeners for the ids in the @OnClick list.
        ButterKnife.inject(this);
        setTitle("TEST");
    }

    /**
     * Each id listed here gets a listener that calls onClicks; a click only has an effect if the
     * switch below has a case for that id.
     */
    @OnClick({
            R.id.btn_pulltorefresh,
            R.id.btn_update,
            R.id.btn_feedback,
            R.id.btn_online_param,
            R.id.btn_login,
            R.id.btn_share,
            R.id.btn_image_qiniu,
            R.id.btn_image_old,
            R.id.btn_local_cache,
            R.id.btn_home_card,
            R.id.btn_sortlistview,
            R.id.btn_cwac_camera,
            R.id.btn_face_detector_offline,
            R.id.btn_face_plus,
            R.id.btn_camera
    })
    void onClicks(View view) {
        // One handler serves all the buttons, so the view id is the only thing that decides which
        // action runs.
        switch (view.getId()) {
            case R.id.btn_pulltorefresh:
                Router.openTestList(mContext);
                break;

            case R.id.btn_update:
                // Starts the update check on demand rather than waiting for an automatic check;
                // the details live in UmengUtil.
                UmengUtil.checkUpdateManual(mContext);
                break;

            case R.id.btn_feedback:
                UmengUtil.openFeedback(mContext);
                break;

            case R.id.btn_online_param:
                // Reads the online parameter keyed "v2test" from MobclickAgent and toasts whatever
                // comes back without checking it.
                String onLineConfigParams = MobclickAgent.getConfigParams(mContext, "v2test");
                ToastUtil.show(mContext, onLineConfigParams);
                break;

            case R.id.btn_login:
                Router.openTestThirdLogin(mContext);
                break;

            case R.id.btn_share:
                Router.openTestShare(mContext);
                break;

            case R.id.btn_image_qiniu:
                Router.openTestImageChoose(mContext);
                break;

            case R.id.btn_image_old:
                Router.openTestImageChooseOld(mContext);
                break;

            case R.id.btn_local_cache:
                Router.openTestLocalCache(mContext);
                break;

            case R.id.btn_home_card:
                Router.openTestHomeCard(mContext);
                break;

            case R.id.btn_sortlistview:
                Router.openTestSortList(mContext);
                break;

            case R.id.btn_cwac_camera:
                Router.openTestCwacCamera(mContext);
                break;

            case R.id.btn_face_detector_offline:
                Router.openTestFaceDetectorOffline(mContext);
                break;

            case R.id.btn_camera:
                Router.openTestCamera(mContext);
                break;
        }
    }

    /**
     * Needs ButterKnife.inject to have run first, since mTextView is null until it is bound.
     */
    private void initTextView() {
        mTextView.setText("TestActivity");
    }

}
