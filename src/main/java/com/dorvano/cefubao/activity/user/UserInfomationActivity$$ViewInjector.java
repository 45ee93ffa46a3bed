/*
 * Binds UserInfomationActivity's profile views to its fields and sends clicks on the five editable
 * rows to its onClicks method; reset clears the same fields again. inject runs once per view tree,
 * fetching each id from source through the finder and casting it to the field's type. The text
 * passed with each lookup names the field, and the method where there is one, so that a layout
 * missing that id fails with a message saying which binding broke. Every view field is required,
 * and none is optional.
 */
package com.dorvano.cefubao.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class UserInfomationActivity$$ViewInjector {
  /**
   * target is final so the anonymous listeners below can capture it and call back into the
   * activity after inject returns.
   */
  public static void inject(ButterKnife.Finder finder, final com.dorvano.cefubao.activity.user.UserInfomationActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_avatar, "field 'mAvatarLayout' and method 'onClicks'");
    target.mAvatarLayout = (RelativeLayout) view;
    // The listener passes on the clicked view itself, so onClicks tells the five rows apart by
    // their ids.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_name, "field 'mNameLayout' and method 'onClicks'");
    target.mNameLayout = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_gender, "field 'mGenderLayout' and method 'onClicks'");
    target.mGenderLayout = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_age, "field 'mAgeLayout' and method 'onClicks'");
    target.mAgeLayout = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_skin, "field 'mSkinLayout' and method 'onClicks'");
    target.mSkinLayout = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClicks(p0);
        }
      });
    // From here on the views only display values, so they are bound to fields without any click
    // listener.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mAvatarIv'");
    target.mAvatarIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mNameTv'");
    target.mNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_edit_name, "field 'mEditNameTv'");
    target.mEditNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_edit_gender, "field 'mEditGender'");
    target.mEditGender = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_edit_age, "field 'mEditAge'");
    target.mEditAge = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_edit_skin, "field 'mEditSkin'");
    target.mEditSkin = (TextView) view;
  }

  /**
   * Nulls every field that inject assigned, so the activity keeps no view references; the click
   * listeners stay attached to the views themselves.
   */
  public static void reset(com.dorvano.cefubao.activity.user.UserInfomationActivity target) {
    target.mAvatarLayout = null;
    target.mNameLayout = null;
    target.mGenderLayout = null;
    target.mAgeLayout = null;
    target.mSkinLayout = null;
    target.mAvatarIv = null;
    target.mNameTv = null;
    target.mEditNameTv = null;
    target.mEditGender = null;
    target.mEditAge = null;
    target.mEditSkin = null;
  }
}
