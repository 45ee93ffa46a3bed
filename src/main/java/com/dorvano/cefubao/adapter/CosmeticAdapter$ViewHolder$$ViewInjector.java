/*
 * Wires a cosmetic list row into CosmeticAdapter.ViewHolder: inject looks up ten views by id,
 * covering the icon, the tag, the name, the effect, both reference price labels, the mall block
 * with its price, and the collect and comment counts; reset nulls every one of them.
 */
package com.dorvano.cefubao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class CosmeticAdapter$ViewHolder$$ViewInjector
{
  /**
   * Each lookup stops injection with an error quoting the field when the row lacks the id, and
   * each cast expects the layout to declare a view of that class.
   */
  public static void inject(ButterKnife.Finder finder, CosmeticAdapter.ViewHolder target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = ((ImageView)view);
    view = finder.findRequiredView(source, R.id.iv_tag, "field 'mIvTag'");
    target.mIvTag = ((ImageView)view);
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_effect, "field 'mTvEffect'");
    target.mTvEffect = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = ((TextView)view);
    // The mall block is cast to RelativeLayout, so layout_mall must be that class or a subclass of
    // it.
    view = finder.findRequiredView(source, R.id.layout_mall, "field 'mLayoutMall'");
    target.mLayoutMall = ((RelativeLayout)view);
    view = finder.findRequiredView(source, R.id.tv_price_2, "field 'mTvPrice2'");
    target.mTvPrice2 = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_price_mall, "field 'mTvPriceMall'");
    target.mTvPriceMall = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'mTvCollect'");
    target.mTvCollect = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'mTvComment'");
    target.mTvComment = ((TextView)view);
  }

  /**
   * Clears all ten references, so the holder no longer refers to the row's views until inject runs
   * again.
   */
  public static void reset(CosmeticAdapter.ViewHolder target)
  {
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
