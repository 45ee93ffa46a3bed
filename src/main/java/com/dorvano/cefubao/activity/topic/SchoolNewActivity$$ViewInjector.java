/*
 * Binds SchoolNewActivity's avatar image and its name and description fields to their views when
 * ButterKnife.inject runs, and sends avatar taps to onIvAvatar. inject must run after the content
 * view is set, because findRequiredView fails when an id is missing, and reset clears all three
 * references.
 */
package com.dorvano.cefubao.activity.topic;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class SchoolNewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dorvano.cefubao.activity.topic.SchoolNewActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onIvAvatar'");
    target.mIvAvatar = (ImageView) view;
    // The listener keeps the final target and calls onIvAvatar on every tap of the avatar.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onIvAvatar();
        }
      });
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_description, "field 'mEtDescription'");
    target.mEtDescription = (EditText) view;
  }

  public static void reset(com.dorvano.cefubao.activity.topic.SchoolNewActivity target) {
    target.mIvAvatar = null;
    target.mEtName = null;
    target.mEtDescription = null;
  }
}
