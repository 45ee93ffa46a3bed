/*
 * Binds four views of the layout to RoomNewActivity's fields and sends clicks on the avatar image
 * and the submit button to the one onClicks method, which tells them apart by view id. reset
 * clears the fields again.
 */
package com.dorvano.cefubao.activity.topic;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class RoomNewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RoomNewActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the layout, and the description string names
    // the field and method in that failure.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onClicks'");
    target.mIvAvatar = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_description, "field 'mEtDescription'");
    target.mEtDescription = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClicks'");
    target.mBtnSubmit = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClicks(p0);
        }
      });
  }

  /**
   * Only the view references are nulled, so the click listeners set in inject stay on the views.
   */
  public static void reset(RoomNewActivity target) {
    target.mIvAvatar = null;
    target.mEtName = null;
    target.mEtDescription = null;
    target.mBtnSubmit = null;
  }
}
