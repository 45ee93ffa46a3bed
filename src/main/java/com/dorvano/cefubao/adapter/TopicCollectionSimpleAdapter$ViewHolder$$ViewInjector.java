/*
 * Binds the seven views of a collection row to the fields of
 * TopicCollectionSimpleAdapter.ViewHolder, and can clear them again. inject finds each required id
 * in source through the ButterKnife finder and casts it to the field's type, failing with the
 * quoted field name if an id is missing. reset sets every field back to null so the holder drops
 * its views.
 */
package com.dorvano.cefubao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class TopicCollectionSimpleAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TopicCollectionSimpleAdapter.ViewHolder target, Object source) {
    View view;
    // The cast to ImageView throws if the layout puts another widget type under this id.
    view = finder.findRequiredView(source, R.id.iv_cosmetic_thumbnails, "field 'ivThumbnails'");
    target.ivThumbnails = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_effect, "field 'tvEffect'");
    target.tvEffect = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_post_num, "field 'tvPostNum'");
    target.tvPostNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_praise_num, "field 'tvPraiseNum'");
    target.tvPraiseNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price_reference, "field 'tvPriceReference'");
    target.tvPriceReference = (TextView) view;
  }

  public static void reset(TopicCollectionSimpleAdapter.ViewHolder target) {
    target.ivThumbnails = null;
    target.tvTitle = null;
    target.tvEffect = null;
    target.tvPrice = null;
    target.tvPostNum = null;
    target.tvPraiseNum = null;
    target.tvPriceReference = null;
  }
}
