/*
 * Copies the tested results list from the launching intent into TestResultListActivity, throwing
 * IllegalStateException when the extra is absent; the raw ArrayList cast leaves element types
 * unchecked.
 */
package com.dorvano.cefubao.activity.skin;

import com.f2prateek.dart.Dart;

import java.util.ArrayList;

public class TestResultListActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, TestResultListActivity target, Object source) {
    Object extra;
    extra = finder.getExtra(source, TestResultListActivity.TEST_RESULT_LIST);
    if (extra == null) {
      throw new IllegalStateException(
        "Required extra with key 'test_result_list' for field 'mList' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mList = (ArrayList)extra;
  }
}
