/*
 * Binds the web view field of WebViewActivity to the view with id webview, found through the
 * finder; reset sets that field back to null.
 */
package com.dorvano.cefubao.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.widget.ProgressWebView;

public class WebViewActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final WebViewActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
    target.mWebView = (ProgressWebView) view;
  }

  public static void reset(WebViewActivity target) {
    // After this the activity holds no reference to the view.
    target.mWebView = null;
  }
}
