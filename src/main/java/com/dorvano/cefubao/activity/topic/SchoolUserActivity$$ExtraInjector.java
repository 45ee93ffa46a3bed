/*
 * Copies the required school id extra from the given source into the activity's string field.
 */
package com.dorvano.cefubao.activity.topic;

import com.f2prateek.dart.Dart;

public class SchoolUserActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, SchoolUserActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, SchoolUserActivity.EXTRA_SCHOOL_ID);
    // A missing extra stops injection with an exception instead of leaving the field null.
    if (null == object) {
      throw new IllegalStateException("Required extra with key 'school_id' for field 'mExtraSchoolId' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraSchoolId = (java.lang.String)object;
  }
}
