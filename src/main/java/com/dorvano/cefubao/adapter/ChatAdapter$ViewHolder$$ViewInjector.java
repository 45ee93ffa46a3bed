/*
 * Binds the thirteen view fields of a ChatAdapter row holder. Every lookup is optional, so an id
 * absent from the inflated layout leaves its field null instead of throwing. This lets one holder
 * class serve the send, receive and notification layouts, which need not contain every view.
 */
package com.dorvano.cefubao.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class ChatAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ChatAdapter.ViewHolder target, Object source) {
    View view;
    // Casting a null result is legal, so a missing view simply leaves a null field that callers
    // must not touch for that row type.
    view = finder.findOptionalView(source, R.id.tv_notification);
    target.mTvNotification = (android.widget.TextView) view;
    view = finder.findOptionalView(source, R.id.tv_time);
    target.mTvTime = (android.widget.TextView) view;
    view = finder.findOptionalView(source, R.id.iv_avatar);
    target.mIvAvatar = (android.widget.ImageView) view;
    view = finder.findOptionalView(source, R.id.tv_nick);
    target.mTvNick = (android.widget.TextView) view;
    view = finder.findOptionalView(source, R.id.pb_loading);
    target.mPbLoading = (android.widget.ProgressBar) view;
    view = finder.findOptionalView(source, R.id.tv_ack);
    target.mTvAck = (android.widget.TextView) view;
    view = finder.findOptionalView(source, R.id.tv_content);
    target.mTvContent = (android.widget.TextView) view;
    view = finder.findOptionalView(source, R.id.layout_image);
    target.mLayoutImage = (android.widget.RelativeLayout) view;
    view = finder.findOptionalView(source, R.id.iv_image);
    target.mIvImage = (android.widget.ImageView) view;
    view = finder.findOptionalView(source, R.id.layout_topic);
    target.mLayoutTopic = (android.widget.LinearLayout) view;
    view = finder.findOptionalView(source, R.id.layout_cosmetic);
    target.mLayoutCosmetic = (android.widget.LinearLayout) view;
    view = finder.findOptionalView(source, R.id.tv_title);
    target.mTvTitle = (android.widget.TextView) view;
    view = finder.findOptionalView(source, R.id.tv_summary);
    target.mTvSummary = (android.widget.TextView) view;
  }

  /**
   * Clears all thirteen fields so the holder keeps no references to the row's views.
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
