/*
 * Binds the user list and the search field of ChatInviteActivity by id from the source. reset sets
 * both fields back to null so the target stops holding the views.
 */
package com.dorvano.cefubao.activity.topic;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class ChatInviteActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dorvano.cefubao.activity.topic.ChatInviteActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_user, "field 'mListView'");
    target.mListView = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.et_search_content, "field 'mEdBbsSearch'");
    target.mEdBbsSearch = (EditText) view;
  }

  public static void reset(com.dorvano.cefubao.activity.topic.ChatInviteActivity target) {
    target.mListView = null;
    target.mEdBbsSearch = null;
  }
}
