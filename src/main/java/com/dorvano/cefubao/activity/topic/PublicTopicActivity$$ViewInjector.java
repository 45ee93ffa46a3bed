/*
 * Binds the activity's views by id from the source through the finder, casting each to its field's
 * widget type, and attaches click listeners to the add-photo text, the cosmetic delete icon and
 * the cosmetic text, all forwarding to the activity's onClicks. Every lookup is required, so
 * inject can only run once the layout holding these ids is set. reset later nulls the same fields
 * that inject assigned.
 */
package com.dorvano.cefubao.activity.topic;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class PublicTopicActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PublicTopicActivity target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source; the description string names
    // the field or method for that error message.
    view = finder.findRequiredView(source, R.id.ed_title, "field 'mEdTitle'");
    target.mEdTitle = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.ed_content, "field 'mEdContent'");
    target.mEdContent = (android.widget.EditText) view;
    // One lookup serves both the mTvAddPic field and the click binding, so the listener is set on
    // the same view the field holds.
    view = finder.findRequiredView(source, R.id.tv_photo, "field 'mTvAddPic' and method 'onClicks'");
    target.mTvAddPic = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_add, "field 'mLayoutAdd'");
    target.mLayoutAdd = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layout_include_cosmetic, "field 'mLayoutCosmetic'");
    // Kept as a plain View with no cast, so the included cosmetic layout may be any view type; the
    // activity only toggles its visibility.
    target.mLayoutCosmetic = view;
    view = finder.findRequiredView(source, R.id.grid_image, "field 'mImageGridView'");
    target.mImageGridView = (android.widget.GridView) view;
    view = finder.findRequiredView(source, R.id.iv_cosmetic_delete, "field 'mIvCosmeticDelete' and method 'onClicks'");
    target.mIvCosmeticDelete = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_tag, "field 'mIvTag'");
    target.mIvTag = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_effect, "field 'mTvEffect'");
    target.mTvEffect = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.layout_mall, "field 'mLayoutMall'");
    target.mLayoutMall = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_price_2, "field 'mTvPrice2'");
    target.mTvPrice2 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price_mall, "field 'mTvPriceMall'");
    target.mTvPriceMall = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'mTvCollect'");
    target.mTvCollect = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'mTvComment'");
    target.mTvComment = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_inserttype, "field 'mTvInsertType'");
    target.mTvInsertType = (android.widget.TextView) view;
    // tv_cosmetic is looked up only to attach a listener; no field holds it, which is why reset
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_cosmetic, "method 'onClicks'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
  }

  /**
   * Clears only the field references; listeners set in inject stay on their views, and the two
   * extras set by the extra injector are left as they are.
   */
  public static void reset(PublicTopicActivity target) {
    target.mEdTitle = null;
    target.mEdContent = null;
    target.mTvAddPic = null;
    target.mLayoutAdd = null;
    target.mLayoutCosmetic = null;
    target.mImageGridView = null;
    target.mIvCosmeticDelete = null;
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
    target.mTvInsertType = null;
  }
}
