/*
 * Binds SchoolSearchActivity's search field, result and empty-result layouts, pull-to-refresh
 * list, empty-message text and new-school button to their views when ButterKnife.inject runs. Each
 * lookup uses findRequiredView, so a missing id fails with the field's name in the message. Only
 * the new-school button gets a listener, and it forwards taps to onClicks. reset nulls all six
 * references, so the activity holds no stale views.
 */
package com.dorvano.cefubao.activity.topic;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class SchoolSearchActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dorvano.cefubao.activity.topic.SchoolSearchActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search_content, "field 'mEtKey'");
    target.mEtKey = (EditText) view;
    view = finder.findRequiredView(source, R.id.layout_result_data, "field 'mLayoutResultData'");
    target.mLayoutResultData = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.layout_result_null, "field 'mLayoutResultNull'");
    target.mLayoutResultNull = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'mTvNoData'");
    target.mTvNoData = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_new_school, "field 'mBtnNewSchool' and method 'onClicks'");
    target.mBtnNewSchool = (Button) view;
    // The listener keeps the final target and calls onClicks on every tap.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onClicks();
        }
      });
  }

  public static void reset(com.dorvano.cefubao.activity.topic.SchoolSearchActivity target) {
    target.mEtKey = null;
    target.mLayoutResultData = null;
    target.mListView = null;
    target.mLayoutResultNull = null;
    target.mTvNoData = null;
    target.mBtnNewSchool = null;
  }
}
