/*
 * Copies the required "name" intent extra into SchoolNewActivity.mExtraName when Dart.inject runs,
 * and throws IllegalStateException if the extra is absent, so the field is never left null.
 */
package com.dorvano.cefubao.activity.topic;

import com.f2prateek.dart.Dart;

public class SchoolNewActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final com.dorvano.cefubao.activity.topic.SchoolNewActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "name");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'name' for field 'mExtraName' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraName = (java.lang.String) object;
  }
}
