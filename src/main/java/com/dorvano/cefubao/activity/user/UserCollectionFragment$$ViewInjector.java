/*
 * Binds the layout's pull-to-refresh list into UserCollectionFragment.mListview, failing if the id
 * is absent; reset nulls it so the fragment drops the reference.
 */
package com.dorvano.cefubao.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class UserCollectionFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dorvano.cefubao.activity.user.UserCollectionFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListview'");
    target.mListview = (PullToRefreshListView) view;
  }

  public static void reset(com.dorvano.cefubao.activity.user.UserCollectionFragment target) {
    target.mListview = null;
  }
}
