/*
 * Copies the two required intent extras into the detail activity's fields and throws
 * IllegalStateException when either key is absent, so a launch that omits the id or the
 * recommendation flag fails here.
 */
package com.dorvano.cefubao.activity.cosmetic;

import com.f2prateek.dart.Dart;

public class CosmeticDetailActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final com.dorvano.cefubao.activity.cosmetic.CosmeticDetailActivity target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "cosmetic_id");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'cosmetic_id' for field 'mExtraCosmeticId' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraCosmeticId = (java.lang.String) value;
    value = finder.getExtra(source, "cosmetic_is_show_recommend");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'cosmetic_is_show_recommend' for field 'mExtraIsShowRecommand' was not found. If this extra is optional add '@Optional' annotation.");
    }
    // The Boolean cast unboxes into the primitive field, so the extra must hold a Boolean, not a
    // string.
    target.mExtraIsShowRecommand = (java.lang.Boolean) value;
  }
}
