/*
 * Binds the pull-to-refresh list view from the layout into the activity's field, and reset clears
 * that field again.
 */
package com.dorvano.cefubao.activity.topic;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class SchoolUserActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SchoolUserActivity target, Object source) {
    View view;
    // The description string names the field in the error raised when the id is absent.
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = (com.handmark.pulltorefresh.library.PullToRefreshListView)view;
  }

  public static void reset(SchoolUserActivity target) {
    target.mListView = null;
  }
}
