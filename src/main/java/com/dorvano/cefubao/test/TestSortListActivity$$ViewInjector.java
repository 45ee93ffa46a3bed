/*
 * Binds the four views of TestSortListActivity. inject finds the filter field, the list, the
 * letter side bar and the dialog text in source by id and casts each to its field's type. reset
 * sets all four fields back to null. Every lookup is required, so the layout must hold all four
 * ids.
 */
package com.dorvano.cefubao.test;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;
import com.mideto.sortlistview.ClearEditText;
import com.mideto.sortlistview.SideBar;

public class TestSortListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TestSortListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.filter_edit, "field 'mClearEditText'");
    target.mClearEditText = (ClearEditText) view;
    view = finder.findRequiredView(source, R.id.lv_sort, "field 'mListView'");
    target.mListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.sidebar, "field 'mSideBar'");
    target.mSideBar = (SideBar) view;
    view = finder.findRequiredView(source, R.id.tv_dialog, "field 'mTvDialog'");
    target.mTvDialog = (TextView) view;
  }

  public static void reset(TestSortListActivity target) {
    target.mClearEditText = null;
    target.mListView = null;
    target.mSideBar = null;
    target.mTvDialog = null;
  }
}
