/*
 * Binds the views of TopicDetailActivity's layout to its fields and wires click listeners that
 * forward to the activity's handler methods. ButterKnife.inject in onCreate runs inject, and reset
 * nulls the same fields again. Each lookup goes through findRequiredView, so a layout that lacks
 * one of these ids fails at injection, and the description string names the field or method in the
 * error.
 */
package com.dorvano.cefubao.activity.topic;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class TopicDetailActivity$$ViewInjector {
  /**
   * target is final so the anonymous listeners below can capture it. Because this class calls the
   * handler methods directly from the same package, those methods must not be private.
   */
  public static void inject(ButterKnife.Finder finder, final TopicDetailActivity target, Object source) {
    View view;
    // findRequiredView returns a plain View, and each cast assumes the layout declares the
    // matching widget type; any other type throws ClassCastException here.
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
    view = finder.findRequiredView(source, R.id.btn_submmit, "field 'mBtnSubmit' and method 'onSubmitClick'");
    target.mBtnSubmit = (Button) view;
    // Each listener ignores the clicked view p0 and calls its handler with no arguments.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onSubmitClick();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_added_image, "field 'mIvAddedImage'");
    target.mIvAddedImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_add_pic, "field 'mIvAddPic' and method 'onAddPicClick'");
    target.mIvAddPic = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onAddPicClick();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_add_cosmetic, "field 'mIvAddCosmetic' and method 'onAddCosmeticClick'");
    target.mIvAddCosmetic = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onAddCosmeticClick();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_add, "field 'mLayoutAdd'");
    target.mLayoutAdd = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layout_behind_keyboard, "field 'mLayoutBehindKeyboard'");
    target.mLayoutBehindKeyboard = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layout_bottom_bar, "field 'mLayoutBottomBar'");
    target.mLayoutBottomBar = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.list_topic_detail, "field 'mListView'");
    target.mListView = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.layout_include_cosmetic, "field 'mLayoutCosmetic'");
    target.mLayoutCosmetic = (FrameLayout) view;
    // et_content is the comment box; besides the field it gets a click listener that closes the
    // emoji panel through onEtContent.
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEdContent' and method 'onEtContent'");
    target.mEdContent = (EditText) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onEtContent();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_emoji, "field 'mIvEmoji' and method 'onIvEmoji'");
    target.mIvEmoji = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onIvEmoji();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_emoji, "field 'mLayoutEmoji'");
    target.mLayoutEmoji = (LinearLayout) view;
    // This ViewPager later receives the emoji pages built in initEmoji.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) view;
    // ed_content gets only a click listener and no field, so reset below has nothing to clear for
    // it, yet findRequiredView still demands the id in the layout.
    view = finder.findRequiredView(source, R.id.ed_content, "method 'onEditTextClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onEditTextClick();
        }
      });
  }

  /**
   * Nulls every field that inject set, so the activity drops its view references; click listeners
   * already attached to the views are left in place.
   */
  public static void reset(TopicDetailActivity target) {
    target.mThumbnailsImageView = null;
    target.mTitleTextView = null;
    target.mEffectTextView = null;
    target.mPriceTextView = null;
    target.mRatingBar = null;
    target.mRateTextView = null;
    target.mBtnSubmit = null;
    target.mIvAddedImage = null;
    target.mIvAddPic = null;
    target.mIvAddCosmetic = null;
    target.mLayoutAdd = null;
    target.mLayoutBehindKeyboard = null;
    target.mLayoutBottomBar = null;
    target.mListView = null;
    target.mLayoutCosmetic = null;
    target.mEdContent = null;
    target.mIvEmoji = null;
    target.mLayoutEmoji = null;
    target.mViewPager = null;
  }
}
