/*
 * Copies nine required intent extras into CosmeticListActivity's fields, reading each by key
 * through the Dart finder and casting it to the field's type. Keys are handled one at a time in a
 * fixed order. The first absent key throws IllegalStateException, so fields before it are already
 * set and fields after it stay untouched.
 */
package com.dorvano.cefubao.activity.cosmetic;

import com.f2prateek.dart.Dart;

// Generated code from Dart. Do not modify!
public class CosmeticListActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, com.dorvano.cefubao.activity.cosmetic.CosmeticListActivity target, Object source) {
    Object object;
    // "mode" is cast to Boolean and then unboxed into the primitive mExtraIsForSelect. A value of
    // another type fails with ClassCastException rather than with the missing-key error.
    object = finder.getExtra(source, "mode");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'mode' for field 'mExtraIsForSelect' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraIsForSelect = (Boolean) object;
    // Every string extra is required. Only null fails the check, so any non-null String passes,
    // and the activity later sends these values on as search parameters.
    object = finder.getExtra(source, "extra_show");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'extra_show' for field 'mExtraShow' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraShow = (String) object;
    // The key read here is "extra_kay", the value of CosmeticListActivity.EXTRA_KEY, so a sender
    // has to use that constant or that exact string.
    object = finder.getExtra(source, "extra_kay");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'extra_kay' for field 'mExtraKey' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraKey = (String) object;
    object = finder.getExtra(source, "extra_category");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'extra_category' for field 'mExtraCategory' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraCategory = (String) object;
    object = finder.getExtra(source, "extra_effect");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'extra_effect' for field 'mExtraEffect' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraEffect = (String) object;
    object = finder.getExtra(source, "extra_brand");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'extra_brand' for field 'mExtraBrand' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraBrand = (String) object;
    object = finder.getExtra(source, "extra_price_min");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'extra_price_min' for field 'mExtraPriceMin' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraPriceMin = (String) object;
    object = finder.getExtra(source, "extra_price_max");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'extra_price_max' for field 'mExtraPriceMax' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraPriceMax = (String) object;
    object = finder.getExtra(source, "extra_element");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'extra_element' for field 'mExtraElement' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraElement = (String) object;
  }
}
