/*
 * Last page of the pre-test guide. Neither choice is wrong here: the first image leaves the guide
 * for the skin test, and the second opens a help video through Router. Each tap logs a UmengUtil
 * event first. mContext and mActivity come from BaseFragment.
 */
package com.dorvano.cefubao.activity.skin.guide;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseFragment;
import com.dorvano.cefubao.util.Router;
import com.dorvano.cefubao.util.UmengUtil;

/**
 * description ： 肌肤检测前引导页 - 4
 */

public class SkinGuide4Fragment extends BaseFragment {
    @InjectView(R.id.iv_select_1)
    ImageView mIvSelect1;
    @InjectView(R.id.iv_select_2)
    ImageView mIvSelect2;

    public SkinGuide4Fragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The null root leaves the view parentless, which the pager adapter checks before adding
        // it to the pager.
        View view = inflater.inflate(R.layout.fragment_skin_guide_4, null);
        ButterKnife.inject(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @OnClick({R.id.iv_select_1, R.id.iv_select_2})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_select_1: // 选项 - 1
                UmengUtil.onEvent(mContext,"skintest_introjumpvideo");
                Router.openSkinTest(mContext);
                // Finishing takes the guide activity off the back stack, so going back from the
                // skin test does not return to these pages. overridePendingTransition is called
                // right after finish so the exit uses the two slide animations.
                mActivity.finish();
                mActivity.overridePendingTransition(R.anim.activity_slide_right_in, R.anim.activity_slide_left_out);
                break;
            case R.id.iv_select_2: // 选项 - 2
                UmengUtil.onEvent(mContext,"skintest_playhelpvideo");
                // 播放帮助视频
                Router.openHelpVideo(mContext);
                break;
        }
    }
}
