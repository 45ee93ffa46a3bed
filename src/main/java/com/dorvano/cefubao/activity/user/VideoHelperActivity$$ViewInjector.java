/*
 * Binds the video activity's views: inject finds the required video view, back button and top bar,
 * stores them in the activity's fields, and sets a click listener on the back button that calls
 * onClickBack. reset nulls the three fields. It does not remove that listener, which still refers
 * to the target.
 */
package com.dorvano.cefubao.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class VideoHelperActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final VideoHelperActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_view, "field 'mVideoView'");
    target.mVideoView = (VideoView) view;
    // The back button is both stored and wired to onClickBack, as the failure text says, so a
    // missing iv_back breaks both.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClickBack'");
    target.mIvBack = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // target is declared final so that this anonymous listener can use it.
          target.onClickBack();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_top_bar, "field 'mLayoutTopBar'");
    target.mLayoutTopBar = (RelativeLayout) view;
  }

  /**
   * Only the fields are cleared; the back button keeps its listener.
   */
  public static void reset(VideoHelperActivity target) {
    target.mVideoView = null;
    target.mIvBack = null;
    target.mLayoutTopBar = null;
  }
}
