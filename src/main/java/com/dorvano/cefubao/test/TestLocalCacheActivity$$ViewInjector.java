/*
 * Binds the pull-to-refresh list of TestLocalCacheActivity by id from the given source, failing if
 * the view is absent; reset sets the field back to null.
 */
package com.dorvano.cefubao.test;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class TestLocalCacheActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, TestLocalCacheActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = (PullToRefreshListView) view;
  }

  public static void reset(TestLocalCacheActivity target) {
    target.mListView = null;
  }
}
