/*
 * Copies the required "title" and "url" extras from the source into the two string fields of
 * WebViewActivity. Title is read and checked first, so a missing title throws before url is looked
 * at.
 */
package com.dorvano.cefubao.activity;

import com.f2prateek.dart.Dart;

public class WebViewActivity$$ExtraInjector {
  public static void inject(final Dart.Finder finder, final WebViewActivity target, Object source) {
    Object temp;
    temp = finder.getExtra(source, "title");
    if (temp == null) {
      throw new IllegalStateException("Required extra with key 'title' for field 'mExtraTitle' was not found. If this extra is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the extra exists but is not a String.
    target.mExtraTitle = (String) temp;
    temp = finder.getExtra(source, "url");
    if (temp == null) {
      throw new IllegalStateException("Required extra with key 'url' for field 'mExtraUrl' was not found. If this extra is optional add '@Optional' annotation.");
    }
    // Only reached when both extras were found, so both fields are set or the method has thrown.
    target.mExtraUrl = (String) temp;
  }
}
