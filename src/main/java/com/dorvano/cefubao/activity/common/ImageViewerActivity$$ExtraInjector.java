/*
 * Copies the "image_list" extra from the source into ImageViewerActivity.mImageList and throws
 * IllegalStateException when the extra is absent. Dart.inject in the activity's onCreate leads
 * here.
 */
package com.dorvano.cefubao.activity.common;

import com.f2prateek.dart.Dart;

public class ImageViewerActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final com.dorvano.cefubao.activity.common.ImageViewerActivity target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "image_list");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'image_list' for field 'mImageList' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mImageList = (java.util.ArrayList) value;
  }
}
