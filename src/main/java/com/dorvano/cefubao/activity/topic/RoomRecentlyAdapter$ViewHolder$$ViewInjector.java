/*
 * Binds the recent row's avatar, title, message and unread views into a
 * RoomRecentlyAdapter.ViewHolder, failing at once if the row lacks any of the four ids; reset
 * nulls the same four fields.
 */
package com.dorvano.cefubao.activity.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

// Generated code from Butter Knife. Do not modify!
public class RoomRecentlyAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, RoomRecentlyAdapter.ViewHolder target, Object source) {
    View view;
    // Each description string is used only in the error raised when that id is missing.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_message, "field 'mTvMessage'");
    target.mTvMessage = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_unread, "field 'mTvUnread'");
    target.mTvUnread = (TextView) view;
  }

  public static void reset(RoomRecentlyAdapter.ViewHolder target) {
    target.mIvAvatar = null;
    target.mTvTitle = null;
    target.mTvMessage = null;
    target.mTvUnread = null;
  }
}
