/*
 * Connects the activity's view fields to views looked up from a layout, and later clears them.
 * inject fetches each view by its R.id, casts it to the field's declared type and stores it on the
 * target. reset writes null to the same fields in the same order. A field added to or removed from
 * one method belongs in the other too, and each id here must match the @InjectView annotation on
 * the matching activity field.
 */
package com.dorvano.cefubao.activity.skin;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.widget.HorizontalListView;

public class SkinDetailV3Activity$$ViewInjector {
  /**
   * Each lookup passes the source, a layout id and a label of the form field 'mName' that names
   * the target field. The cast that follows fails with ClassCastException if the returned view is
   * of another class than the field. So changing a view's type in the layout means changing both
   * the field and this cast.
   */
  public static void inject(ButterKnife.Finder finder, final SkinDetailV3Activity target, Object source) {
    // The header views come first: avatar, age, summary, read-more icon, type and status.
    target.mIvAvatar = (ImageView) finder.a(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mTvAge = (TextView) finder.a(source, R.id.tv_age, "field 'mTvAge'");
    target.mTvSummary = (TextView) finder.a(source, R.id.tv_summary, "field 'mTvSummary'");
    target.mIvReadMore = (ImageView) finder.a(source, R.id.iv_readmore, "field 'mIvReadMore'");
    target.mTvType = (TextView) finder.a(source, R.id.tv_type, "field 'mTvType'");
    target.mTvStatus = (TextView) finder.a(source, R.id.tv_status, "field 'mTvStatus'");
    // The overall group has no score view. It holds seven views in a fixed order: section
    // container, horizontal list, more link, single-item card, and that card's icon, name and
    // price.
    target.mLayoutCosmeticAll = (LinearLayout) finder.a(source, R.id.layout_cosmetic_all, "field 'mLayoutCosmeticAll'");
    // Each lv_ id is cast to the project's HorizontalListView, so the layout must use that class
    // for these lists.
    target.mLvCosmeticAll = (HorizontalListView) finder.a(source, R.id.lv_cosmetic_all, "field 'mLvCosmeticAll'");
    target.mTvMoreAll = (TextView) finder.a(source, R.id.tv_more_all, "field 'mTvMoreAll'");
    target.mLayoutOneAll = (LinearLayout) finder.a(source, R.id.layout_one_all, "field 'mLayoutOneAll'");
    target.mIvIconAll = (ImageView) finder.a(source, R.id.iv_icon_all, "field 'mIvIconAll'");
    target.mTvNameAll = (TextView) finder.a(source, R.id.tv_name_all, "field 'mTvNameAll'");
    target.mTvPriceAll = (TextView) finder.a(source, R.id.tv_price_all, "field 'mTvPriceAll'");
    // Each of the five scored groups that follow starts with a score text and then repeats the
    // overall group's seven views in the same order; only the id suffix changes. The activity
    // fills this moisture group from data.getMoisture().
    target.mTvScoreMoisture = (TextView) finder.a(source, R.id.tv_score_moisture, "field 'mTvScoreMoisture'");
    target.mLayoutCosmeticMoisture = (LinearLayout) finder.a(source, R.id.layout_cosmetic_moisture, "field 'mLayoutCosmeticMoisture'");
    target.mLvCosmeticMoisture = (HorizontalListView) finder.a(source, R.id.lv_cosmetic_moisture, "field 'mLvCosmeticMoisture'");
    target.mTvMoreMoisture = (TextView) finder.a(source, R.id.tv_more_moisture, "field 'mTvMoreMoisture'");
    target.mLayoutOneMoisture = (LinearLayout) finder.a(source, R.id.layout_one_moisture, "field 'mLayoutOneMoisture'");
    target.mIvIconMoisture = (ImageView) finder.a(source, R.id.iv_icon_moisture, "field 'mIvIconMoisture'");
    target.mTvNameMoisture = (TextView) finder.a(source, R.id.tv_name_moisture, "field 'mTvNameMoisture'");
    target.mTvPriceMoisture = (TextView) finder.a(source, R.id.tv_price_moisture, "field 'mTvPriceMoisture'");
    // Skinlight views. bindSkinData fills them from data.getColor(), so the view name and the data
    // name differ.
    target.mTvScoreSkinlight = (TextView) finder.a(source, R.id.tv_score_skinlight, "field 'mTvScoreSkinlight'");
    target.mLayoutCosmeticSkinlight = (LinearLayout) finder.a(source, R.id.layout_cosmetic_skinlight, "field 'mLayoutCosmeticSkinlight'");
    target.mLvCosmeticSkinlight = (HorizontalListView) finder.a(source, R.id.lv_cosmetic_skinlight, "field 'mLvCosmeticSkinlight'");
    target.mTvMoreSkinlight = (TextView) finder.a(source, R.id.tv_more_skinlight, "field 'mTvMoreSkinlight'");
    target.mLayoutOneSkinlight = (LinearLayout) finder.a(source, R.id.layout_one_skinlight, "field 'mLayoutOneSkinlight'");
    target.mIvIconSkinlight = (ImageView) finder.a(source, R.id.iv_icon_skinlight, "field 'mIvIconSkinlight'");
    target.mTvNameSkinlight = (TextView) finder.a(source, R.id.tv_name_skinlight, "field 'mTvNameSkinlight'");
    target.mTvPriceSkinlight = (TextView) finder.a(source, R.id.tv_price_skinlight, "field 'mTvPriceSkinlight'");
    // Fineline views. bindSkinData fills them from data.getMicrogroove().
    target.mTvScoreFineline = (TextView) finder.a(source, R.id.tv_score_fineline, "field 'mTvScoreFineline'");
    target.mLayoutCosmeticFineline = (LinearLayout) finder.a(source, R.id.layout_cosmetic_fineline, "field 'mLayoutCosmeticFineline'");
    target.mLvCosmeticFineline = (HorizontalListView) finder.a(source, R.id.lv_cosmetic_fineline, "field 'mLvCosmeticFineline'");
    target.mTvMoreFineline = (TextView) finder.a(source, R.id.tv_more_fineline, "field 'mTvMoreFineline'");
    target.mLayoutOneFineline = (LinearLayout) finder.a(source, R.id.layout_one_fineline, "field 'mLayoutOneFineline'");
    target.mIvIconFineline = (ImageView) finder.a(source, R.id.iv_icon_fineline, "field 'mIvIconFineline'");
    target.mTvNameFineline = (TextView) finder.a(source, R.id.tv_name_fineline, "field 'mTvNameFineline'");
    target.mTvPriceFineline = (TextView) finder.a(source, R.id.tv_price_fineline, "field 'mTvPriceFineline'");
    // Pore views. bindSkinData fills them from data.getHoles().
    target.mTvScorePore = (TextView) finder.a(source, R.id.tv_score_pore, "field 'mTvScorePore'");
    target.mLayoutCosmeticPore = (LinearLayout) finder.a(source, R.id.layout_cosmetic_pore, "field 'mLayoutCosmeticPore'");
    target.mLvCosmeticPore = (HorizontalListView) finder.a(source, R.id.lv_cosmetic_pore, "field 'mLvCosmeticPore'");
    target.mTvMorePore = (TextView) finder.a(source, R.id.tv_more_pore, "field 'mTvMorePore'");
    target.mLayoutOnePore = (LinearLayout) finder.a(source, R.id.layout_one_pore, "field 'mLayoutOnePore'");
    target.mIvIconPore = (ImageView) finder.a(source, R.id.iv_icon_pore, "field 'mIvIconPore'");
    target.mTvNamePore = (TextView) finder.a(source, R.id.tv_name_pore, "field 'mTvNamePore'");
    target.mTvPricePore = (TextView) finder.a(source, R.id.tv_price_pore, "field 'mTvPricePore'");
    // Spot views, the last group. bindSkinData fills them from data.getStain().
    target.mTvScoreSpot = (TextView) finder.a(source, R.id.tv_score_spot, "field 'mTvScoreSpot'");
    target.mLayoutCosmeticSpot = (LinearLayout) finder.a(source, R.id.layout_cosmetic_spot, "field 'mLayoutCosmeticSpot'");
    target.mLvCosmeticSpot = (HorizontalListView) finder.a(source, R.id.lv_cosmetic_spot, "field 'mLvCosmeticSpot'");
    target.mTvMoreSpot = (TextView) finder.a(source, R.id.tv_more_spot, "field 'mTvMoreSpot'");
    target.mLayoutOneSpot = (LinearLayout) finder.a(source, R.id.layout_one_spot, "field 'mLayoutOneSpot'");
    target.mIvIconSpot = (ImageView) finder.a(source, R.id.iv_icon_spot, "field 'mIvIconSpot'");
    target.mTvNameSpot = (TextView) finder.a(source, R.id.tv_name_spot, "field 'mTvNameSpot'");
    target.mTvPriceSpot = (TextView) finder.a(source, R.id.tv_price_spot, "field 'mTvPriceSpot'");
  }

  /**
   * Undoes inject by nulling each field it set, in the same order. It takes no finder or source,
   * so it changes only the target's fields and leaves the views themselves alone.
   */
  public static void reset(SkinDetailV3Activity target) {
    target.mIvAvatar = null;
    target.mTvAge = null;
    target.mTvSummary = null;
    target.mIvReadMore = null;
    target.mTvType = null;
    target.mTvStatus = null;
    // The overall group is cleared in the same order inject filled it.
    target.mLayoutCosmeticAll = null;
    target.mLvCosmeticAll = null;
    target.mTvMoreAll = null;
    target.mLayoutOneAll = null;
    target.mIvIconAll = null;
    target.mTvNameAll = null;
    target.mTvPriceAll = null;
    // Each scored group is cleared score text first, matching inject.
    target.mTvScoreMoisture = null;
    target.mLayoutCosmeticMoisture = null;
    target.mLvCosmeticMoisture = null;
    target.mTvMoreMoisture = null;
    target.mLayoutOneMoisture = null;
    target.mIvIconMoisture = null;
    target.mTvNameMoisture = null;
    target.mTvPriceMoisture = null;
    target.mTvScoreSkinlight = null;
    target.mLayoutCosmeticSkinlight = null;
    target.mLvCosmeticSkinlight = null;
    target.mTvMoreSkinlight = null;
    target.mLayoutOneSkinlight = null;
    target.mIvIconSkinlight = null;
    target.mTvNameSkinlight = null;
    target.mTvPriceSkinlight = null;
    target.mTvScoreFineline = null;
    target.mLayoutCosmeticFineline = null;
    target.mLvCosmeticFineline = null;
    target.mTvMoreFineline = null;
    target.mLayoutOneFineline = null;
    target.mIvIconFineline = null;
    target.mTvNameFineline = null;
    target.mTvPriceFineline = null;
    target.mTvScorePore = null;
    target.mLayoutCosmeticPore = null;
    target.mLvCosmeticPore = null;
    target.mTvMorePore = null;
    target.mLayoutOnePore = null;
    target.mIvIconPore = null;
    target.mTvNamePore = null;
    target.mTvPricePore = null;
    target.mTvScoreSpot = null;
    target.mLayoutCosmeticSpot = null;
    target.mLvCosmeticSpot = null;
    target.mTvMoreSpot = null;
    target.mLayoutOneSpot = null;
    target.mIvIconSpot = null;
    target.mTvNameSpot = null;
    target.mTvPriceSpot = null;
  }
}
