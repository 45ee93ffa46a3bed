/*
 * Binds UserAddressFragment's required pull-to-refresh list from the inflated view passed as
 * source; reset nulls the field so the fragment no longer holds the view.
 */
package com.dorvano.cefubao.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class UserAddressFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dorvano.cefubao.activity.user.UserAddressFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListview'");
    target.mListview = (PullToRefreshListView) view;
  }
  public static void reset(com.dorvano.cefubao.activity.user.UserAddressFragment target) {
    target.mListview = null;
  }
}
