/*
 * Copies the required string extras school_id and chat_id from the source into the activity's
 * fields through the finder, throwing IllegalStateException as soon as one is null, so a missing
 * chat_id fails after mExtraSchoolId is already set.
 */
package com.dorvano.cefubao.activity.topic;

import com.f2prateek.dart.Dart;

public class PublicTopicActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, PublicTopicActivity target, Object source) {
    Object value = null;
        value = finder.getExtra(source, "school_id");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'school_id' for field 'mExtraSchoolId' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraSchoolId = (java.lang.String) value;
        value = finder.getExtra(source, "chat_id");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'chat_id' for field 'mExtraChatId' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraChatId = (java.lang.String) value;
  }
}
