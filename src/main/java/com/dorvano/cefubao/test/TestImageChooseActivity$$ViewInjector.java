/*
 * Binds TestImageChooseActivity's text view and image view into its fields. Clicks from the three
 * picture buttons go to its onClicks method, which branches on the clicked view's id. reset nulls
 * both view fields.
 */
package com.dorvano.cefubao.test;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class TestImageChooseActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TestImageChooseActivity target, Object source) {
    View view;
    // Each lookup throws, naming the quoted binding, if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.textview, "field 'mTextView'");
    target.mTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.imageview, "field 'mImageView'");
    // The casts assume textview is a TextView and imageview is an ImageView; any other widget type
    // throws ClassCastException.
    target.mImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.btn_image_choose, "method 'onClicks'");

    // target is final so each listener can capture it and forward the clicked view, whose id
    // onClicks uses to pick the gallery, camera or chooser action.
    view.setOnClickListener(new android.view.View.OnClickListener() {
      public void onClick(View p0) {
        target.onClicks(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.btn_image_choose_media, "method 'onClicks'");

    view.setOnClickListener(new android.view.View.OnClickListener() {
      public void onClick(View p0) {
        target.onClicks(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.btn_image_choose_carema, "method 'onClicks'");

    view.setOnClickListener(new android.view.View.OnClickListener() {
      public void onClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  /**
   * Only the two view fields are cleared; the button listeners stay attached to their views.
   */
  public static void reset(TestImageChooseActivity target) {
    target.mTextView = null;
    target.mImageView = null;
  }
}
