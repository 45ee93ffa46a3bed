/*
 * Copies the required room_id extra from the source into ChatInviteActivity.mExtraRoomId. If the
 * extra is absent it throws IllegalStateException, so injection fails instead of leaving the field
 * null.
 */
package com.dorvano.cefubao.activity.topic;

import com.f2prateek.dart.Dart;

public class ChatInviteActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final com.dorvano.cefubao.activity.topic.ChatInviteActivity target, Object source) {
    Object value;
    value = finder.getExtra(source, "room_id");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'room_id' for field 'mExtraRoomId' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraRoomId = (java.lang.String) value;
  }
}
