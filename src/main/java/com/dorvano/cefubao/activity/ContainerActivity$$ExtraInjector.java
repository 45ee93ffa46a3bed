/*
 * Copies the two required intent extras, "for_what" and "user_id", from the source into a
 * ContainerActivity's fields. It throws IllegalStateException as soon as either lookup returns
 * null.
 */
package com.dorvano.cefubao.activity;

import com.f2prateek.dart.Dart;

public class ContainerActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, ContainerActivity target, Object source) {
    Object value = null;

    value = finder.getExtra(source, "for_what");
    if (null == value) {
      throw new IllegalStateException("Required extra with key 'for_what' for field 'mExtraForWhat' was not found. If this extra is optional add '@Optional' annotation.");
    }
    // The Integer cast unboxes into the int field, so any other value type under this key throws
    // ClassCastException.
    target.mExtraForWhat = (Integer) value;

    value = finder.getExtra(source, "user_id");
    if (null == value) {
      throw new IllegalStateException("Required extra with key 'user_id' for field 'mUserId' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mUserId = (String) value;
  }
}
