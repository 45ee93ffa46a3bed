/*
 * Finds the eleven row views of a fans list item by id and assigns them to a
 * UserFansListSimpleAdapter.ViewHolder; reset clears them again. Every lookup uses
 * findRequiredView, so an item layout missing any of these ids fails when the holder is injected
 * rather than later, when the adapter binds a row.
 */
package com.dorvano.cefubao.activity.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.widget.CircleImageView;

public class UserFansListSimpleAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, UserFansListSimpleAdapter.ViewHolder target, Object source) {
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
    view = finder.findRequiredView(source, R.id.layout_count_info, "field 'mCountInfoLayout'");
    // The count block is kept as a plain View, so no cast is needed here; the adapter only toggles
    // its visibility.
    target.mCountInfoLayout = view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_attention_option, "field 'mIvAttentionOption'");
    target.mIvAttentionOption = (ImageView) view;
    // The field is spelled mLayoutUserItem; the name must match the declaration in ViewHolder.
    view = finder.findRequiredView(source, R.id.layout_user_item, "field 'mLayoutUserItem'");
    target.mLayoutUserItem = (RelativeLayout) view;
  }

  /**
   * Nulls the same eleven fields that inject fills, so the holder no longer references its row's
   * views.
   */
  public static void reset(UserFansListSimpleAdapter.ViewHolder target) {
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
