/*
 * Binds ChatActivity's layout views to its fields and wires their click listeners; ChatActivity
 * calls it through ButterKnife.inject(this) in onCreate. Each lookup uses findRequiredView, whose
 * description string names the field or method that needed the missing id. Eight views are stored
 * in fields, and four of those also forward clicks to no-argument handlers. Six item views are not
 * stored; they pass the clicked view to onTvItems, which tells them apart by id. reset nulls the
 * eight fields again.
 */
package com.dorvano.cefubao.activity.topic;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class ChatActivity$$ViewInjector {
  /**
   * target is final because every anonymous listener below captures it and calls back into the
   * activity later.
   */
  public static void inject(ButterKnife.Finder finder, final ChatActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_chat, "field 'mLvChat'");
    // Each cast assumes the layout declares the matching widget type; a different type at that id
    // throws ClassCastException during inject.
    target.mLvChat = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent' and method 'onEtContent'");
    target.mEtContent = (EditText) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onEtContent();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_emoji, "field 'mIvEmoji' and method 'onIvEmoji'");
    target.mIvEmoji = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onIvEmoji();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onIvMore'");
    target.mIvMore = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onIvMore();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onTvSend'");
    target.mTvSend = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onTvSend();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_emoji, "field 'mLayoutEmoji'");
    target.mLayoutEmoji = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.layout_more, "field 'mLayoutMore'");
    target.mLayoutMore = (LinearLayout) view;
    // The one view variable is reused for each item; these six share onTvItems and pass p0, so
    // adding an item here needs a matching case in its switch.
    view = finder.findRequiredView(source, R.id.tv_image, "method 'onTvItems'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onTvItems(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_camera, "method 'onTvItems'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onTvItems(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_photo, "method 'onTvItems'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onTvItems(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_cosmetic, "method 'onTvItems'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onTvItems(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_topic, "method 'onTvItems'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onTvItems(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_topic_new, "method 'onTvItems'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onTvItems(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners set in inject stay on the views, so they
   * still call the target if those views remain in use.
   */
  public static void reset(ChatActivity target) {
    target.mLvChat = null;
    target.mEtContent = null;
    target.mIvEmoji = null;
    target.mIvMore = null;
    target.mTvSend = null;
    target.mLayoutEmoji = null;
    target.mViewPager = null;
    target.mLayoutMore = null;
  }
}
