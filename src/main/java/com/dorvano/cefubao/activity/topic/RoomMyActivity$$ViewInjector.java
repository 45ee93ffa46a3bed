/*
 * Binds RoomMyActivity's two pull-to-refresh lists and its two radio buttons from the source. Both
 * buttons get click listeners that forward to onRbs, and both are also gathered into mRbs in
 * declaration order. reset nulls the three injected fields.
 */
package com.dorvano.cefubao.activity.topic;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class RoomMyActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dorvano.cefubao.activity.topic.RoomMyActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_my, "field 'mLvMy'");
    target.mLvMy = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.lv_invite, "field 'mLvInvite'");
    target.mLvInvite = (PullToRefreshListView) view;
    // The same view lookup serves two purposes: it attaches the click handler here and is looked
    // up again for the mRbs list.
    view = finder.findRequiredView(source, R.id.rb_my, "method 'onRbs'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onRbs(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_invite, "method 'onRbs'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onRbs(p0);
        }
      });
    // The list order is rb_my then rb_invite, so index 0 is the own-groups button that onCreate
    // passes to onRbs.
    target.mRbs = ButterKnife.Finder.listOf(
      (RadioButton) finder.findRequiredView(source, R.id.rb_my, "mRbs"), 
      (RadioButton) finder.findRequiredView(source, R.id.rb_invite, "mRbs")
      );
  }

  /**
   * The click listeners set on the buttons are not removed here.
   */
  public static void reset(com.dorvano.cefubao.activity.topic.RoomMyActivity target) {
    target.mLvMy = null;
    target.mLvInvite = null;
    target.mRbs = null;
  }
}
