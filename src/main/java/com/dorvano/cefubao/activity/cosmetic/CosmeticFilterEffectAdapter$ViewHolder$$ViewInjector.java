/*
 * Binds the two views of a CosmeticFilterEffectAdapter row holder from their layout ids through
 * ButterKnife's Finder, and clears them again in reset.
 */
package com.dorvano.cefubao.activity.cosmetic;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class CosmeticFilterEffectAdapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView fails with the given field text if an id is absent from source, so a row
   * layout lacking either view breaks here instead of at first use.
   */
  public static void inject(ButterKnife.Finder finder, final CosmeticFilterEffectAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_backgroud, "field 'mLayoutBackgroud'");
    target.mLayoutBackgroud = (RelativeLayout) (view);
    view = finder.findRequiredView(source, R.id.textview, "field 'mTextView'");
    target.mTextView = (TextView) (view);
  }

  public static void reset(CosmeticFilterEffectAdapter.ViewHolder target) {
    target.mLayoutBackgroud = null;
    target.mTextView = null;
  }
}
