/*
 * Binds SkinActivity's camera preview surface, face-mask overlay, face hint image and hint text to
 * its fields by id. No listeners are attached, and reset nulls the same four fields.
 */
package com.dorvano.cefubao.activity.skin;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;
import com.mideto.skintest.facedetect.FaceMask;

public class SkinActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final SkinActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.surfaceview, "field 'mSurfaceView'");
        target.mSurfaceView = (SurfaceView) view;
        view = finder.findRequiredView(source, R.id.facemask, "field 'mFaceMask'");
        // The facemask element is cast to FaceMask, so the layout must declare it as that type.
        target.mFaceMask = (FaceMask) view;
        view = finder.findRequiredView(source, R.id.iv_face_hint, "field 'mIvFaceHint'");
        target.mIvFaceHint = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_hint, "field 'mTvHint'");
        target.mTvHint = (TextView) view;
    }

    public static void reset(SkinActivity target) {
        target.mSurfaceView = null;
        target.mFaceMask = null;
        target.mIvFaceHint = null;
        target.mTvHint = null;
    }
}
