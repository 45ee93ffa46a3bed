/*
 * Binds the topic fragment's views: inject looks up the required list and the empty-state text
 * view and stores them in mListview and mEmptyTextView, and reset sets both fields back to null.
 */
package com.dorvano.cefubao.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class UserTopicFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UserTopicFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.userstopics_listview, "field 'mListview'");
    target.mListview = (PullToRefreshListView) view;
    // The empty-state view is also required; a layout without tv_empty fails here, even though the
    // list was found.
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'mEmptyTextView'");
    target.mEmptyTextView = (TextView) view;
  }

  public static void reset(UserTopicFragment target) {
    target.mListview = null;
    target.mEmptyTextView = null;
  }
}
