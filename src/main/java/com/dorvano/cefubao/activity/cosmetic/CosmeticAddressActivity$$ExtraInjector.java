/*
 * Fills CosmeticAddressActivity.mExtraCosmeticId from the required "cosmetic_id" extra and throws
 * IllegalStateException if it is absent. onCreate therefore stops before any request is sent.
 */
package com.dorvano.cefubao.activity.cosmetic;

import com.f2prateek.dart.Dart;

public class CosmeticAddressActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final com.dorvano.cefubao.activity.cosmetic.CosmeticAddressActivity target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "cosmetic_id");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'cosmetic_id' for field 'mExtraCosmeticId' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraCosmeticId = (java.lang.String) value;
  }
}
