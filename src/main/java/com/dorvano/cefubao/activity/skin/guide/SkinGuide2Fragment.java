/*
 * Second page of the pre-test guide, shaped like the first, but here the first image is the
 * correct choice. Each tap logs its own UmengUtil event. The correct tap moves the
 * SkinGuideActivity pager to the third page. The wrong tap shows a toast and vibrates, and the
 * page does not change.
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
import com.dorvano.cefubao.activity.skin.SkinGuideActivity;
import com.dorvano.cefubao.util.CommonUtils;
import com.dorvano.cefubao.util.ToastUtil;
import com.dorvano.cefubao.util.UmengUtil;

/**
 * description ： 肌肤检测前引导页 - 2
 */

public class SkinGuide2Fragment extends BaseFragment {
    @InjectView(R.id.iv_select_1)
    ImageView mIvSelect1;
    @InjectView(R.id.iv_select_2)
    ImageView mIvSelect2;

    public SkinGuide2Fragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The null root means the view is parentless when returned. The pager adapter relies on
        // that when it checks getParent() before adding the view to the pager.
        View view = inflater.inflate(R.layout.fragment_skin_guide_2, null);
        // Fills mIvSelect1 and mIvSelect2 and registers their click listeners. It has to follow
        // inflation, because the lookup searches this view.
        ButterKnife.inject(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @OnClick({R.id.iv_select_1, R.id.iv_select_2})
    void onClick(View view) {
        // The answer order differs from page one: here iv_select_1 advances and iv_select_2 is the
        // error branch.
        switch (view.getId()) {
            case R.id.iv_select_1: // 选项 - 1
                UmengUtil.onEvent(mContext,"skintest_rightfaceangle");
                // 进入下一步
                if (getActivity() instanceof SkinGuideActivity) {
                    ((SkinGuideActivity) getActivity()).mPager.setCurrentItem(2);
                }
                break;
            case R.id.iv_select_2: // 选项 - 2
                UmengUtil.onEvent(mContext,"skintest_errorfaceangle");
                // 错误提示
                ToastUtil.show(mContext, "\u9009\u62e9\u9519\u8bef");
                // Same feedback as the wrong choice on page one. mContext is inherited from
                // BaseFragment.
                CommonUtils.vibrate(mContext, 100L);
                break;
        }
    }
}
