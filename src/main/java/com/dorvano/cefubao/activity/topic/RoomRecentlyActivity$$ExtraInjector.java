/*
 * Copies the school_id and mode extras from the source into RoomRecentlyActivity's fields, and
 * throws IllegalStateException when either one is missing.
 */
package com.dorvano.cefubao.activity.topic;

import com.f2prateek.dart.Dart;

// Generated code from Dart. Do not modify!
public class RoomRecentlyActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, RoomRecentlyActivity target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "school_id");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'school_id' for field 'mExtraSchoolId' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraSchoolId = (java.lang.String) value;
    value = finder.getExtra(source, "mode");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'mode' for field 'mExtraMode' was not found. If this extra is optional add '@Optional' annotation.");
    }
    // The cast then unboxes into the int field, so a mode extra of any type other than Integer
    // fails here with ClassCastException.
    target.mExtraMode = (java.lang.Integer) value;
  }
}
