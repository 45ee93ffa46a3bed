/*
 * Binds the thumbnail view and the check mark view of a ViewHolder by id, and both lookups are
 * required. reset sets both fields back to null.
 */
package com.dorvano.cefubao.util.imagechooser;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class ImageGridSimpleAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ImageGridSimpleAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_file_grid_icon, "field 'mImageView'");
    target.mImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_check, "field 'mCheck'");
    target.mCheck = (ImageView) view;
  }

  public static void reset(ImageGridSimpleAdapter.ViewHolder target) {
    target.mImageView = null;
    target.mCheck = null;
  }
}
