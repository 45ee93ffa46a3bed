/*
 * Copies the two required string extras, the school id and the user id, from the launch source
 * onto a SchoolDetailActivity, throwing IllegalStateException naming the key and field when either
 * is absent; each value is cast to String without further checks.
 */
package com.dorvano.cefubao.activity.topic;

import com.f2prateek.dart.Dart;

public class SchoolDetailActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final SchoolDetailActivity target, Object source) {
    Object object;

    object = finder.getExtra(source, "school_id");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'school_id' for field 'mExtraSchoolId' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraSchoolId = (java.lang.String) object;
    object = finder.getExtra(source, "user_id");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'user_id' for field 'mExtraUserId' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraUserId = (java.lang.String) object;
  }
}
