/*
 * Binds the eleven views of one user row to the matching fields of the adapter's ViewHolder, then
 * clears them again. inject looks up each id under source through finder.findRequiredView and
 * casts the view to its field's type. In ButterKnife that call throws when the id is missing, and
 * its third argument names the field in the error. reset nulls the same eleven fields, so the
 * holder stops referring to the views.
 */
package com.dorvano.cefubao.activity.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.widget.CircleImageView;

public class UserSearchFocusListSimpleAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UserSearchFocusListSimpleAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'mTvNick'");
    target.mTvNick = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_age, "field 'mTvAge'");
    target.mTvAge = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'mTvCommentNum'");
    target.mTvCommentNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_topic_num, "field 'mTvTopicNum'");
    target.mTvTopicNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_follow_num, "field 'mTvFollowNum'");
    target.mTvFollowNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_fans_num, "field 'mTvFansNum'");
    target.mTvFansNum = (TextView) view;
    // The count block is stored as a plain View, so this is the only lookup with no cast and any
    // view type with this id fits.
    view = finder.findRequiredView(source, R.id.layout_count_info, "field 'mCountInfoLayout'");
    target.mCountInfoLayout = view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_attention_option, "field 'mIvAttentionOption'");
    target.mIvAttentionOption = (ImageView) view;
    view = finder.findRequiredView(source, R.id.layout_user_item, "field 'mLayoutUserItem'");
    target.mLayoutUserItem = (RelativeLayout) view;
  }

  /**
   * The fields are nulled in the order inject set them; a field added to inject must also be
   * cleared here.
   */
  public static void reset(UserSearchFocusListSimpleAdapter.ViewHolder target) {
    target.mIvAvatar = null;
    target.mTvNick = null;
    target.mTvAge = null;
    target.mTvCommentNum = null;
    target.mTvTopicNum = null;
    target.mTvFollowNum = null;
    target.mTvFansNum = null;
    target.mCountInfoLayout = null;
    target.mTvTime = null;
    target.mIvAttentionOption = null;
    target.mLayoutUserItem = null;
  }
}
