/*
 * Binds SkinGuideActivity's mPager to the ViewPager with id pager in the source, and reset clears
 * that reference again so the view can be released.
 */
package com.dorvano.cefubao.activity.skin;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class SkinGuideActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, SkinGuideActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = (android.support.v4.view.ViewPager) view;
  }

  public static void reset(SkinGuideActivity target) {
    target.mPager = null;
  }
}
