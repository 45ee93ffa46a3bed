/*
 * Binds the skin-record fragment's views. inject finds the pull-to-refresh list and the
 * empty-state text in the fragment's view and casts them to the fragment's fields. reset sets both
 * fields to null. Neither view gets a listener here.
 */
package com.dorvano.cefubao.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

// Generated code from Butter Knife. Do not modify!
public class UserSkinNoteFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dorvano.cefubao.activity.user.UserSkinNoteFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListview'");
    target.mListview = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'mEmptyTextView'");
    target.mEmptyTextView = (TextView) view;
  }

  public static void reset(com.dorvano.cefubao.activity.user.UserSkinNoteFragment target) {
    target.mListview = null;
    target.mEmptyTextView = null;
  }
}
