/*
 * Reads the required "intent_image_url" string from the source into ImageViewerFragment.mImageUrl
 * and throws when it is absent. The fragment reaches this through Dart.inject with its arguments
 * bundle.
 */
package com.dorvano.cefubao.activity.common;

import com.f2prateek.dart.Dart;

public class ImageViewerFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, final com.dorvano.cefubao.activity.common.ImageViewerFragment target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "intent_image_url");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'intent_image_url' for field 'mImageUrl' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.mImageUrl = (java.lang.String) value;
  }
}
