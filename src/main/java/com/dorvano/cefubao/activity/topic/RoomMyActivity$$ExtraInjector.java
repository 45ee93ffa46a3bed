/*
 * Copies the required "school_id" extra from the source into RoomMyActivity.mExtraSchoolId. It
 * throws IllegalStateException when the extra is absent.
 */
package com.dorvano.cefubao.activity.topic;

import com.f2prateek.dart.Dart;

public class RoomMyActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, RoomMyActivity target, Object source) {
    Object value = finder.getExtra(source, "school_id");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'school_id' for field 'mExtraSchoolId' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraSchoolId = (String) value;
  }
}
