/*
 * Binds the views of a CaptureV2Activity: the surface view goes into its field, and the capture,
 * cancel and switch buttons each get a listener that passes the clicked view to the activity's
 * single onClicks method, which tells them apart by id. inject needs the layout to be set already,
 * so that the ids can be found.
 */
package com.dorvano.cefubao.activity.skin.capture;

import android.view.SurfaceView;
import android.view.View;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class CaptureV2Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CaptureV2Activity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.surfaceview, "field 'mSurfaceView'");
    target.mSurfaceView = (SurfaceView) view;
    view = finder.findRequiredView(source, R.id.btn_capture, "method 'onClicks'");
    view.setOnClickListener(
      new View.OnClickListener() {
        public void onClick(View p0) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onClicks'");
    view.setOnClickListener(
      new View.OnClickListener() {
        public void onClick(View p0) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_switch, "method 'onClicks'");
    view.setOnClickListener(
      new View.OnClickListener() {
        public void onClick(View p0) {
          target.onClicks(p0);
        }
      });
  }

  /**
   * Clears only the surface field; the click listeners set by inject stay on their views.
   */
  public static void reset(CaptureV2Activity target) {
    target.mSurfaceView = null;
  }
}
