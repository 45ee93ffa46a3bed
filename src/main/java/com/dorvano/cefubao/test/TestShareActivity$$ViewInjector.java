/*
 * Sends clicks on the two share buttons of TestShareActivity to its onClicks method, finding each
 * view by id in source. reset is empty because no view is kept in a field; only listeners are set.
 */
package com.dorvano.cefubao.test;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class TestShareActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TestShareActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_auto, "method 'onClicks'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        View v) {
        target.onClicks(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_manual, "method 'onClicks'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        View v) {
        target.onClicks(v);
      }
    });
  }

  public static void reset(TestShareActivity target) {
  }
}
