/*
 * Binds the profile screen's views to fields of a UserProfileActivity and sends their clicks to
 * its onClicks method. inject looks up fourteen views by resource id, casts each to its field's
 * type and stores it. For eight of them it also installs a listener that passes the clicked view
 * to target.onClicks, which tells them apart by id. reset nulls the same fourteen fields. inject
 * must run after the layout is in place, because every lookup here is a required one.
 */
package com.dorvano.cefubao.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.widget.CircleImageView;
import com.dorvano.cefubao.widget.FitListView;

public class UserProfileActivity$$ViewInjector {
  /**
   * The finder resolves each id against source; target is final so each anonymous listener below
   * can capture it.
   */
  public static void inject(ButterKnife.Finder finder, final UserProfileActivity target, Object source) {
    View view;
    // The field named mLayout_Others_Comment is bound to the layout_others_profile id. The
    // description string names the field and method so that a missing view can be reported by
    // them.
    view = finder.findRequiredView(source, R.id.layout_others_profile, "field 'mLayout_Others_Comment' and method 'onClicks'");
    target.mLayout_Others_Comment = (RelativeLayout) view;
    // Every listener in this method does the same thing: it forwards the clicked view unchanged.
    // onClicks must therefore switch on v.getId() to learn which of the eight views fired.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_others_topic, "field 'mLayout_Others_Topic' and method 'onClicks'");
    target.mLayout_Others_Topic = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_profile_left, "field 'mIv_profile_left' and method 'onClicks'");
    target.mIv_profile_left = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
    // Views without a click handler, like this one, are only stored; no listener is set on them.
    view = finder.findRequiredView(source, R.id.iv_message, "field 'mIvMessage'");
    target.mIvMessage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_user_header, "field 'mIvHeader' and method 'onClicks'");
    // The cast throws ClassCastException if the layout's view at this id is not a CircleImageView.
    target.mIvHeader = (CircleImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvUserName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_user_skin_quality, "field 'mTvSkinQuality'");
    target.mTvSkinQuality = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_focus, "field 'mTvFocus' and method 'onClicks'");
    target.mTvFocus = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_fans, "field 'mTvFans' and method 'onClicks'");
    target.mTvFans = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'mTvComment'");
    target.mTvComment = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_topic, "field 'mTvTopic' and method 'onClicks'");
    target.mTvTopic = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_focus, "field 'ivFocus' and method 'onClicks'");
    target.ivFocus = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
    // The two list views get no listener; the activity attaches adapters to them in initData after
    // injection.
    view = finder.findRequiredView(source, R.id.list_others_Comment, "field 'list_others_Comment'");
    target.list_others_Comment = (ListView) view;
    view = finder.findRequiredView(source, R.id.list_others_topics, "field 'list_Others_Topics'");
    target.list_Others_Topics = (FitListView) view;
  }

  /**
   * Clears the same fourteen fields that inject assigns, so the activity keeps no references to
   * the old views. Listeners already set on those views are left as they are.
   */
  public static void reset(UserProfileActivity target) {
    target.mLayout_Others_Comment = null;
    target.mLayout_Others_Topic = null;
    target.mIv_profile_left = null;
    target.mIvMessage = null;
    target.mIvHeader = null;
    target.mTvUserName = null;
    target.mTvSkinQuality = null;
    target.mTvFocus = null;
    target.mTvFans = null;
    target.mTvComment = null;
    target.mTvTopic = null;
    target.ivFocus = null;
    target.list_others_Comment = null;
    target.list_Others_Topics = null;
  }
}
