/*
 * Copies nine required launch extras from the source into the list activity's fields. Each key is
 * read with finder.getExtra and checked for null before it is cast and assigned. The key strings
 * have to match the EXTRA_* constants declared in the activity, including the spelling "extra_kay"
 * for mExtraKey. This has to run before the activity sends any search request, because those
 * requests read the fields set here.
 */
package com.dorvano.cefubao.activity.cosmetic;

import com.f2prateek.dart.Dart;

public class CosmeticRecommendListActivity$$ExtraInjector {
  /**
   * Reads the keys one at a time in a fixed order. The first key that is missing throws
   * IllegalStateException, and every field assigned before it keeps its new value. A value of the
   * wrong type fails at the cast with ClassCastException.
   */
  public static void inject(Dart.Finder finder, final com.dorvano.cefubao.activity.cosmetic.CosmeticRecommendListActivity target, Object source) {
    Object extraMode = finder.getExtra(source, "mode");
    if (extraMode == null) {
      throw new IllegalStateException("Required extra with key 'mode' for field 'mExtraIsForSelect' was not found. If this extra is optional add '@Optional' annotation.");
    }
    // The Boolean cast is then unboxed into the primitive field mExtraIsForSelect, so the "mode"
    // extra must hold a Boolean object.
    target.mExtraIsForSelect = (Boolean) extraMode;
    Object extraExtra_show = finder.getExtra(source, "extra_show");
    if (extraExtra_show == null) {
      throw new IllegalStateException("Required extra with key 'extra_show' for field 'mExtraShow' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraShow = (String) extraExtra_show;
    // The key really is spelled "kay", matching EXTRA_KEY in the activity, even though the target
    // field is mExtraKey.
    Object extraExtra_kay = finder.getExtra(source, "extra_kay");
    if (extraExtra_kay == null) {
      throw new IllegalStateException("Required extra with key 'extra_kay' for field 'mExtraKey' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraKey = (String) extraExtra_kay;
    // The category, effect, brand, price and element values below are all Strings. They must be
    // present, though an empty string is accepted because only null is rejected.
    Object extraExtra_category = finder.getExtra(source, "extra_category");
    if (extraExtra_category == null) {
      throw new IllegalStateException("Required extra with key 'extra_category' for field 'mExtraCategory' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraCategory = (String) extraExtra_category;
    Object extraExtra_effect = finder.getExtra(source, "extra_effect");
    if (extraExtra_effect == null) {
      throw new IllegalStateException("Required extra with key 'extra_effect' for field 'mExtraEffect' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraEffect = (String) extraExtra_effect;
    Object extraExtra_brand = finder.getExtra(source, "extra_brand");
    if (extraExtra_brand == null) {
      throw new IllegalStateException("Required extra with key 'extra_brand' for field 'mExtraBrand' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraBrand = (String) extraExtra_brand;
    Object extraExtra_price_min = finder.getExtra(source, "extra_price_min");
    if (extraExtra_price_min == null) {
      throw new IllegalStateException("Required extra with key 'extra_price_min' for field 'mExtraPriceMin' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraPriceMin = (String) extraExtra_price_min;
    Object extraExtra_price_max = finder.getExtra(source, "extra_price_max");
    if (extraExtra_price_max == null) {
      throw new IllegalStateException("Required extra with key 'extra_price_max' for field 'mExtraPriceMax' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraPriceMax = (String) extraExtra_price_max;
    Object extraExtra_element = finder.getExtra(source, "extra_element");
    if (extraExtra_element == null) {
      throw new IllegalStateException("Required extra with key 'extra_element' for field 'mExtraElement' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraElement = (String) extraExtra_element;
  }
}
