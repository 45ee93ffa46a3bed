/*
 * Binds TopicCollectionFragment's list and empty-state label from the inflated view passed as
 * source; both lookups are required and fail if missing, and reset nulls both fields so the
 * fragment drops its view references.
 */
package com.dorvano.cefubao.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class TopicCollectionFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dorvano.cefubao.activity.user.TopicCollectionFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.collection_listview, "field 'mListview'");
    target.mListview = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'mEmptyTextView'");
    target.mEmptyTextView = (TextView) view;
  }
  public static void reset(com.dorvano.cefubao.activity.user.TopicCollectionFragment target) {
    target.mListview = null;
    target.mEmptyTextView = null;
  }
}
