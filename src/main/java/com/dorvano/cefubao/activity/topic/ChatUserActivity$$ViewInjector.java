/*
 * Finds the required pull-to-refresh list by id and assigns it to ChatUserActivity.mListView;
 * findRequiredView reports the field name if the view is missing.
 */
package com.dorvano.cefubao.activity.topic;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

// Generated code from Butter Knife. Do not modify!
public class ChatUserActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final com.dorvano.cefubao.activity.topic.ChatUserActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = (PullToRefreshListView) view;
  }

  /**
   * Drops the list reference, so inject must run again before mListView is used.
   */
  public static void reset(com.dorvano.cefubao.activity.topic.ChatUserActivity target) {
    target.mListView = null;
  }
}
