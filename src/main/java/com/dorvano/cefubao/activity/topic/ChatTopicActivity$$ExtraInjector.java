/*
 * Copies the required "school_Id" extra from the launching source into
 * ChatTopicActivity.mExtraSchoolId, and throws IllegalStateException when that extra is absent.
 */
package com.dorvano.cefubao.activity.topic;

import com.f2prateek.dart.Dart;

// Generated code from Dart. Do not modify!
public class ChatTopicActivity$$ExtraInjector {
  public static void inject(final Dart.Finder finder, final ChatTopicActivity target, Object source) {
    Object value = finder.getExtra(source, "school_Id");
    if (null == value) {
      throw new IllegalStateException("Required extra with key 'school_Id' for field 'mExtraSchoolId' was not found. If this extra is optional add '@Optional' annotation.");
    }
    // A value that is not a String fails this cast with ClassCastException.
    target.mExtraSchoolId = (String)(value);
  }
}
