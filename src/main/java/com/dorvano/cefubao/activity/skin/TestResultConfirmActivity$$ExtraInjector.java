/*
 * Copies the photo path and part name from the launching intent into TestResultConfirmActivity
 * before it uses them. A missing extra throws IllegalStateException naming its key, and a value of
 * another type fails at the String cast.
 */
package com.dorvano.cefubao.activity.skin;

import com.f2prateek.dart.Dart;

public class TestResultConfirmActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, TestResultConfirmActivity target, Object source) {
    Object extra;
    extra = finder.getExtra(source, TestResultConfirmActivity.TAKE_FILE);
    if (extra == null) {
      throw new IllegalStateException(
        "Required extra with key 'take_file' for field 'mImageFile' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mImageFile = (String)extra;
    extra = finder.getExtra(source, "intent_part");
    if (extra == null) {
      throw new IllegalStateException(
        "Required extra with key 'intent_part' for field 'mPart' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mPart = (String)extra;
  }
}
