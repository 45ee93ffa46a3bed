/*
 * Binds the plain image view, the delete-mode image view and the delete button of a ViewHolder by
 * id. Only iv_image is optional and may be left null. reset clears all three fields to null.
 */
package com.dorvano.cefubao.util.imagechooser;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class ImageFileGridForTopicAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ImageFileGridForTopicAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.iv_image);
    target.mIvImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_image_delete, "field 'mIvImageDelete'");
    target.mIvImageDelete = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete'");
    target.mIvDelete = (ImageView) view;
  }

  public static void reset(ImageFileGridForTopicAdapter.ViewHolder target) {
    target.mIvImage = null;
    target.mIvImageDelete = null;
    target.mIvDelete = null;
  }
}
