/*
 * Assigns the activity's pull-to-refresh list from lv_cosmetic when ButterKnife.inject runs, and
 * nulls it in reset.
 */
package com.dorvano.cefubao.activity.cosmetic;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class CosmeticMallActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CosmeticMallActivity target, Object source) {
    View view;
    // Fails inject at once if the content view has no lv_cosmetic.
    view = finder.findRequiredView(source, R.id.lv_cosmetic, "field 'mLvCosmetic'");
    target.mLvCosmetic = (PullToRefreshListView) (view);
  }

  public static void reset(CosmeticMallActivity target) {
    target.mLvCosmetic = null;
  }
}
