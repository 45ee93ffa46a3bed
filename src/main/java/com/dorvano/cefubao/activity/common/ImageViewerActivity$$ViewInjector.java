/*
 * Binds ImageViewerActivity's pager and sends clicks on the save text view to onSaveClick.
 * ButterKnife.inject in onCreate runs inject, and reset clears only the pager reference.
 */
package com.dorvano.cefubao.activity.common;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class ImageViewerActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dorvano.cefubao.activity.common.ImageViewerActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = (ViewPager) view;
    // If the layout has no tv_save_image view, this throws instead of leaving the save action
    // unbound.
    view = finder.findRequiredView(source, R.id.tv_save_image, "method 'onSaveClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  public static void reset(com.dorvano.cefubao.activity.common.ImageViewerActivity target) {
    target.mPager = null;
  }
}
