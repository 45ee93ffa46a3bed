/*
 * Binds the capture layout's preview surface and seek-background image into the activity's fields,
 * and routes clicks on the cancel image to onCancelClick. reset clears the two view fields but
 * leaves the click listener in place.
 */
package com.dorvano.cefubao.activity.skin.capture;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class CaptureActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CaptureActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.preview_view, "field 'mPreviewView'");
    target.mPreviewView = (SurfaceView) view;
    view = finder.findRequiredView(source, R.id.iv_seek_bg, "field 'mSeekBg'");
    target.mSeekBg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_cancel, "method 'onCancelClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onCancelClick();
        }
      });
  }

  /**
   * Only the fields are nulled; a later inject finds the views again and replaces the cancel
   * listener.
   */
  public static void reset(CaptureActivity target) {
    target.mPreviewView = null;
    target.mSeekBg = null;
  }
}
