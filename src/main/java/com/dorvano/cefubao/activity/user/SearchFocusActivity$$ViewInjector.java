/*
 * Binds SearchFocusActivity's result list, its no-result text and the keyword input into its
 * public fields, and clears them again. inject finds and casts each id through the Finder; reset
 * sets all three fields back to null.
 */
package com.dorvano.cefubao.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class SearchFocusActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dorvano.cefubao.activity.user.SearchFocusActivity target, Object source) {
    View view;
    // The quoted description names the field in the error the Finder reports when this id is
    // missing from the source.
    view = finder.findRequiredView(source, R.id.listfocus, "field 'mListFocus'");
    target.mListFocus = (ListView) view;
    view = finder.findRequiredView(source, R.id.tvwarm, "field 'mTvWarm'");
    target.mTvWarm = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_search_focus, "field 'mEtKeyword'");
    target.mEtKeyword = (EditText) view;
  }

  public static void reset(com.dorvano.cefubao.activity.user.SearchFocusActivity target) {
    target.mListFocus = null;
    target.mTvWarm = null;
    target.mEtKeyword = null;
  }
}
