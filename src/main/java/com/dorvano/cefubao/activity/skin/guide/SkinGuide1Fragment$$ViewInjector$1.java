package com.dorvano.cefubao.activity.skin.guide;

import android.view.View;

/**
 * Forwards taps on iv_select_1 to the fragment's onClick, which switches on view id.
 */
final class SkinGuide1Fragment$$ViewInjector$1 implements View.OnClickListener {
  final SkinGuide1Fragment target;

  SkinGuide1Fragment$$ViewInjector$1(SkinGuide1Fragment target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    this.target.onClick(view);
  }
}
