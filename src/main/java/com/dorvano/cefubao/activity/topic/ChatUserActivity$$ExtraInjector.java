/*
 * Reads two required extras, "room_id" and then "is_admin", into ChatUserActivity. It throws
 * IllegalStateException at the first one that is missing, and a value of the wrong type fails its
 * cast.
 */
package com.dorvano.cefubao.activity.topic;

import com.f2prateek.dart.Dart;

// Generated code from Dart. Do not modify!
public class ChatUserActivity$$ExtraInjector {
  public static void inject(final Dart.Finder finder, final ChatUserActivity target, Object source) {
    Object value = finder.getExtra(source, "room_id");
    if (null == value) {
      throw new IllegalStateException("Required extra with key 'room_id' for field 'mExtraRoomId' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraRoomId = (String)(value);
    value = finder.getExtra(source, "is_admin");
    if (null == value) {
      throw new IllegalStateException("Required extra with key 'is_admin' for field 'isAdmin' was not found. If this extra is optional add '@Optional' annotation.");
    }
    // The Boolean extra is unboxed into the primitive isAdmin field.
    target.isAdmin = (Boolean)(value);
  }
}
