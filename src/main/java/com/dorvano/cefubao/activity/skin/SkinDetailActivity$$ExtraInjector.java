/*
 * Copies the required extra under key skin_id from the source into the activity's mExtraSkinId,
 * throwing IllegalStateException when the finder returns null for it.
 */
package com.dorvano.cefubao.activity.skin;

import com.f2prateek.dart.Dart;

public class SkinDetailActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, SkinDetailActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "skin_id");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'skin_id' for field 'mExtraSkinId' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraSkinId = (java.lang.String) object;
  }
}
