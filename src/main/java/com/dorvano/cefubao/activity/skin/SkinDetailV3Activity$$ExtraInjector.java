/*
 * Copies the String under the "skin_id" extra into the activity's mExtraSkinId, and throws
 * IllegalStateException when that extra is absent, so a successful run never leaves the field
 * null.
 */
package com.dorvano.cefubao.activity.skin;

import com.f2prateek.dart.Dart;

public class SkinDetailV3Activity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final SkinDetailV3Activity target, Object source) {
    Object object;
    object = finder.getExtra(source, "skin_id");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'skin_id' for field 'mExtraSkinId' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraSkinId = (String) object;
  }
}
