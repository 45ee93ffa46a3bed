/*
 * Copies intent extras from source into ChatActivity fields through Dart's finder: room_id and
 * from_type are required and throw IllegalStateException when missing, while room_name is assigned
 * only when present.
 */
package com.dorvano.cefubao.activity.topic;

import com.f2prateek.dart.Dart;

public class ChatActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, ChatActivity target, Object source) {
      Object view;
    view = finder.getExtra(source, "room_id");
    if (view == null) {
      throw new IllegalStateException("Required extra with key 'room_id' for field 'mExtraRoomId' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraRoomId = (java.lang.String) view;
    view = finder.getExtra(source, "room_name");
    if (view != null) {
      target.mExtraRoomName = (java.lang.String) view;
    }
    view = finder.getExtra(source, "from_type");
    if (view == null) {
      throw new IllegalStateException("Required extra with key 'from_type' for field 'mFromType' was not found. If this extra is optional add '@Optional' annotation.");
    }
    // The cast unboxes through Integer, so a from_type extra of any other type throws
    // ClassCastException.
    target.mFromType = (int) view;
  }
}
