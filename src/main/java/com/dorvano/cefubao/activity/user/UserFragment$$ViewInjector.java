/*
 * Binds UserFragment's profile views by id and routes taps on thirteen views to its single
 * onClicks handler. inject looks up each view in the source, stores most of them in the fragment's
 * fields, and attaches a listener where the description names onClicks. reset clears only the
 * stored fields. inject has to run before the fragment reads any of these fields or expects
 * clicks. Otherwise they stay null and no listener exists.
 */
package com.dorvano.cefubao.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class UserFragment$$ViewInjector {
  /**
   * target must be final because the anonymous click listeners below capture it. Each description
   * names the field or method that needed the id, so a missing view reports what it was bound for.
   */
  public static void inject(ButterKnife.Finder finder, final com.dorvano.cefubao.activity.user.UserFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_message, "field 'mIvMessage' and method 'onClicks'");
    target.mIvMessage = (ImageView) view;
    // Every listener in this method passes the tapped view straight to onClicks. onClicks tells
    // the views apart only by getId, so a view bound here for clicks needs a matching case there,
    // or the tap does nothing.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_user_header, "field 'mIvHeader' and method 'onClicks'");
    target.mIvHeader = (com.dorvano.cefubao.widget.CircleImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
    // The views bound from here to mTv_my_skin_msg are stored only. No listener is attached, so
    // tapping them reaches onClicks only if some other bound view handles the touch.
    view = finder.findRequiredView(source, R.id.iv_user_level, "field 'mIvLevel'");
    target.mIvLevel = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvUserName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_user_skin_quality, "field 'mTvSkinQuality'");
    target.mTvSkinQuality = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_focus, "field 'mTvFocus' and method 'onClicks'");
    target.mTvFocus = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_fans, "field 'mTvFans' and method 'onClicks'");
    target.mTvFans = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_point, "field 'mTvPoint' and method 'onClicks'");
    target.mTvPoint = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_stone, "field 'mTvStone' and method 'onClicks'");
    target.mTvStone = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_my_skin_note, "field 'mTvMySkinNote'");
    target.mTvMySkinNote = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_my_collection, "field 'mTvMyCollection'");
    target.mTvMyCollection = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_my_comment, "field 'mComment'");
    target.mComment = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_my_topic, "field 'mTopic'");
    target.mTopic = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_my_group, "field 'mMyGroup'");
    target.mMyGroup = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_my_feedback, "field 'mFeedback'");
    target.mFeedback = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_my_setting, "field 'mSetting'");
    target.mSetting = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_my_skin_msg, "field 'mTv_my_skin_msg'");
    target.mTv_my_skin_msg = (TextView) view;
    // The layout_my_* rows are looked up only to attach their listener and are never stored on the
    // target. That is why reset has no field of theirs to clear.
    view = finder.findRequiredView(source, R.id.layout_my_skin_note, "method 'onClicks'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_my_collection, "method 'onClicks'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_my_comment, "method 'onClicks'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_my_topic, "method 'onClicks'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_my_group, "method 'onClicks'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_my_feedback, "method 'onClicks'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
    // A tap here still goes through onClicks, which returns early without opening settings when
    // the login check reports no signed-in user.
    view = finder.findRequiredView(source, R.id.layout_my_setting, "method 'onClicks'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
  }

  /**
   * Sets every stored field to null so the fragment keeps no view references after its view is
   * gone. The listeners set in inject are left on the views, which still point to the target.
   */
  public static void reset(com.dorvano.cefubao.activity.user.UserFragment target) {
    target.mIvMessage = null;
    target.mIvHeader = null;
    target.mIvLevel = null;
    target.mTvUserName = null;
    target.mTvSkinQuality = null;
    target.mTvFocus = null;
    target.mTvFans = null;
    target.mTvPoint = null;
    target.mTvStone = null;
    target.mTvMySkinNote = null;
    target.mTvMyCollection = null;
    target.mComment = null;
    target.mTopic = null;
    target.mMyGroup = null;
    target.mFeedback = null;
    target.mSetting = null;
    target.mTv_my_skin_msg = null;
  }
}
