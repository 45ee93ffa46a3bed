/*
 * Copies the "school_id" and "name" extras from the source into RoomNewActivity's two string
 * fields through the Dart finder, and throws IllegalStateException when either one is absent.
 */
package com.dorvano.cefubao.activity.topic;

import com.f2prateek.dart.Dart;

public class RoomNewActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final RoomNewActivity target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "school_id");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'school_id' for field 'mExtraSchoolId' was not found. If this extra is optional add '@Optional' annotation.");
    }
    // The cast assumes the extra is a String, so a value of another type fails here with
    // ClassCastException.
    target.mExtraSchoolId = (java.lang.String) (value);
    value = finder.getExtra(source, "name");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'name' for field 'mExtraName' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraName = (java.lang.String) (value);
  }
}
