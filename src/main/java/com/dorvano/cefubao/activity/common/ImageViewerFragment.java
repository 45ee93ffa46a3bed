/*
 * Serves as one pager page. It inflates a layout with an image view and a loading bar, then
 * onViewCreated binds them, reads its address from the arguments and starts loading it into the
 * image view through PicassoUtil. A tap on the image closes the hosting activity.
 * ImageViewerActivity reads mIvPhotoview directly to save the picture that is shown.
 */
package com.dorvano.cefubao.activity.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseFragment;
import com.dorvano.cefubao.util.PicassoUtil;
import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.squareup.picasso.Target;

/**
 * 图片浏览Fragment
 */
public class ImageViewerFragment extends BaseFragment {

    @InjectView(R.id.iv_photoview)
    ImageView mIvPhotoview;
    @InjectView(R.id.pb_loading)
    ProgressBar mProgressBar;
    @InjectExtra(INTENT_IMAGE_URL)
    String mImageUrl;

    private Target mTarget;
    public final static String INTENT_IMAGE_URL = "intent_image_url";

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image_viewer, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);
        // ImageViewerActivity's adapter sets these arguments; without them mImageUrl stays null
        // and that null is passed on to PicassoUtil.display.
        Bundle bundle = getArguments();
        if (bundle != null) {
            Dart.inject(this, bundle);
        }


        PicassoUtil.display(mContext, mImageUrl, mIvPhotoview);
        mIvPhotoview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });
    }
}
