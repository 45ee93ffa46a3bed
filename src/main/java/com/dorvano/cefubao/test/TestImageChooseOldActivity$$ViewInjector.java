/*
 * Binds the text and image views of TestImageChooseOldActivity from the given source, and sends
 * clicks on the three picture buttons to its onClicks method; reset clears the two view fields
 * again.
 */
package com.dorvano.cefubao.test;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class TestImageChooseOldActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TestImageChooseOldActivity target, Object source) {
    View view;
    // findRequiredView looks the view up by id in source. The description string names the target
    // member, so a missing view fails with a readable error.
    view = finder.findRequiredView(source, R.id.textview, "field 'mTextView'");
    target.mTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.imageview, "field 'mImageView'");
    target.mImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.btn_image_choose, "method 'onClicks'");
    // target is final so each anonymous listener can capture it. All three buttons share one
    // handler, which tells them apart by view id.
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        View v) {
        target.onClicks(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_image_choose_media, "method 'onClicks'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        View v) {
        target.onClicks(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_image_choose_carema, "method 'onClicks'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        View v) {
        target.onClicks(v);
      }
    });
  }

  public static void reset(TestImageChooseOldActivity target) {
    target.mTextView = null;
    target.mImageView = null;
  }
}
