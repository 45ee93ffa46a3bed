/*
 * Binds the stone fragment's view: inject looks up the required listview and stores it in
 * mListview, and reset clears it so the fragment no longer holds the view.
 */
package com.dorvano.cefubao.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class UserStoneFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UserStoneFragment target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the layout lacks this id; the string
    // names the field in that failure.
    view = finder.findRequiredView(source, R.id.listview, "field 'mListview'");
    target.mListview = (PullToRefreshListView) view;
  }

  public static void reset(UserStoneFragment target) {
    target.mListview = null;
  }
}
