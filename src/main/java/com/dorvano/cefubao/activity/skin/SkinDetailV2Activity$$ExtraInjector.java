/*
 * Reads the "skin_id" extra through Dart's Finder into the activity's mExtraSkinId, throwing
 * IllegalStateException when it is null and ClassCastException if it is not a String.
 */
package com.dorvano.cefubao.activity.skin;

import com.f2prateek.dart.Dart;

public class SkinDetailV2Activity$$ExtraInjector {
  public static void inject(Dart.Finder finder, com.dorvano.cefubao.activity.skin.SkinDetailV2Activity target, Object source) {
    Object object;
    object = finder.getExtra(source, "skin_id");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'skin_id' for field 'mExtraSkinId' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraSkinId = (java.lang.String) object;

  }
}
