/*
 * Copies the required extra "extra_path" from source into the activity's mExtraPath.
 */
package com.dorvano.cefubao.activity.skin;

import com.f2prateek.dart.Dart;

public class SkinResultActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, SkinResultActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "extra_path");
    // A missing extra throws here, so onCreate never decodes a photo from a null path.
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'extra_path' for field 'mExtraPath' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraPath = (java.lang.String) object;
  }
}
