/*
 * Binds SchoolAdapter.ViewHolder's fields to views in the inflated item row and clears them in
 * reset. Each lookup is required, so a row layout that lacks any of these ids makes inject fail.
 */
package com.dorvano.cefubao.activity.topic;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

// Generated code from Butter Knife. Do not modify!
public class SchoolAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.dorvano.cefubao.activity.topic.SchoolAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_description, "field 'mTvDescription'");
    target.mTvDescription = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_add, "field 'mIvAdd'");
    target.mIvAdd = (android.widget.ImageView) view;
    // The seven image ids become one list in the order declared, so index 0 is iv_image_1 and
    // index 6 is iv_image_7; SchoolAdapter indexes the list in that order.
    target.mIvImages = ButterKnife.Finder.listOf(
        (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_image_1, "mIvImages"), 
        (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_image_2, "mIvImages"), 
        (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_image_3, "mIvImages"), 
        (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_image_4, "mIvImages"), 
        (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_image_5, "mIvImages"), 
        (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_image_6, "mIvImages"), 
        (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_image_7, "mIvImages")
    );
  }

  /**
   * Nulls the four single views and the image list reference; the views themselves are left as
   * they are.
   */
  public static void reset(com.dorvano.cefubao.activity.topic.SchoolAdapter.ViewHolder target) {
    target.mIvAvatar = null;
    target.mTvTitle = null;
    target.mTvDescription = null;
    target.mIvAdd = null;
    target.mIvImages = null;
  }
}
