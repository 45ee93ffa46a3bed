/*
 * Copies the required "school_id" extra from the source into RoomSearchActivity.mExtraSchoolId as
 * a String; if the extra is missing or null it throws IllegalStateException, so the activity
 * cannot run without a school id.
 */
package com.dorvano.cefubao.activity.topic;

import com.f2prateek.dart.Dart;

// Generated code from Dart. Do not modify!
public class RoomSearchActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, com.dorvano.cefubao.activity.topic.RoomSearchActivity target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "school_id");
    if (value != null) {
      target.mExtraSchoolId = (java.lang.String) value;
    } else {
      throw new IllegalStateException("Required extra with key 'school_id' for field 'mExtraSchoolId' was not found. If this extra is optional add '@Optional' annotation.");
    }
  }
}
