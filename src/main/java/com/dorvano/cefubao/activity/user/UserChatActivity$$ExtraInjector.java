/*
 * Copies the required "toUid" intent extra into UserChatActivity.mToUid and throws
 * IllegalStateException when it is absent, so a missing recipient fails at injection.
 */
package com.dorvano.cefubao.activity.user;

import com.f2prateek.dart.Dart;

public class UserChatActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, UserChatActivity target, Object source) {
    Object value = finder.getExtra(source, "toUid");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'toUid' for field 'mToUid' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mToUid = (String) value;
  }
}
