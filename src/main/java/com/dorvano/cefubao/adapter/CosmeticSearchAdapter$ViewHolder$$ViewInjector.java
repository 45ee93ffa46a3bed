/*
 * Fills CosmeticSearchAdapter.ViewHolder's only field, mTvKey, from the TextView tv_key found in
 * source; reset sets it back to null.
 */
package com.dorvano.cefubao.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class CosmeticSearchAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CosmeticSearchAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_key, "field 'mTvKey'");
    target.mTvKey = (TextView) view;
  }

  public static void reset(CosmeticSearchAdapter.ViewHolder target) {
    target.mTvKey = null;
  }
}
