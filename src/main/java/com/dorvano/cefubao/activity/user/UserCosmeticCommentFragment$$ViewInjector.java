/*
 * Binds the pull-to-refresh list and the empty-state text of UserCosmeticCommentFragment from an
 * inflated view: inject looks up each required view by id and casts it into the fragment's field,
 * and reset sets both fields back to null.
 */
package com.dorvano.cefubao.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class UserCosmeticCommentFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dorvano.cefubao.activity.user.UserCosmeticCommentFragment target, Object source) {
    View view;
    // The quoted description names the field in the error raised when the id is not found.
    view = finder.findRequiredView(source, R.id.listview, "field 'mListview'");
    target.mListview = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'mTvEmpty'");
    target.mTvEmpty = (TextView) view;
  }

  public static void reset(com.dorvano.cefubao.activity.user.UserCosmeticCommentFragment target) {
    target.mListview = null;
    target.mTvEmpty = null;
  }
}
