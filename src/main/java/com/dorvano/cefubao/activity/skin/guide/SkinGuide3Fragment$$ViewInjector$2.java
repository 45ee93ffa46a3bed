package com.dorvano.cefubao.activity.skin.guide;

import android.view.View;

/**
 * Forwards taps on iv_select_2 to the same onClick as iv_select_1.
 */
final class SkinGuide3Fragment$$ViewInjector$2 implements View.OnClickListener {
  final SkinGuide3Fragment target;

  SkinGuide3Fragment$$ViewInjector$2(SkinGuide3Fragment target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    this.target.onClick(view);
  }
}
