/*
 * Looks up the icon, name and price views of a recommendation row under a source and stores them
 * in the matching HomeRecommendAdapter.ViewHolder fields. inject has to run before the holder's
 * fields are read, and reset sets all three back to null.
 */
package com.dorvano.cefubao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class HomeRecommendAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HomeRecommendAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = (TextView) view;
  }

  public static void reset(HomeRecommendAdapter.ViewHolder target) {
    target.mIvIcon = null;
    target.mTvName = null;
    target.mTvPrice = null;
  }
}
