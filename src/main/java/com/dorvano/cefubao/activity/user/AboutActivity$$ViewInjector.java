/*
 * Binds the detail image and the version text of the about screen to their fields in inject, and
 * clears both fields in reset.
 */
package com.dorvano.cefubao.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class AboutActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AboutActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_detail, "field 'mIvDetail'");
    target.mIvDetail = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_version, "field 'mTvVersion'");
    target.mTvVersion = (TextView) view;
  }

  public static void reset(AboutActivity target) {
    target.mIvDetail = null;
    target.mTvVersion = null;
  }
}
