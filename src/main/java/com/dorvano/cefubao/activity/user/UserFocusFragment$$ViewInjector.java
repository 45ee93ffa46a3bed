/*
 * Binds UserFocusFragment's pull-to-refresh list and its empty-state label by id, and reset nulls
 * both fields again. inject must run before the fragment touches either field. A missing id fails
 * with the quoted field description.
 */
package com.dorvano.cefubao.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class UserFocusFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dorvano.cefubao.activity.user.UserFocusFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.userstopics_listview, "field 'mListview'");
    target.mListview = (com.handmark.pulltorefresh.library.PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'mEmptyTextView'");
    target.mEmptyTextView = (TextView) view;
  }

  public static void reset(com.dorvano.cefubao.activity.user.UserFocusFragment target) {
    target.mListview = null;
    target.mEmptyTextView = null;
  }
}
