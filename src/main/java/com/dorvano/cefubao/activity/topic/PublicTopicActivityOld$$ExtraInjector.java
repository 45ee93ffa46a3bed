/*
 * Copies the two required intent extras, school_id and chat_id, from the source into the
 * activity's string fields, stopping with IllegalStateException at the first key that is missing.
 */
package com.dorvano.cefubao.activity.topic;

import com.f2prateek.dart.Dart;

// Generated code from Dart. Do not modify!
public class PublicTopicActivityOld$$ExtraInjector {
  public static void inject(Dart.Finder finder, final com.dorvano.cefubao.activity.topic.PublicTopicActivityOld target, Object source) {
    Object extra;
    extra = finder.getExtra(source, "school_id");
    if (extra == null) {
      throw new IllegalStateException("Required extra with key 'school_id' for field 'mExtraSchoolId' was not found. If this extra is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the extra under this key is not a String.
    target.mExtraSchoolId = (String) extra;
    extra = finder.getExtra(source, "chat_id");
    if (extra == null) {
      throw new IllegalStateException("Required extra with key 'chat_id' for field 'mExtraChatId' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraChatId = (String) extra;
  }
}
