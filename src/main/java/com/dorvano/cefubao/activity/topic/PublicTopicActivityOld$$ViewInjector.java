/*
 * Binds the topic-publishing activity's views by resource id and wires click listeners to its
 * handler methods, and reset clears the same view fields afterwards. Each lookup goes through
 * findRequiredView, so a layout lacking any of these ids fails at bind time instead of leaving a
 * null field. Two views, iv_add_cosmetic and iv_add_pic, get only a click listener and no field.
 */
package com.dorvano.cefubao.activity.topic;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

// Generated code from Butter Knife. Do not modify!
public class PublicTopicActivityOld$$ViewInjector {
  /**
   * The target must already have its content view set, since every id is resolved against source,
   * and the cast after each lookup fails if the layout's view has a different type.
   */
  public static void inject(ButterKnife.Finder finder, final com.dorvano.cefubao.activity.topic.PublicTopicActivityOld target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ed_title, "field 'mEdTitle'");
    target.mEdTitle = (EditText) view;
    view = finder.findRequiredView(source, R.id.ed_content, "field 'mEdContent'");
    target.mEdContent = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_photo, "field 'mTvPhoto' and method 'onTvPhoto'");
    target.mTvPhoto = (TextView) view;
    // The listener ignores the clicked view and calls the handler on the captured target, so the
    // handler takes no argument.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onTvPhoto();
        }
      });
    // The tv_cosmetic view both fills a field and gets a click listener, like tv_photo above.
    view = finder.findRequiredView(source, R.id.tv_cosmetic, "field 'mTvCosmetic' and method 'onTvCosmetic'");
    target.mTvCosmetic = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onTvCosmetic();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_add, "field 'mLayoutAdd'");
    target.mLayoutAdd = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layout_include_cosmetic, "field 'mLayoutCosmetic'");
    // No cast here: mLayoutCosmetic is a plain View, so any view type under this id is accepted.
    target.mLayoutCosmetic = view;
    view = finder.findRequiredView(source, R.id.iv_cosmetic_thumbnails, "field 'mThumbnailsImageView'");
    target.mThumbnailsImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_item_cosmetic_title, "field 'mTitleTextView'");
    target.mTitleTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_item_cosmetic_effect, "field 'mEffectTextView'");
    target.mEffectTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_item_cosmetic_price, "field 'mPriceTextView'");
    target.mPriceTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.rating_bar_item_cosmetic, "field 'mRatingBar'");
    target.mRatingBar = (RatingBar) view;
    view = finder.findRequiredView(source, R.id.tv_item_cosmetic_rate, "field 'mRateTextView'");
    target.mRateTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.grid_image, "field 'mImageGridView'");
    target.mImageGridView = (GridView) view;
    // Only the click binding is made here; the view reference is dropped after setOnClickListener.
    view = finder.findRequiredView(source, R.id.iv_add_cosmetic, "method 'onAddCosmeticClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onAddCosmeticClick();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_add_pic, "method 'onAddPicClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onAddPicClick();
        }
      });
  }

  /**
   * Nulls exactly the thirteen fields set by inject; the click listeners stay attached to their
   * views.
   */
  public static void reset(com.dorvano.cefubao.activity.topic.PublicTopicActivityOld target) {
    target.mEdTitle = null;
    target.mEdContent = null;
    target.mTvPhoto = null;
    target.mTvCosmetic = null;
    target.mLayoutAdd = null;
    target.mLayoutCosmetic = null;
    target.mThumbnailsImageView = null;
    target.mTitleTextView = null;
    target.mEffectTextView = null;
    target.mPriceTextView = null;
    target.mRatingBar = null;
    target.mRateTextView = null;
    target.mImageGridView = null;
  }
}
