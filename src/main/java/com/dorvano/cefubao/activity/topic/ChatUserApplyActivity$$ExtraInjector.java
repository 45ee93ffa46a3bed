/*
 * Copies the required room_id intent extra into the activity's mExtraRoomId field, throwing
 * IllegalStateException when the extra is absent.
 */
package com.dorvano.cefubao.activity.topic;

import com.f2prateek.dart.Dart;

// Generated code from Dart. Do not modify!
public class ChatUserApplyActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final com.dorvano.cefubao.activity.topic.ChatUserApplyActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "room_id");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'room_id' for field 'mExtraRoomId' was not found. If this extra is optional add '@Optional' annotation.");
    }
    // The cast assumes the extra was put as a String; any other type fails here.
    target.mExtraRoomId = (java.lang.String) object;
  }
}
