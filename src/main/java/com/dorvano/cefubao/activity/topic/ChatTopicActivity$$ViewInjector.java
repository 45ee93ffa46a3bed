/*
 * Looks up the search box and the pull-to-refresh list by view id and assigns them to
 * ChatTopicActivity's fields. findRequiredView gets a field description to use in its error when a
 * view is missing. reset undoes the binding.
 */
package com.dorvano.cefubao.activity.topic;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

// Generated code from Butter Knife. Do not modify!
public class ChatTopicActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final com.dorvano.cefubao.activity.topic.ChatTopicActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search_content, "field 'mEditText'");
    target.mEditText = (EditText) view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = (PullToRefreshListView) view;
  }

  /**
   * Nulls both view fields, so inject must run again before the activity touches them.
   */
  public static void reset(com.dorvano.cefubao.activity.topic.ChatTopicActivity target) {
    target.mEditText = null;
    target.mListView = null;
  }
}
