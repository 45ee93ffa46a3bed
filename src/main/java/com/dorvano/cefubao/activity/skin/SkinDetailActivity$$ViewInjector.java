/*
 * Binds SkinDetailActivity's view fields to views found by id in the source, and routes clicks on
 * the recommend button and the six item labels to the activity's onClicks. inject must run after
 * the content view is set so every id can be found, and reset nulls each field that inject
 * assigned. The six item labels are looked up twice: once to attach click listeners and once to
 * build mTvItems, whose order from tv_item_1 to tv_item_6 fixes the index that onClicks gets
 * through indexOf.
 */
package com.dorvano.cefubao.activity.skin;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class SkinDetailActivity$$ViewInjector {
  /**
   * target is final so the anonymous listeners below can call target.onClicks after inject
   * returns.
   */
  public static void inject(ButterKnife.Finder finder, final SkinDetailActivity target, Object source) {
    View view;
    // Each cast assumes the layout declares that id with the matching widget type; a mismatch
    // raises ClassCastException here rather than later in the activity.
    view = finder.findRequiredView(source, R.id.fancyCoverFlow, "field 'fancyCoverFlow'");
    target.fancyCoverFlow = (at.technikum.mti.fancycoverflow.FancyCoverFlow) view;
    view = finder.findRequiredView(source, R.id.tv_item, "field 'mTvItem'");
    target.mTvItem = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_score, "field 'mTvScore'");
    target.mTvScore = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_image_1, "field 'mIvImage1'");
    target.mIvImage1 = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_image_2, "field 'mIvImage2'");
    target.mIvImage2 = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_success_num, "field 'mTvSuccessNum'");
    target.mTvSuccessNum = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_success_up, "field 'mTvSuccessUp'");
    target.mTvSuccessUp = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.layout_recommend, "field 'mLayoutRecommend'");
    target.mLayoutRecommend = (android.widget.LinearLayout) view;
    // btn_recommend is both the mBtnRecommend field and a click source, so its description names
    // both uses.
    view = finder.findRequiredView(source, R.id.btn_recommend, "field 'mBtnRecommend' and method 'onClicks'");
    target.mBtnRecommend = (android.widget.Button) view;
    // Each listener below only forwards the clicked view; onClicks then tells the sources apart by
    // view id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_summary, "field 'mTvSummary'");
    target.mTvSummary = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_explain, "field 'mTvExplain'");
    target.mTvExplain = (android.widget.TextView) view;
    // tv_item_1 to tv_item_6 get only a listener here; their references are stored through the
    // list built at the end.
    view = finder.findRequiredView(source, R.id.tv_item_1, "method 'onClicks'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_item_2, "method 'onClicks'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_item_3, "method 'onClicks'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_item_4, "method 'onClicks'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_item_5, "method 'onClicks'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_item_6, "method 'onClicks'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
    // The list keeps argument order, so index 0 is tv_item_1 and index 5 is tv_item_6; onClicks
    // maps a tapped label to a score slot by this index.
    target.mTvItems = ButterKnife.Finder.listOf(
      (android.widget.TextView) finder.findRequiredView(source, R.id.tv_item_1, "mTvItems"),
      (android.widget.TextView) finder.findRequiredView(source, R.id.tv_item_2, "mTvItems"),
      (android.widget.TextView) finder.findRequiredView(source, R.id.tv_item_3, "mTvItems"),
      (android.widget.TextView) finder.findRequiredView(source, R.id.tv_item_4, "mTvItems"),
      (android.widget.TextView) finder.findRequiredView(source, R.id.tv_item_5, "mTvItems"),
      (android.widget.TextView) finder.findRequiredView(source, R.id.tv_item_6, "mTvItems")    );
  }

  /**
   * Clears the same twelve field references that inject set; the click listeners stay attached to
   * the views themselves.
   */
  public static void reset(SkinDetailActivity target) {
    target.fancyCoverFlow = null;
    target.mTvItem = null;
    target.mTvScore = null;
    target.mIvImage1 = null;
    target.mIvImage2 = null;
    target.mTvSuccessNum = null;
    target.mTvSuccessUp = null;
    target.mLayoutRecommend = null;
    target.mBtnRecommend = null;
    target.mTvSummary = null;
    target.mTvExplain = null;
    target.mTvItems = null;
  }
}
