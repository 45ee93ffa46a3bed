/*
 * Connects each view of a topic list row to the matching field of TopicAdapter.BBSViewHolder, and
 * can clear those fields again. inject looks up each id inside source through the ButterKnife
 * finder, casts the view to the field's type and stores it on the holder. reset sets every one of
 * those fields back to null. inject has to run before the holder's fields are read, and reset
 * drops the row's view references once the holder no longer needs them.
 */
package com.dorvano.cefubao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class TopicAdapter$BBSViewHolder$$ViewInjector {
  /**
   * Fills every view field of target from source in one pass. source is whatever root the finder
   * searches, typically the inflated row. A row layout that lacks any listed id stops the binding
   * at that lookup.
   */
  public static void inject(ButterKnife.Finder finder, final TopicAdapter.BBSViewHolder target, Object source) {
    View view;
    // findRequiredView throws when the id cannot be found. The quoted text names the field, so the
    // error message points at the field that failed to bind.
    view = finder.findRequiredView(source, R.id.iv_image, "field 'mImageView'");
    target.mImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mAvatarImageView'");
    target.mAvatarImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_item_cosmetic_title, "field 'mTitleTextView'");
    target.mTitleTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_item_cosmetic_effect, "field 'mEffectTextView'");
    target.mEffectTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTypeTextView'");
    target.mTypeTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTimeTextView'");
    target.mTimeTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_visit, "field 'mVisitsTextView'");
    target.mVisitsTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_post, "field 'mPostTextView'");
    target.mPostTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_from, "field 'mTvFrom'");
    target.mTvFrom = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'mNickTextView'");
    target.mNickTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_skin, "field 'mSkinTextView'");
    target.mSkinTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_age, "field 'mAgeTextView'");
    target.mAgeTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_official, "field 'mOfficialImageView'");
    target.mOfficialImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.layout_time_bar, "field 'mTimeBar'");
    // No cast is needed here or for mContentArea and mLayoutSkinScore, because those three fields
    // are declared as plain View.
    target.mTimeBar = view;
    view = finder.findRequiredView(source, R.id.layout_content_area, "field 'mContentArea'");
    target.mContentArea = view;
    view = finder.findRequiredView(source, R.id.layout_author_skin_score, "field 'mLayoutSkinScore'");
    target.mLayoutSkinScore = view;
    view = finder.findRequiredView(source, R.id.tv_xiao_p_title, "field 'mXiaoPTitle'");
    target.mXiaoPTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_level, "field 'mIvLevel'");
    target.mIvLevel = (ImageView) view;
    view = finder.findRequiredView(source, R.id.layout_image, "field 'mLayoutImage'");
    target.mLayoutImage = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layout_text, "field 'mLayoutText'");
    target.mLayoutText = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = (TextView) view;
    // The list keeps the order of the ids, so index 0 holds tv_skin_score_1 and index 4 holds
    // tv_skin_score_5. The holder relies on this when it pairs score i with view i.
    target.mSkinScoreTextViews = ButterKnife.Finder.listOf(
        (TextView) finder.findRequiredView(source, R.id.tv_skin_score_1, "mSkinScoreTextViews"),
        (TextView) finder.findRequiredView(source, R.id.tv_skin_score_2, "mSkinScoreTextViews"),
        (TextView) finder.findRequiredView(source, R.id.tv_skin_score_3, "mSkinScoreTextViews"),
        (TextView) finder.findRequiredView(source, R.id.tv_skin_score_4, "mSkinScoreTextViews"),
        (TextView) finder.findRequiredView(source, R.id.tv_skin_score_5, "mSkinScoreTextViews"));
    // Three image slots in id order. The holder shows at most this many thumbnails per row.
    target.mIvImages = ButterKnife.Finder.listOf(
        (ImageView) finder.findRequiredView(source, R.id.iv_image_1, "mIvImages"),
        (ImageView) finder.findRequiredView(source, R.id.iv_image_2, "mIvImages"),
        (ImageView) finder.findRequiredView(source, R.id.iv_image_3, "mIvImages"));
  }

  /**
   * Nulls the same fields inject set, including both lists, so the holder no longer holds
   * references to the row's views.
   */
  public static void reset(TopicAdapter.BBSViewHolder target) {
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
    target.mSkinScoreTextViews = null;
    target.mIvImages = null;
  }
}
