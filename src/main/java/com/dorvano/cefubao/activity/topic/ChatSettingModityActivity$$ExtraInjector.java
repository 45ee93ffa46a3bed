/*
 * Reads the three required extras room_id, type and content, in that order, into String fields of
 * ChatSettingModityActivity. The first missing one stops injection with an IllegalStateException
 * that names its key and field, and the fields after it stay unset.
 */
package com.dorvano.cefubao.activity.topic;

import com.f2prateek.dart.Dart;

public class ChatSettingModityActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final com.dorvano.cefubao.activity.topic.ChatSettingModityActivity target, Object source) {
    Object value;
    value = finder.getExtra(source, "room_id");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'room_id' for field 'mExtraRoomId' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraRoomId = (java.lang.String) value;
    value = finder.getExtra(source, "type");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'type' for field 'mExtraType' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraType = (java.lang.String) value;
    value = finder.getExtra(source, "content");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'content' for field 'mExtraContent' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraContent = (java.lang.String) value;
  }
}
