/*
 * Reads the required cosmetic_id extra into CosmeticCommentListActivity.mExtraCosmeticId during
 * Dart.inject; a missing or null value throws an IllegalStateException before the list is
 * requested.
 */
package com.dorvano.cefubao.activity.cosmetic;

import com.f2prateek.dart.Dart;

public class CosmeticCommentListActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, CosmeticCommentListActivity target, Object source) {
    Object value = null;

    value = finder.getExtra(source, "cosmetic_id");
    if (null == value) {
      throw new IllegalStateException("Required extra with key 'cosmetic_id' for field 'mExtraCosmeticId' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraCosmeticId = (String) value;
  }
}
