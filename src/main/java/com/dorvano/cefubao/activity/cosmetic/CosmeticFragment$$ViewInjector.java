/*
 * Binds the views of CosmeticFragment's layout to its fields and click handler, and clears those
 * fields again. inject looks up each id under source through the Finder, casts the view to the
 * field's type and assigns it. Three views (category close, recommend-other and mall) get
 * listeners that forward clicks to target.onClicks, and two sets of three layouts are gathered
 * into lists. reset nulls every field that inject assigned. inject has to run before the fragment
 * reads any bound field, because each field is null until then.
 */
package com.dorvano.cefubao.activity.cosmetic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.widget.FitGridView;
import com.dorvano.cefubao.widget.FitListView;
import com.dorvano.cefubao.widget.HorizontalListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

/**
 * Has only static methods that take the fragment as an argument and write its package-private
 * fields directly, so this class must stay in the fragment's package.
 */
public class CosmeticFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CosmeticFragment target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is not found under source, so
    // a layout that lacks one of these ids stops binding at that point. Each cast also fails if
    // the view at that id is of another class.
    view = finder.findRequiredView(source, R.id.scrollview, "field 'mScrollView'");
    target.mScrollView = (PullToRefreshScrollView) view;
    view = finder.findRequiredView(source, R.id.gv_category, "field 'mGvCategory'");
    target.mGvCategory = (FitGridView) view;
    view = finder.findRequiredView(source, R.id.layout_category_more, "field 'mLayoutCategoryMore'");
    target.mLayoutCategoryMore = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.gv_category_more, "field 'mGvCategoryMore'");
    target.mGvCategoryMore = (FitGridView) view;
    // The description names both the field and the method because this view is also a click
    // target. The listener captures the final target and passes the clicked view on, so onClicks
    // can switch on its id.
    view = finder.findRequiredView(source, R.id.layout_category_close, "field 'mLayoutCategoryClose' and method 'onClicks'");
    target.mLayoutCategoryClose = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_category_close_1, "field 'mLayoutCategoryClose1'");
    target.mLayoutCategoryClose1 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layout_category_close_2, "field 'mLayoutCategoryClose2'");
    target.mLayoutCategoryClose2 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layout_category_close_3, "field 'mLayoutCategoryClose3'");
    target.mLayoutCategoryClose3 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layout_category_close_4, "field 'mLayoutCategoryClose4'");
    target.mLayoutCategoryClose4 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layout_category_close_5, "field 'mLayoutCategoryClose5'");
    target.mLayoutCategoryClose5 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lv_hot, "field 'mLvHot'");
    target.mLvHot = (FitListView) view;
    view = finder.findRequiredView(source, R.id.tv_recommend_other, "field 'mTvRecommendOther' and method 'onClicks'");
    target.mTvRecommendOther = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lv_recommend, "field 'mLvRecommend'");
    target.mLvRecommend = (HorizontalListView) view;
    view = finder.findRequiredView(source, R.id.layout_recommend, "field 'mLayoutRecommend'");
    target.mLayoutRecommend = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layout_recommendB, "field 'mLayoutRecommendB'");
    target.mLayoutRecommendB = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layout_title_container, "field 'mTitleContainer'");
    target.mTitleContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_left_container, "field 'mLeftContainer'");
    target.mLeftContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'mIvLeft'");
    target.mIvLeft = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_left, "field 'mTvLeft'");
    target.mTvLeft = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_right_container, "field 'mRightContainer'");
    target.mRightContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'");
    target.mIvRight = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = (TextView) view;
    // This view has no field; it is looked up only so its clicks can be forwarded to onClicks.
    view = finder.findRequiredView(source, R.id.layout_mall, "method 'onClicks'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClicks(p0);
        }
      });
    // listOf keeps array order, so index 0, 1 and 2 map to layout_recommend_1, _2 and _3.
    // CosmeticFragment reads the recommendation slots by these indexes.
    target.mLayoutRecommends = ButterKnife.Finder.listOf(new LinearLayout[] {
        (LinearLayout) finder.findRequiredView(source, R.id.layout_recommend_1, "mLayoutRecommends"),
        (LinearLayout) finder.findRequiredView(source, R.id.layout_recommend_2, "mLayoutRecommends"),
        (LinearLayout) finder.findRequiredView(source, R.id.layout_recommend_3, "mLayoutRecommends")});
    // The B panel is gathered the same way, with 1b, 2b and 3b at index 0, 1 and 2.
    target.mLayoutRecommendsB = ButterKnife.Finder.listOf(new LinearLayout[] {
        (LinearLayout) finder.findRequiredView(source, R.id.layout_recommend_1b, "mLayoutRecommendsB"),
        (LinearLayout) finder.findRequiredView(source, R.id.layout_recommend_2b, "mLayoutRecommendsB"),
        (LinearLayout) finder.findRequiredView(source, R.id.layout_recommend_3b, "mLayoutRecommendsB")});
  }

  /**
   * Drops the fragment's references to its views by nulling each field that inject set, including
   * both lists. The click listeners that inject attached stay on the views.
   */
  public static void reset(CosmeticFragment target) {
    target.mScrollView = null;
    target.mGvCategory = null;
    target.mLayoutCategoryMore = null;
    target.mGvCategoryMore = null;
    target.mLayoutCategoryClose = null;
    target.mLayoutCategoryClose1 = null;
    target.mLayoutCategoryClose2 = null;
    target.mLayoutCategoryClose3 = null;
    target.mLayoutCategoryClose4 = null;
    target.mLayoutCategoryClose5 = null;
    target.mLvHot = null;
    target.mTvRecommendOther = null;
    target.mLvRecommend = null;
    target.mLayoutRecommend = null;
    target.mLayoutRecommendB = null;
    target.mTitleContainer = null;
    target.mTvTitle = null;
    target.mLeftContainer = null;
    target.mIvLeft = null;
    target.mTvLeft = null;
    target.mRightContainer = null;
    target.mIvRight = null;
    target.mTvRight = null;
    target.mLayoutRecommends = null;
    target.mLayoutRecommendsB = null;
  }
}
