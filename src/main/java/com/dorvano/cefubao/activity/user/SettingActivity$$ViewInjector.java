/*
 * Binds SettingActivity's views. It looks up the cache-size label and stores it in the target's
 * field, then looks up nine more views by numeric id. Each of those gets a click listener that
 * forwards the clicked view to target.onClicks, which tells them apart by the view's id. inject
 * must run after the activity's content view is set, since every lookup is required and fails when
 * the view is absent; reset only clears the label field and leaves the listeners on their views.
 */
package com.dorvano.cefubao.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class SettingActivity$$ViewInjector {
  /**
   * source is the object searched for views, the activity here; the quoted text names the field or
   * method for the error raised when a required view is missing.
   */
  public static void inject(ButterKnife.Finder finder, final com.dorvano.cefubao.activity.user.SettingActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cache_size, "field 'mTv_clear_size'");
    target.mTv_clear_size = (TextView) view;
    // One local is reused for every lookup; each listener captures the final target rather than
    // the view, so reassigning view later does not change the listeners already set.
    view =  finder.findRequiredView(source, 2131427593, "method 'onClicks'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        )
        {
          target.onClicks(p0);
        }
      });
    view =  finder.findRequiredView(source, 2131427595, "method 'onClicks'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        )
        {
          target.onClicks(p0);
        }
      });
    view =  finder.findRequiredView(source, 2131427597, "method 'onClicks'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        )
        {
          target.onClicks(p0);
        }
      });
    view =  finder.findRequiredView(source, 2131427599, "method 'onClicks'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        )
        {
          target.onClicks(p0);
        }
      });
    view =  finder.findRequiredView(source, 2131427601, "method 'onClicks'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        )
        {
          target.onClicks(p0);
        }
      });
    view =  finder.findRequiredView(source, 2131427603, "method 'onClicks'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        )
        {
          target.onClicks(p0);
        }
      });
    view =  finder.findRequiredView(source, 2131427605, "method 'onClicks'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        )
        {
          target.onClicks(p0);
        }
      });
    view =  finder.findRequiredView(source, 2131427608, "method 'onClicks'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        )
        {
          target.onClicks(p0);
        }
      });
    view =  finder.findRequiredView(source, 2131427479, "method 'onClicks'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        )
        {
          target.onClicks(p0);
        }
      });
  }
  /**
   * Drops only the label reference; the click listeners stay attached to their views.
   */
  public static void reset(com.dorvano.cefubao.activity.user.SettingActivity target) {
    target.mTv_clear_size = null;
  }
}
