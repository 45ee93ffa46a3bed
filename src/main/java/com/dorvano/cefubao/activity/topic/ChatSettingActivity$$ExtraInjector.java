/*
 * Copies the 'room_id' and 'room_type' extras into ChatSettingActivity's two String fields. Either
 * extra missing throws IllegalStateException. The id is checked first, so it is the one reported
 * when both are absent.
 */
package com.dorvano.cefubao.activity.topic;

import com.f2prateek.dart.Dart;

public class ChatSettingActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, ChatSettingActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "room_id");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'room_id' for field 'mExtraRoomId' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraRoomId = (String) object;
    object = finder.getExtra(source, "room_type");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'room_type' for field 'mExtraRoomType' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraRoomType = (String) object;
  }
}
