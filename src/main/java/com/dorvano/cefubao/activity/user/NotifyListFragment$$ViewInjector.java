/*
 * Binds NotifyListFragment's list view and empty-text view from a layout source into its fields,
 * and clears them again. inject looks up and casts each id through the Finder; reset nulls both
 * fields.
 */
package com.dorvano.cefubao.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class NotifyListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dorvano.cefubao.activity.user.NotifyListFragment target, Object source) {
    View view;
    // The quoted description names the target field in the error the Finder reports when this id
    // is missing from the source.
    view = finder.findRequiredView(source, R.id.list_user, "field 'mListView'");
    target.mListView = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'mEmptyTextView'");
    target.mEmptyTextView = (TextView) view;
  }

  public static void reset(com.dorvano.cefubao.activity.user.NotifyListFragment target) {
    target.mListView = null;
    target.mEmptyTextView = null;
  }
}
