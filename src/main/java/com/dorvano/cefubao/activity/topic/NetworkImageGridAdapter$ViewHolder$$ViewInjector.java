/*
 * Binds a grid cell holder's image view by id on inject and sets it back to null on reset.
 */
package com.dorvano.cefubao.activity.topic;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

// Generated code from Butter Knife. Do not modify!
public class NetworkImageGridAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dorvano.cefubao.activity.topic.NetworkImageGridAdapter.ViewHolder target, Object source) {
    View view;
    // Throws, naming mIvImage, when the cell layout has no R.id.iv_image.
    view = finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage'");
    target.mIvImage = (ImageView) view;
  }

  public static void reset(com.dorvano.cefubao.activity.topic.NetworkImageGridAdapter.ViewHolder target) {
    target.mIvImage = null;
  }
}
