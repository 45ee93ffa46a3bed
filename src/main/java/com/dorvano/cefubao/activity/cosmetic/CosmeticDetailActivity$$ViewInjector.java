/*
 * Binds each view id in the detail layout to its field on the activity and sends clicks from seven
 * of those views to the single onClicks method, which tells them apart by view id. inject has to
 * run after the content view is set, because every lookup goes through source and none of the ids
 * is optional. reset clears each reference it assigned, so the activity stops holding views once
 * it drops them. The five banner dots are gathered in layout order into one list, and the activity
 * reads position i of that list as the dot for banner image i.
 */
package com.dorvano.cefubao.activity.cosmetic;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

// Generated code from Butter Knife. Do not modify!
public class CosmeticDetailActivity$$ViewInjector {
  /**
   * Lookups and casts run in field order, so the first missing id or wrong widget type aborts the
   * call and leaves the fields after it unset.
   */
  public static void inject(ButterKnife.Finder finder, final com.dorvano.cefubao.activity.cosmetic.CosmeticDetailActivity target, Object source) {
    View view;
    // The third argument only names the field and method for the error that findRequiredView
    // raises when the id is not in the layout.
    view = finder.findRequiredView(source, R.id.iv_collect, "field 'mIvCollect' and method 'onClicks'");
    // Each cast assumes the widget type declared in the layout; a different type raises
    // ClassCastException at this point rather than at first use.
    target.mIvCollect = (android.widget.ImageView) view;
    // target is final so the anonymous listener can capture it; every click forwards the tapped
    // view unchanged, and onClicks switches on its id.
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override public void onClick(
        android.view.View p0
      ) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_comment, "field 'mIvComment' and method 'onClicks'");
    target.mIvComment = (android.widget.ImageView) view;
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override public void onClick(
        android.view.View p0
      ) {
        target.onClicks(p0);
      }
    });
    // Views without a click binding are only assigned; the activity decides their visibility and
    // text itself.
    view = finder.findRequiredView(source, R.id.layout_buy, "field 'mLayoutBuy'");
    target.mLayoutBuy = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_price_mall_buy, "field 'mTvPriceMallBuy'");
    target.mTvPriceMallBuy = (android.widget.TextView) view;
    // The buy icon gets the same forwarding listener as the collect and comment icons, so all
    // three are handled in one switch.
    view = finder.findRequiredView(source, R.id.iv_buy, "field 'mIvBuy' and method 'onClicks'");
    target.mIvBuy = (android.widget.ImageView) view;
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override public void onClick(
        android.view.View p0
      ) {
        target.onClicks(p0);
      }
    });
    // This field holds the pull-to-refresh wrapper, not a plain ScrollView; the activity reaches
    // the inner ScrollView through getRefreshableView.
    view = finder.findRequiredView(source, R.id.scrollview, "field 'mScrollView'");
    target.mScrollView = (com.handmark.pulltorefresh.library.PullToRefreshScrollView) view;
    view = finder.findRequiredView(source, R.id.vp_banner, "field 'mVpBanner'");
    target.mVpBanner = (android.support.v4.view.ViewPager) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.layout_price_normal, "field 'mLayoutPriceNormal'");
    target.mLayoutPriceNormal = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price_market, "field 'mTvPriceMarket'");
    target.mTvPriceMarket = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_buyer_number, "field 'mTvBuyerNumber'");
    target.mTvBuyerNumber = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.layout_price_mall, "field 'mLayoutPriceMall'");
    target.mLayoutPriceMall = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_price_mall, "field 'mTvPriceMall'");
    target.mTvPriceMall = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_buyer_number_mall, "field 'mTvBuyerNumberMall'");
    target.mTvBuyerNumberMall = (android.widget.TextView) view;
    // Both tab radio buttons are wired to onClicks instead of a checked-change listener, so
    // onClicks sets both checked states and switches the two content layouts itself.
    view = finder.findRequiredView(source, R.id.rb_info, "field 'mRbInfo' and method 'onClicks'");
    target.mRbInfo = (android.widget.RadioButton) view;
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override public void onClick(
        android.view.View p0
      ) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_comment, "field 'mRbComment' and method 'onClicks'");
    target.mRbComment = (android.widget.RadioButton) view;
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override public void onClick(
        android.view.View p0
      ) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_info, "field 'mLayoutInfo'");
    target.mLayoutInfo = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_brand, "field 'mTvBrand'");
    target.mTvBrand = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_capacity, "field 'mTvCapacity'");
    target.mTvCapacity = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_category, "field 'mTvCategory'");
    target.mTvCategory = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_serie, "field 'mTvSerie'");
    target.mTvSerie = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_effect, "field 'mTvEffect'");
    target.mTvEffect = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_country, "field 'mTvCountry'");
    target.mTvCountry = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_element, "field 'mTvElement'");
    target.mTvElement = (android.widget.TextView) view;
    // The element toggle link is clickable; onClicks swaps its text and the element text's line
    // limit on each tap.
    view = finder.findRequiredView(source, R.id.tv_element_more, "field 'mTvElementMore' and method 'onClicks'");
    target.mTvElementMore = (android.widget.TextView) view;
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override public void onClick(
        android.view.View p0
      ) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_usage, "field 'mLayoutUsage'");
    target.mLayoutUsage = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_usage, "field 'mTvUsage'");
    target.mTvUsage = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.layout_recommend, "field 'mLayoutRecommend'");
    target.mLayoutRecommend = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layout_recommend_price, "field 'mLayoutRecommendPrice'");
    target.mLayoutRecommendPrice = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lv_recommend_price, "field 'mLvRecommendPrice'");
    target.mLvRecommendPrice = (com.dorvano.cefubao.widget.HorizontalListView) view;
    view = finder.findRequiredView(source, R.id.layout_recommend_element, "field 'mLayoutRecommendElement'");
    target.mLayoutRecommendElement = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lv_recommend_element, "field 'mLvRecommendElement'");
    target.mLvRecommendElement = (com.dorvano.cefubao.widget.HorizontalListView) view;
    view = finder.findRequiredView(source, R.id.layout_recommend_effect, "field 'mLayoutRecommendEffect'");
    target.mLayoutRecommendEffect = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lv_recommend_effect, "field 'mLvRecommendEffect'");
    target.mLvRecommendEffect = (com.dorvano.cefubao.widget.HorizontalListView) view;
    view = finder.findRequiredView(source, R.id.layout_comment, "field 'mLayoutComment'");
    target.mLayoutComment = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lv_comment, "field 'mLvComment'");
    target.mLvComment = (com.dorvano.cefubao.widget.FitListView) view;
    view = finder.findRequiredView(source, R.id.tv_comment_empty, "field 'mTvCommentEmpty'");
    target.mTvCommentEmpty = (android.widget.TextView) view;
    // The more-comments link opens the full comment list through the same onClicks dispatch.
    view = finder.findRequiredView(source, R.id.tv_comment_more, "field 'mTvCommentMore' and method 'onClicks'");
    target.mTvCommentMore = (android.widget.TextView) view;
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override public void onClick(
        android.view.View p0
      ) {
        target.onClicks(p0);
      }
    });
    // All five dot views are required even when fewer banner images exist, because initBanner
    // hides the unused ones rather than removing them.
    target.mViewBannerDots = ButterKnife.Finder.listOf(
      finder.findRequiredView(source, R.id.view_banner_dot_1, "mViewBannerDots"),
      finder.findRequiredView(source, R.id.view_banner_dot_2, "mViewBannerDots"),
      finder.findRequiredView(source, R.id.view_banner_dot_3, "mViewBannerDots"),
      finder.findRequiredView(source, R.id.view_banner_dot_4, "mViewBannerDots"),
      finder.findRequiredView(source, R.id.view_banner_dot_5, "mViewBannerDots")
    );
  }

  /**
   * Nulls every field set by inject, including the dot list; the click listeners stay attached to
   * the views themselves until those views are released.
   */
  public static void reset(com.dorvano.cefubao.activity.cosmetic.CosmeticDetailActivity target) {
    target.mIvCollect = null;
    target.mIvComment = null;
    target.mLayoutBuy = null;
    target.mTvPriceMallBuy = null;
    target.mIvBuy = null;
    target.mScrollView = null;
    target.mVpBanner = null;
    target.mTvName = null;
    target.mLayoutPriceNormal = null;
    target.mTvPrice = null;
    target.mTvPriceMarket = null;
    target.mTvBuyerNumber = null;
    target.mLayoutPriceMall = null;
    target.mTvPriceMall = null;
    target.mTvBuyerNumberMall = null;
    target.mRbInfo = null;
    target.mRbComment = null;
    target.mLayoutInfo = null;
    target.mTvBrand = null;
    target.mTvCapacity = null;
    target.mTvCategory = null;
    target.mTvSerie = null;
    target.mTvEffect = null;
    target.mTvCountry = null;
    target.mTvElement = null;
    target.mTvElementMore = null;
    target.mLayoutUsage = null;
    target.mTvUsage = null;
    target.mLayoutRecommend = null;
    target.mLayoutRecommendPrice = null;
    target.mLvRecommendPrice = null;
    target.mLayoutRecommendElement = null;
    target.mLvRecommendElement = null;
    target.mLayoutRecommendEffect = null;
    target.mLvRecommendEffect = null;
    target.mLayoutComment = null;
    target.mLvComment = null;
    target.mTvCommentEmpty = null;
    target.mTvCommentMore = null;
    target.mViewBannerDots = null;
  }
}
