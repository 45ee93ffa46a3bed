/*
 * Copies the "extra_local_path" extra from source into the activity's mExtraLocalPath field,
 * throwing IllegalStateException when that extra is missing.
 */
package com.dorvano.cefubao.test.carema;

import com.f2prateek.dart.Dart;

// Generated code from Dart. Do not modify!
public class TestPictureShowActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, com.dorvano.cefubao.test.carema.TestPictureShowActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "extra_local_path");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'extra_local_path' for field 'mExtraLocalPath' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mExtraLocalPath = (java.lang.String) object;
  }
}
