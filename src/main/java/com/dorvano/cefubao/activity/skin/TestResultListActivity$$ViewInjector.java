/*
 * Binds the ListView of TestResultListActivity by id, failing if it is missing, and clears the
 * field again on reset.
 */
package com.dorvano.cefubao.activity.skin;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class TestResultListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, TestResultListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mListView'");
    target.mListView = (ListView) view;
  }

  public static void reset(TestResultListActivity target) {
    target.mListView = null;
  }
}
