/*
 * Binds UserPointFragment's pull-to-refresh list from the inflated view to mListview, and reset
 * nulls that field again. The lookup is required, so a layout without R.id.listview fails with a
 * message naming the field.
 */
package com.dorvano.cefubao.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class UserPointFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.dorvano.cefubao.activity.user.UserPointFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListview'");
    target.mListview = (PullToRefreshListView) view;
  }

  public static void reset(com.dorvano.cefubao.activity.user.UserPointFragment target) {
    target.mListview = null;
  }
}
