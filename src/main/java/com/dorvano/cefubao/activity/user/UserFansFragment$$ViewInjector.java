/*
 * Binds the fans list and its empty-state text of UserFansFragment: inject looks up each required
 * view by id and casts it into the fragment's field, and reset sets both fields back to null.
 */
package com.dorvano.cefubao.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class UserFansFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dorvano.cefubao.activity.user.UserFansFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.userstopics_listview, "field 'mListview'");
    target.mListview = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'mEmptyTextView'");
    target.mEmptyTextView = (TextView) view;
  }

  public static void reset(com.dorvano.cefubao.activity.user.UserFansFragment target) {
    target.mListview = null;
    target.mEmptyTextView = null;
  }
}
