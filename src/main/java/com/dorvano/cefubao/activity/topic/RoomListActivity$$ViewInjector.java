/*
 * Binds the view with id listview to RoomListActivity.mListView as a PullToRefreshListView. reset
 * nulls that field so the activity no longer holds the view.
 */
package com.dorvano.cefubao.activity.topic;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class RoomListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dorvano.cefubao.activity.topic.RoomListActivity target, Object source) {
    View view;
    // findRequiredView fails rather than returning null, so the layout must contain R.id.listview.
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = (PullToRefreshListView) view;
  }

  public static void reset(com.dorvano.cefubao.activity.topic.RoomListActivity target) {
    target.mListView = null;
  }
}
