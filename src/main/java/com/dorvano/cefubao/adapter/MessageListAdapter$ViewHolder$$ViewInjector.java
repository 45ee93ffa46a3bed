/*
 * Finds the avatar, nick, time, read-marker and message views of a message row under a source and
 * stores them in MessageListAdapter.ViewHolder, casting the avatar to CircleImageView. reset nulls
 * all five fields.
 */
package com.dorvano.cefubao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.widget.CircleImageView;

public class MessageListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MessageListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'mTvNick'");
    target.mTvNick = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) view;
    // The view with id iv_red fills the field mIv_read; if it is missing, the error names that
    // field.
    view = finder.findRequiredView(source, R.id.iv_red, "field 'mIv_read'");
    target.mIv_read = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_message, "field 'mTvMessage'");
    target.mTvMessage = (TextView) view;
  }

  public static void reset(MessageListAdapter.ViewHolder target) {
    target.mIvAvatar = null;
    target.mTvNick = null;
    target.mTvTime = null;
    target.mIv_read = null;
    target.mTvMessage = null;
  }
}
