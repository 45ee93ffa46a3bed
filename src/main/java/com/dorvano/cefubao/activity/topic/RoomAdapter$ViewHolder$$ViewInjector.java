/*
 * Binds the six views of a room list row to the holder's fields by id and clears them again in
 * reset.
 */
package com.dorvano.cefubao.activity.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

// Generated code from Butter Knife. Do not modify!
public class RoomAdapter$ViewHolder$$ViewInjector {
  /**
   * Each lookup is required, so a row layout missing any of the six ids fails at bind time, and
   * each cast fails if the view at that id has another type.
   */
  public static void inject(ButterKnife.Finder finder, final com.dorvano.cefubao.activity.topic.RoomAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_unread, "field 'mIvUnread'");
    target.mIvUnread = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_description, "field 'mTvDescription'");
    target.mTvDescription = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_user_num, "field 'mTvUserNum'");
    target.mTvUserNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_add, "field 'mIvAdd'");
    target.mIvAdd = (ImageView) view;
  }

  /**
   * Nulls the same six fields that inject set; nothing else is changed.
   */
  public static void reset(com.dorvano.cefubao.activity.topic.RoomAdapter.ViewHolder target) {
    target.mIvAvatar = null;
    target.mTvTitle = null;
    target.mIvUnread = null;
    target.mTvDescription = null;
    target.mTvUserNum = null;
    target.mIvAdd = null;
  }
}
