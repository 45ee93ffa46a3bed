/*
 * Finds each view of a UserSimpleAdapter.ViewHolder within a row and assigns it to the matching
 * holder field, and later releases them. The adapter reads these fields only after inject has
 * filled them.
 */
package com.dorvano.cefubao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.widget.CircleImageView;

public class UserSimpleAdapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView throws, per ButterKnife, when source has no view with the given id, naming
   * the field in its message. Each cast requires the layout's view at that id to have the cast
   * type.
   */
  public static void inject(ButterKnife.Finder finder, final UserSimpleAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    // The avatar id must refer to a CircleImageView, or a subclass of it, in the row layout.
    target.mIvAvatar = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'mTvNick'");
    target.mTvNick = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_skin, "field 'mTvSkin'");
    target.mTvSkin = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_age, "field 'mTvAge'");
    target.mTvAge = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_author_data, "field 'mLayoutAuthorData'");
    target.mLayoutAuthorData = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_message, "field 'mTvMessage'");
    target.mTvMessage = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_author, "field 'mLayoutAuthor'");
    target.mLayoutAuthor = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'mTvCommentNum'");
    target.mTvCommentNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_topic_num, "field 'mTvTopicNum'");
    target.mTvTopicNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_follow_num, "field 'mTvFollowNum'");
    target.mTvFollowNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_fans_num, "field 'mTvFansNum'");
    target.mTvFansNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_count_info, "field 'mCountInfoLayout'");
    // Stored without a cast, so any View type is accepted for the count-info container.
    target.mCountInfoLayout = view;
    view = finder.findRequiredView(source, R.id.layout_author_skin_score, "field 'mLayoutSkinScore'");
    target.mLayoutSkinScore = view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_attention_option, "field 'mIvAttentionOption'");
    target.mIvAttentionOption = (ImageView) view;
    // Builds the score list from five separate lookups in id order 1 to 5. The adapter writes
    // label i into element i, so the position here decides where each score appears.
    target.mSkinScoreTextViews = ButterKnife.Finder.listOf(
      (TextView) finder.findRequiredView(source, R.id.tv_skin_score_1, "mSkinScoreTextViews"), 
      (TextView) finder.findRequiredView(source, R.id.tv_skin_score_2, "mSkinScoreTextViews"), 
      (TextView) finder.findRequiredView(source, R.id.tv_skin_score_3, "mSkinScoreTextViews"), 
      (TextView) finder.findRequiredView(source, R.id.tv_skin_score_4, "mSkinScoreTextViews"), 
      (TextView) finder.findRequiredView(source, R.id.tv_skin_score_5, "mSkinScoreTextViews")    );
  }

  /**
   * Nulls each field inject set, dropping the holder's references to the row views.
   */
  public static void reset(UserSimpleAdapter.ViewHolder target) {
    target.mIvAvatar = null;
    target.mTvNick = null;
    target.mTvSkin = null;
    target.mTvAge = null;
    target.mLayoutAuthorData = null;
    target.mTvMessage = null;
    target.mLayoutAuthor = null;
    target.mTvCommentNum = null;
    target.mTvTopicNum = null;
    target.mTvFollowNum = null;
    target.mTvFansNum = null;
    target.mCountInfoLayout = null;
    target.mLayoutSkinScore = null;
    target.mTvTime = null;
    target.mIvAttentionOption = null;
    target.mSkinScoreTextViews = null;
  }
}
