/*
 * Copies the required "school_id" intent extra into TopicHistoryActivity.mExtraSchoolId as a
 * String, and throws IllegalStateException when the extra is absent rather than leaving the field
 * null.
 */
package com.dorvano.cefubao.activity.topic;

import com.f2prateek.dart.Dart;

public class TopicHistoryActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, TopicHistoryActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "school_id");
    if (object != null) {
      target.mExtraSchoolId = (java.lang.String) object;
    } else {
      throw new IllegalStateException("Required extra with key 'school_id' for field 'mExtraSchoolId' was not found. If this extra is optional add '@Optional' annotation.");
    }
  }
}
