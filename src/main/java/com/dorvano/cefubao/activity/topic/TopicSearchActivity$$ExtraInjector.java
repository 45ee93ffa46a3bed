/*
 * Copies the required school_id extra from the source into mExtraSchoolId, and throws
 * IllegalStateException when it is missing, so the activity never starts a search without a school
 * id.
 */
package com.dorvano.cefubao.activity.topic;

import com.f2prateek.dart.Dart;

public class TopicSearchActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, TopicSearchActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "school_id");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'school_id' for field 'mExtraSchoolId' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraSchoolId = (String)object;
  }
}
