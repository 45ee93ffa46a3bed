/*
 * Shows one guide image whose resource id comes in the image_id argument. onCreate reads the
 * argument, onCreateView inflates the layout without attaching it, and onViewCreated binds
 * mIvIntro and sets the image, so the id is known by the time the view is ready.
 */
package com.dorvano.cefubao.activity.skin;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseFragment;

public class SkinGuideFragment extends BaseFragment {

    @InjectView(R.id.iv_intro)
    ImageView mIvIntro;

    private int mImageId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments mImageId stays 0.
        if (args != null) {
            mImageId = args.getInt("image_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_skin_guide, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);
        mIvIntro.setImageResource(mImageId);
    }

}
