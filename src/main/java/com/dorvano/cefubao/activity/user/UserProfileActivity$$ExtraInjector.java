/*
 * Copies the required "user_id" extra into the activity's mUserId and throws IllegalStateException
 * when it is absent, so a missing extra never reaches the field as null.
 */
package com.dorvano.cefubao.activity.user;

import com.f2prateek.dart.Dart;

public class UserProfileActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final UserProfileActivity target, Object source) {
    Object value = finder.getExtra(source, "user_id");
    if (null == value) {
      throw new IllegalStateException("Required extra with key 'user_id' for field 'mUserId' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mUserId = (java.lang.String) value;
  }
}
