/*
 * Fills and clears the ten view fields of CosmeticChatAdapter.ViewHolder. inject looks up each id
 * in source through finder.findRequiredView, casts the view to the field's type and stores it.
 * reset sets the same ten fields back to null.
 */
package com.dorvano.cefubao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class CosmeticChatAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CosmeticChatAdapter.ViewHolder target, Object source) {
    View view;
    // The string names the field being filled. A view at that id of another type makes the cast
    // throw ClassCastException.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_tag, "field 'mIvTag'");
    target.mIvTag = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_effect, "field 'mTvEffect'");
    target.mTvEffect = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_mall, "field 'mLayoutMall'");
    target.mLayoutMall = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_price_2, "field 'mTvPrice2'");
    target.mTvPrice2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price_mall, "field 'mTvPriceMall'");
    target.mTvPriceMall = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'mTvCollect'");
    target.mTvCollect = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'mTvComment'");
    target.mTvComment = (TextView) view;
  }

  /**
   * After reset, any use of the holder's views throws NullPointerException until inject runs
   * again.
   */
  public static void reset(CosmeticChatAdapter.ViewHolder target) {
    target.mIvIcon = null;
    target.mIvTag = null;
    target.mTvName = null;
    target.mTvEffect = null;
    target.mTvPrice = null;
    target.mLayoutMall = null;
    target.mTvPrice2 = null;
    target.mTvPriceMall = null;
    target.mTvCollect = null;
    target.mTvComment = null;
  }
}
