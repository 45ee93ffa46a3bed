/*
 * Looks up the search field, the empty label and the pull-to-refresh list by id in the source and
 * assigns them to the activity's fields. findRequiredView is used for each, so a layout that lacks
 * any of the three ids fails at injection time.
 */
package com.dorvano.cefubao.activity.topic;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class TopicSearchActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, TopicSearchActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search_content, "field 'mEditText'");
    target.mEditText = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'mTv_empty'");
    target.mTv_empty = (TextView) view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = (PullToRefreshListView) view;
  }

  /**
   * Nulls the same three fields so the activity stops holding its views.
   */
  public static void reset(TopicSearchActivity target) {
    target.mEditText = null;
    target.mTv_empty = null;
    target.mListView = null;
  }
}
