/*
 * Fills every view field of CollectionTopicAdapter.BBSViewHolder from an inflated row, and clears
 * them again. inject takes each id in turn from source through the finder, casts the result to the
 * field's type and stores it. The five skin-score views and three thumbnail views are collected in
 * id order into the holder's two lists. reset sets the same twenty-three fields that inject filled
 * back to null, so afterwards the holder keeps no views.
 */
package com.dorvano.cefubao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class CollectionTopicAdapter$BBSViewHolder$$ViewInjector {
  /**
   * The string after each id names the field being filled. If the view at an id is not of the cast
   * type, the cast throws ClassCastException, so the layout's view types must match the holder's
   * fields.
   */
  public static void inject(ButterKnife.Finder finder, final CollectionTopicAdapter.BBSViewHolder target, Object source) {
    View view;
    view = finder.a(source, R.id.iv_image, "field 'mImageView'");
    target.mImageView = (ImageView) view;
    view = finder.a(source, R.id.iv_avatar, "field 'mAvatarImageView'");
    target.mAvatarImageView = (ImageView) view;
    view = finder.a(source, R.id.tv_item_cosmetic_title, "field 'mTitleTextView'");
    target.mTitleTextView = (TextView) view;
    view = finder.a(source, R.id.tv_item_cosmetic_effect, "field 'mEffectTextView'");
    target.mEffectTextView = (TextView) view;
    view = finder.a(source, R.id.tv_type, "field 'mTypeTextView'");
    target.mTypeTextView = (TextView) view;
    view = finder.a(source, R.id.tv_time, "field 'mTimeTextView'");
    target.mTimeTextView = (TextView) view;
    view = finder.a(source, R.id.tv_visit, "field 'mVisitsTextView'");
    target.mVisitsTextView = (TextView) view;
    view = finder.a(source, R.id.tv_post, "field 'mPostTextView'");
    target.mPostTextView = (TextView) view;
    view = finder.a(source, R.id.tv_from, "field 'mTvFrom'");
    target.mTvFrom = (TextView) view;
    view = finder.a(source, R.id.tv_nick, "field 'mNickTextView'");
    target.mNickTextView = (TextView) view;
    view = finder.a(source, R.id.tv_skin, "field 'mSkinTextView'");
    target.mSkinTextView = (TextView) view;
    view = finder.a(source, R.id.tv_age, "field 'mAgeTextView'");
    target.mAgeTextView = (TextView) view;
    view = finder.a(source, R.id.iv_official, "field 'mOfficialImageView'");
    target.mOfficialImageView = (ImageView) view;
    // mTimeBar, mContentArea and mLayoutSkinScore are plain View fields, so these three results
    // are stored without a cast.
    view = finder.a(source, R.id.layout_time_bar, "field 'mTimeBar'");
    target.mTimeBar = view;
    view = finder.a(source, R.id.layout_content_area, "field 'mContentArea'");
    target.mContentArea = view;
    view = finder.a(source, R.id.layout_author_skin_score, "field 'mLayoutSkinScore'");
    target.mLayoutSkinScore = view;
    view = finder.a(source, R.id.tv_xiao_p_title, "field 'mXiaoPTitle'");
    target.mXiaoPTitle = (TextView) view;
    view = finder.a(source, R.id.iv_level, "field 'mIvLevel'");
    target.mIvLevel = (ImageView) view;
    view = finder.a(source, R.id.layout_image, "field 'mLayoutImage'");
    target.mLayoutImage = (LinearLayout) view;
    view = finder.a(source, R.id.layout_text, "field 'mLayoutText'");
    target.mLayoutText = (LinearLayout) view;
    view = finder.a(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = (TextView) view;
    // The order tv_skin_score_1 to 5 matters: bind fills index i of this list using the i-th
    // author score and the i-th entry of bbs_skin_score.
    target.skinScoreTextViews = ButterKnife.Finder.b(new TextView[]{
      (TextView) finder.a(source, R.id.tv_skin_score_1, "mSkinScoreTextViews"),
      (TextView) finder.a(source, R.id.tv_skin_score_2, "mSkinScoreTextViews"),
      (TextView) finder.a(source, R.id.tv_skin_score_3, "mSkinScoreTextViews"),
      (TextView) finder.a(source, R.id.tv_skin_score_4, "mSkinScoreTextViews"),
      (TextView) finder.a(source, R.id.tv_skin_score_5, "mSkinScoreTextViews")});
    // Likewise, index i here shows image i of the topic's image data, so iv_image_1 to 3 must stay
    // in this order.
    target.imageViews = ButterKnife.Finder.b(new ImageView[]{
      (ImageView) finder.a(source, R.id.iv_image_1, "mIvImages"),
      (ImageView) finder.a(source, R.id.iv_image_2, "mIvImages"),
      (ImageView) finder.a(source, R.id.iv_image_3, "mIvImages")});
  }

  /**
   * After this runs, any bind on the holder throws NullPointerException until inject runs again.
   */
  public static void reset(CollectionTopicAdapter.BBSViewHolder target) {
    target.mImageView = null;
    target.mAvatarImageView = null;
    target.mTitleTextView = null;
    target.mEffectTextView = null;
    target.mTypeTextView = null;
    target.mTimeTextView = null;
    target.mVisitsTextView = null;
    target.mPostTextView = null;
    target.mTvFrom = null;
    target.mNickTextView = null;
    target.mSkinTextView = null;
    target.mAgeTextView = null;
    target.mOfficialImageView = null;
    target.mTimeBar = null;
    target.mContentArea = null;
    target.mLayoutSkinScore = null;
    target.mXiaoPTitle = null;
    target.mIvLevel = null;
    target.mLayoutImage = null;
    target.mLayoutText = null;
    target.mTvContent = null;
    target.skinScoreTextViews = null;
    target.imageViews = null;
  }
}
