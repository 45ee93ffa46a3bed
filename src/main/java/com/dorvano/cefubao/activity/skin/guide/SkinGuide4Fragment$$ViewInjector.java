/*
 * Connects SkinGuide4Fragment's two option images, mIvSelect1 and mIvSelect2, to the views with
 * ids iv_select_1 and iv_select_2, and sends their clicks to the fragment's onClick. reset nulls
 * both fields.
 */
package com.dorvano.cefubao.activity.skin.guide;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class SkinGuide4Fragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SkinGuide4Fragment target, Object source) {
    View view;
    // The cast expects iv_select_1 to be an ImageView or a subclass in the layout. Otherwise a
    // ClassCastException is thrown here.
    view = finder.findRequiredView(source, R.id.iv_select_1, "field 'mIvSelect1' and method 'onClick'");
    target.mIvSelect1 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_select_2, "field 'mIvSelect2' and method 'onClick'");
    target.mIvSelect2 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(SkinGuide4Fragment target) {
    target.mIvSelect1 = null;
    target.mIvSelect2 = null;
  }
}
