/*
 * Binds the activity's pull-to-refresh list from its layout on inject and sets the field back to
 * null on reset.
 */
package com.dorvano.cefubao.activity.topic;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

// Generated code from Butter Knife. Do not modify!
public class ChatUserApplyActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dorvano.cefubao.activity.topic.ChatUserApplyActivity target, Object source) {
    View view;
    // findRequiredView throws when the layout has no R.id.listview, naming mListView in the
    // message.
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = (PullToRefreshListView) view;
  }

  public static void reset(com.dorvano.cefubao.activity.topic.ChatUserApplyActivity target) {
    target.mListView = null;
  }
}
