package com.dorvano.cefubao.activity.skin.guide;

import android.view.View;

/**
 * Forwards taps on iv_select_2 to the same onClick as iv_select_1.
 */
final class SkinGuide1Fragment$$ViewInjector$2 implements View.OnClickListener {
  final SkinGuide1Fragment target;

  SkinGuide1Fragment$$ViewInjector$2(SkinGuide1Fragment target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    this.target.onClick(view);
  }
}
