/*
 * Binds the thirteen ChatAdapter.ViewHolder fields to views looked up by id in the given source,
 * and reset sets every one of them back to null. Each lookup is optional, so an id the inflated
 * row lacks leaves its field null instead of failing. This lets one holder class serve several
 * chat row layouts. ChatAdapter.ViewHolder starts it by calling ButterKnife.inject in its
 * constructor.
 */
package com.dorvano.cefubao.activity.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class ChatAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ChatAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.tv_notification);
    target.mTvNotification = (TextView) view;
    view = finder.findOptionalView(source, R.id.tv_time);
    target.mTvTime = (TextView) view;
    view = finder.findOptionalView(source, R.id.iv_avatar);
    target.mIvAvatar = (ImageView) view;
    view = finder.findOptionalView(source, R.id.tv_nick);
    target.mTvNick = (TextView) view;
    view = finder.findOptionalView(source, R.id.pb_loading);
    target.mPbLoading = (ProgressBar) view;
    view = finder.findOptionalView(source, R.id.tv_ack);
    target.mTvAck = (TextView) view;
    view = finder.findOptionalView(source, R.id.tv_content);
    target.mTvContent = (TextView) view;
    view = finder.findOptionalView(source, R.id.layout_image);
    target.mLayoutImage = (RelativeLayout) view;
    view = finder.findOptionalView(source, R.id.iv_image);
    target.mIvImage = (ImageView) view;
    view = finder.findOptionalView(source, R.id.layout_topic);
    target.mLayoutTopic = (LinearLayout) view;
    view = finder.findOptionalView(source, R.id.layout_cosmetic);
    target.mLayoutCosmetic = (LinearLayout) view;
    view = finder.findOptionalView(source, R.id.tv_title);
    target.mTvTitle = (TextView) view;
    view = finder.findOptionalView(source, R.id.tv_summary);
    target.mTvSummary = (TextView) view;
  }

  /**
   * Drops the holder's references to the row's views; inject must run again before the holder is
   * used.
   */
  public static void reset(ChatAdapter.ViewHolder target) {
    target.mTvNotification = null;
    target.mTvTime = null;
    target.mIvAvatar = null;
    target.mTvNick = null;
    target.mPbLoading = null;
    target.mTvAck = null;
    target.mTvContent = null;
    target.mLayoutImage = null;
    target.mIvImage = null;
    target.mLayoutTopic = null;
    target.mLayoutCosmetic = null;
    target.mTvTitle = null;
    target.mTvSummary = null;
  }
}
