/*
 * Copies the five intent extras that CosmeticCommentActivity needs into its fields, one key at a
 * time in a fixed order. Every extra is required. The first key whose value is null stops
 * injection with an IllegalStateException; fields read before it stay set and later ones are
 * untouched. It runs from Dart.inject in the activity's onCreate.
 */
package com.dorvano.cefubao.activity.cosmetic;

import com.f2prateek.dart.Dart;

public class CosmeticCommentActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, CosmeticCommentActivity target, Object source) {
    Object value = null;

    value = finder.getExtra(source, "cosmetic_is_in_mall");
    if (null == value) {
      throw new IllegalStateException("Required extra with key 'cosmetic_is_in_mall' for field 'mExtraCosmeticIsInMall' was not found. If this extra is optional add '@Optional' annotation.");
    }
    // The value is cast to Boolean and unboxed into the boolean field, so the extra must have been
    // stored as a boolean; any other type fails with a ClassCastException.
    target.mExtraCosmeticIsInMall = (Boolean) value;
    value = finder.getExtra(source, "cosmetic_id");
    if (null == value) {
      throw new IllegalStateException("Required extra with key 'cosmetic_id' for field 'mExtraCosmeticId' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraCosmeticId = (String) value;
    value = finder.getExtra(source, "cosmetic_img");
    if (null == value) {
      throw new IllegalStateException("Required extra with key 'cosmetic_img' for field 'mExtraCosmeticImg' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraCosmeticImg = (String) value;
    value = finder.getExtra(source, "cosmetic_title");
    if (null == value) {
      throw new IllegalStateException("Required extra with key 'cosmetic_title' for field 'mExtraCosmeticTitle' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraCosmeticTitle = (String) value;
    value = finder.getExtra(source, "cosmetic_price");
    if (null == value) {
      throw new IllegalStateException("Required extra with key 'cosmetic_price' for field 'mExtraCosmeticPrice' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraCosmeticPrice = (String) value;
  }
}
