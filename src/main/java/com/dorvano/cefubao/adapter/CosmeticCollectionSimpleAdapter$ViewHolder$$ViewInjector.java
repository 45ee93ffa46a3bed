/*
 * Binds a collected-cosmetic row: inject finds the thumbnail, title, effect, price, post count and
 * praise count views by id and assigns them to CosmeticCollectionSimpleAdapter.ViewHolder, and
 * reset nulls all six.
 */
package com.dorvano.cefubao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class CosmeticCollectionSimpleAdapter$ViewHolder$$ViewInjector
{
  /**
   * The lookups follow the field order but do not depend on each other; any absent id ends
   * injection with an error that quotes the field name, and a view of an unexpected class fails at
   * its cast.
   */
  public static void inject(ButterKnife.Finder finder, CosmeticCollectionSimpleAdapter.ViewHolder target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.iv_cosmetic_thumbnails, "field 'ivThumbnails'");
    target.ivThumbnails = ((ImageView)view);
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_effect, "field 'tvEffect'");
    target.tvEffect = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_post_num, "field 'tvPostNum'");
    target.tvPostNum = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_praise_num, "field 'tvPraiseNum'");
    target.tvPraiseNum = ((TextView)view);
  }

  /**
   * After reset the holder holds no view references until inject runs again.
   */
  public static void reset(CosmeticCollectionSimpleAdapter.ViewHolder target)
  {
    target.ivThumbnails = null;
    target.tvTitle = null;
    target.tvEffect = null;
    target.tvPrice = null;
    target.tvPostNum = null;
    target.tvPraiseNum = null;
  }
}
