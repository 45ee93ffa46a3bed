/*
 * Binds the pull-to-refresh list and the empty-state text of the cosmetics collection fragment to
 * its fields, and clears them in reset.
 */
package com.dorvano.cefubao.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class CosmeticsCollectionFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CosmeticsCollectionFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.collection_cosmetics_listview, "field 'mListview'");
    target.mListview = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'mEmptyTextView'");
    target.mEmptyTextView = (TextView) view;
  }

  /**
   * Both fields are nulled so the fragment does not keep views after they are released.
   */
  public static void reset(CosmeticsCollectionFragment target) {
    target.mListview = null;
    target.mEmptyTextView = null;
  }
}
