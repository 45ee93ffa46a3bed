/*
 * Copies the required "intent_part" extra from the source into the target's mPart and throws
 * IllegalStateException when it is absent.
 */
package com.dorvano.cefubao.activity.skin.capture;

import com.f2prateek.dart.Dart;

public class CaptureActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, CaptureActivity target, Object source) {
    Object value = finder.getExtra(source, "intent_part");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'intent_part' for field 'mPart' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mPart = (String) value;
  }
}
