package com.dorvano.cefubao.activity.skin.guide;

import android.view.View;

/**
 * Forwards taps on iv_select_2 to the same onClick as iv_select_1.
 */
final class SkinGuide4Fragment$$ViewInjector$2 implements View.OnClickListener {
  final SkinGuide4Fragment target;

  SkinGuide4Fragment$$ViewInjector$2(SkinGuide4Fragment target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    this.target.onClick(view);
  }
}
