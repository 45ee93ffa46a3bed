/*
 * Binds TestHomeCardActivity's pager: inject looks up the view with id pager in source and stores
 * it in mPager, and reset sets that field back to null.
 */
package com.dorvano.cefubao.test;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class TestHomeCardActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TestHomeCardActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = (ViewPager) view;
  }

  public static void reset(TestHomeCardActivity target) {
    target.mPager = null;
  }
}
