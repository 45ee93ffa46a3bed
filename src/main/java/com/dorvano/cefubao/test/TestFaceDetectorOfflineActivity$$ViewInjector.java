/*
 * Binds the three views of TestFaceDetectorOfflineActivity by resource id, and clears them again
 * in reset.
 */
package com.dorvano.cefubao.test;

import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;
import com.mideto.skintest.facedetect.FaceMask;

public class TestFaceDetectorOfflineActivity$$ViewInjector {
  /**
   * findRequiredView fails, quoting the field name, when an id is missing from source. Fields
   * after that one are then left unset.
   */
  public static void inject(ButterKnife.Finder finder, final TestFaceDetectorOfflineActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.surfaceview, "field 'mSurfaceView'");
    target.mSurfaceView = (SurfaceView) view;
    view = finder.findRequiredView(source, R.id.facemask, "field 'mFaceMask'");
    target.mFaceMask = (FaceMask) view;
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'mTvHint'");
    target.mTvHint = (TextView) view;
  }

  /**
   * Nulls the same three fields so the activity drops its view references.
   */
  public static void reset(TestFaceDetectorOfflineActivity target) {
    target.mSurfaceView = null;
    target.mFaceMask = null;
    target.mTvHint = null;
  }
}
