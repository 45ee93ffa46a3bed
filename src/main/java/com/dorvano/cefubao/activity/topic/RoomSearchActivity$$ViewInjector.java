/*
 * Binds RoomSearchActivity's view fields to the views with matching ids in the source and connects
 * the new-room button to onBtnNewRoom; reset clears those fields again. inject must run after the
 * layout is set, because every lookup is required and fails when its id is absent.
 */
package com.dorvano.cefubao.activity.topic;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

// Generated code from Butter Knife. Do not modify!
public class RoomSearchActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dorvano.cefubao.activity.topic.RoomSearchActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search_content, "field 'mEtKey'");
    target.mEtKey = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.layout_result_data, "field 'mLayoutResultData'");
    target.mLayoutResultData = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = (com.handmark.pulltorefresh.library.PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.layout_result_null, "field 'mLayoutResultNull'");
    target.mLayoutResultNull = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'mTvNoData'");
    target.mTvNoData = (android.widget.TextView) view;
    // The one button view is both stored in mBtnNewRoom and given the click listener, so a tap
    // reaches onBtnNewRoom through the final target captured here.
    view = finder.findRequiredView(source, R.id.btn_new_room, "field 'mBtnNewRoom' and method 'onBtnNewRoom'");
    target.mBtnNewRoom = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onBtnNewRoom();
        }
      });
  }

  /**
   * Sets every bound field back to null so the activity drops its view references; the click
   * listener set in inject stays on the view.
   */
  public static void reset(com.dorvano.cefubao.activity.topic.RoomSearchActivity target) {
    target.mEtKey = null;
    target.mLayoutResultData = null;
    target.mListView = null;
    target.mLayoutResultNull = null;
    target.mTvNoData = null;
    target.mBtnNewRoom = null;
  }
}
