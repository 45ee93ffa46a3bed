/*
 * Binds TestCwacCameraActivity. inject stores the view with id surfaceview in mSurfaceView and
 * makes a click on btn_capture call target.onCapture with the clicked view. reset clears
 * mSurfaceView but leaves the button's listener in place.
 */
package com.dorvano.cefubao.test.cwac_camera;

import android.view.SurfaceView;
import android.view.View;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class TestCwacCameraActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TestCwacCameraActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.surfaceview, "field 'mSurfaceView'");
    target.mSurfaceView = (SurfaceView) view;
    view = finder.findRequiredView(source, R.id.btn_capture, "method 'onCapture'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.onCapture(p0);
      }
    });
  }

  public static void reset(TestCwacCameraActivity target) {
    target.mSurfaceView = null;
  }
}
