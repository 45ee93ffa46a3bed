/*
 * Binds RoomRecentlyActivity's title bar, back button, both pull-to-refresh lists and the two
 * radio buttons from the source. Clicks on back, search and both radio buttons all go to the
 * activity's single onClicks method, which tells them apart by view id.
 */
package com.dorvano.cefubao.activity.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

// Generated code from Butter Knife. Do not modify!
public class RoomRecentlyActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RoomRecentlyActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_title, "field 'mLayoutTitle'");
    target.mLayoutTitle = (RelativeLayout) view;
    // findRequiredView gets a description only for its error message, so a layout without this id
    // fails here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClicks'");
    target.mIvBack = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lv_recently, "field 'mLvRecently'");
    target.mLvRecently = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.lv_my, "field 'mLvMy'");
    target.mLvMy = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onClicks'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_recently, "method 'onClicks'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_my, "method 'onClicks'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClicks(p0);
        }
      });
    // Both radio buttons are looked up again to build mRbs with recent first and mine second, and
    // the activity relies on that order through get(0) and get(1).
    target.mRbs = ButterKnife.Finder.listOf(
        (RadioButton) finder.findRequiredView(source, R.id.rb_recently, "mRbs"), 
        (RadioButton) finder.findRequiredView(source, R.id.rb_my, "mRbs")
    );
  }

  /**
   * Nulls the five fields that inject set; the click listeners that inject attached stay on the
   * views.
   */
  public static void reset(RoomRecentlyActivity target) {
    target.mLayoutTitle = null;
    target.mIvBack = null;
    target.mLvRecently = null;
    target.mLvMy = null;
    target.mRbs = null;
  }
}
