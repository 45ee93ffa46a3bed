/*
 * Binds the fragment's image view and loading bar from its inflated view, and throws if either id
 * is missing. reset nulls both references.
 */
package com.dorvano.cefubao.activity.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class ImageViewerFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dorvano.cefubao.activity.common.ImageViewerFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_photoview, "field 'mIvPhotoview'");
    target.mIvPhotoview = (ImageView) view;
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'mProgressBar'");
    target.mProgressBar = (ProgressBar) view;
  }

  public static void reset(com.dorvano.cefubao.activity.common.ImageViewerFragment target) {
    target.mIvPhotoview = null;
    target.mProgressBar = null;
  }
}
