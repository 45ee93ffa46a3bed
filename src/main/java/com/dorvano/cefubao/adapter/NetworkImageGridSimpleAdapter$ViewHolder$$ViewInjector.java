/*
 * Fills the single image field of a NetworkImageGridSimpleAdapter row holder: inject finds
 * R.id.iv_image in the source view and stores it as an ImageView, and reset sets it back to null.
 */
package com.dorvano.cefubao.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class NetworkImageGridSimpleAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NetworkImageGridSimpleAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage'");
    target.mIvImage = (ImageView) view;
  }

  public static void reset(NetworkImageGridSimpleAdapter.ViewHolder target) {
    target.mIvImage = null;
  }
}
