/*
 * Binds SkinGuideFragment's mIvIntro to the ImageView with id iv_intro in the source view, and
 * reset clears that field again.
 */
package com.dorvano.cefubao.activity.skin;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class SkinGuideFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, SkinGuideFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_intro, "field 'mIvIntro'");
    target.mIvIntro = (android.widget.ImageView) view;
  }

  public static void reset(SkinGuideFragment target) {
    target.mIvIntro = null;
  }
}
