/*
 * Copies the required integer extra under key "for_what" into DialogActivity.mExtraForWhat,
 * throwing IllegalStateException when the extra is absent, so the dialog cannot start without a
 * mode.
 */
package com.dorvano.cefubao.activity.user;

import com.f2prateek.dart.Dart;

public class DialogActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final com.dorvano.cefubao.activity.user.DialogActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "for_what");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'for_what' for field 'mExtraForWhat' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraForWhat = (java.lang.Integer) object;
  }
}
