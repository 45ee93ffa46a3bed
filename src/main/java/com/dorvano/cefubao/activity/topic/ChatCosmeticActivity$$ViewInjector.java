/*
 * Binds the search field and the pull-to-refresh list of ChatCosmeticActivity. inject looks up
 * each required view by id in the source and casts it into the target's field. reset sets both
 * fields back to null so the target stops holding the views.
 */
package com.dorvano.cefubao.activity.topic;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class ChatCosmeticActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dorvano.cefubao.activity.topic.ChatCosmeticActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search_content, "field 'mEditText'");
    target.mEditText = (EditText) view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = (PullToRefreshListView) view;
  }

  public static void reset(com.dorvano.cefubao.activity.topic.ChatCosmeticActivity target) {
    target.mEditText = null;
    target.mListView = null;
  }
}
