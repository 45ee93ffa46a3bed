/*
 * Connects CosmeticSimpleAdapter.ViewHolder to its row views. inject finds each of the ten view
 * ids in source through the ButterKnife Finder and casts each result into the matching holder
 * field. reset sets the same ten fields back to null. The adapter's initView reads all of these
 * fields, so inject must run on a holder before it is bound.
 */
package com.dorvano.cefubao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class CosmeticSimpleAdapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView throws when an id is missing from source, with the field named in the
   * message. A widget of another type under an id makes the cast throw ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final CosmeticSimpleAdapter.ViewHolder target, Object source) {
    View view;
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
   * Drops every view reference that inject set.
   */
  public static void reset(CosmeticSimpleAdapter.ViewHolder target) {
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
