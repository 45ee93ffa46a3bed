/*
 * Binds the activity's annotated view fields to views found in the given source, and clears them
 * again. inject looks up each id through the finder, casts it to the field's type and stores it;
 * the cancel button also gets a click listener that forwards to onCancelClick. reset sets every
 * bound field back to null.
 */
package com.dorvano.cefubao.activity.skin;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;
import com.mideto.skintest.facedetect.FaceMask;

public class SkinTestActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dorvano.cefubao.activity.skin.SkinTestActivity target, Object source) {
    View view;
    target.mSurfaceView = (SurfaceView) finder.findRequiredView(source, R.id.surfaceview, "field 'mSurfaceView'");
    target.mFaceMask = (FaceMask) finder.findRequiredView(source, R.id.facemask, "field 'mFaceMask'");
    // The description string only feeds the finder's error text if the required view is absent.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClicks'");
    target.mTvCancel = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onCancelClick(view);
        }
      });
    target.mTvHint = (TextView) finder.findRequiredView(source, R.id.tv_hint, "field 'mTvHint'");
    target.mIvBrightness1 = (ImageView) finder.findRequiredView(source, R.id.iv_brightness_1, "field 'mIvBrightness1'");
    target.mIvBrightness2 = (ImageView) finder.findRequiredView(source, R.id.iv_brightness_2, "field 'mIvBrightness2'");
    target.mIvBrightness3 = (ImageView) finder.findRequiredView(source, R.id.iv_brightness_3, "field 'mIvBrightness3'");
  }

  public static void reset(com.dorvano.cefubao.activity.skin.SkinTestActivity target) {
    target.mSurfaceView = null;
    target.mFaceMask = null;
    target.mTvCancel = null;
    target.mTvHint = null;
    target.mIvBrightness1 = null;
    target.mIvBrightness2 = null;
    target.mIvBrightness3 = null;
  }
}
