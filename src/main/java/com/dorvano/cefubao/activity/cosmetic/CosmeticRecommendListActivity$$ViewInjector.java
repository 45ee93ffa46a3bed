/*
 * Binds the list activity's layout to its fields and wires its click handlers. inject looks up
 * every view by id, casts it to the field's declared type and attaches listeners. Every listener
 * forwards to one of two handlers: onRbFilters for the four filter radio buttons, the send button
 * and the back arrow, and onClicks for the dim overlay. It also collects the four radio buttons
 * into mRbFilters, in an order the activity relies on as panel indices. reset nulls every view
 * field assigned by inject.
 */
package com.dorvano.cefubao.activity.cosmetic;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mideto.sortlistview.ClearEditText;
import com.mideto.sortlistview.SideBar;

public class CosmeticRecommendListActivity$$ViewInjector {
  /**
   * Each findRequiredView call carries a description naming the field or method that needs the
   * view. ButterKnife uses that text in the error it raises when the id is not in the inflated
   * layout. A view of an unexpected class fails at the cast instead.
   */
  public static void inject(ButterKnife.Finder finder, final com.dorvano.cefubao.activity.cosmetic.CosmeticRecommendListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_cosmetic_left, "field 'mIv_cosmetic_left' and method 'onRbFilters'");
    target.mIv_cosmetic_left = (ImageView) view;
    // The back arrow is sent to onRbFilters like the filter buttons. That method tells them apart
    // by checking instanceof RadioButton and then the view id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onRbFilters(p0);
        }
      });
    // The send button shares onRbFilters as well. There, the id btn_recommendcosmetic selects the
    // recommendation branch.
    view = finder.findRequiredView(source, R.id.btn_recommendcosmetic, "field 'mBtn_send' and method 'onRbFilters'");
    target.mBtn_send = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onRbFilters(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lv_cosmetic, "field 'mLvCosmetic'");
    target.mLvCosmetic = (PullToRefreshListView) view;
    // Taps on the dim overlay go to onClicks, which closes any open filter panel.
    view = finder.findRequiredView(source, R.id.layout_hint_black, "field 'mLayoutHintBlack' and method 'onClicks'");
    target.mLayoutHintBlack = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_filter_effect, "field 'mLayoutFilterEffect'");
    target.mLayoutFilterEffect = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.gv_filter_effect, "field 'mGvFilterEffect'");
    target.mGvFilterEffect = (GridView) view;
    view = finder.findRequiredView(source, R.id.layout_filter_brand, "field 'mLayoutFilterBrand'");
    target.mLayoutFilterBrand = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.clear_edittext, "field 'mClearEditText'");
    target.mClearEditText = (ClearEditText) view;
    view = finder.findRequiredView(source, R.id.sidrbar, "field 'mSideBar'");
    target.mSideBar = (SideBar) view;
    view = finder.findRequiredView(source, R.id.lv_filter_brand, "field 'mLvFilterBrand'");
    target.mLvFilterBrand = (ListView) view;
    view = finder.findRequiredView(source, R.id.tv_show, "field 'mTvShow'");
    target.mTvShow = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_filter_price, "field 'mLayoutFilterPrice'");
    target.mLayoutFilterPrice = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lv_filter_price, "field 'mLvFilterPrice'");
    target.mLvFilterPrice = (ListView) view;
    view = finder.findRequiredView(source, R.id.layout_filter_element, "field 'mLayoutFilterElement'");
    target.mLayoutFilterElement = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.gv_filter_element, "field 'mGvFilterElement'");
    target.mGvFilterElement = (GridView) view;
    // The radio buttons are only given listeners here and are not assigned to single fields. They
    // are reached only through the mRbFilters list built at the end of this method.
    view = finder.findRequiredView(source, R.id.rb_filter_effect, "method 'onRbFilters'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onRbFilters(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_filter_brand, "method 'onRbFilters'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onRbFilters(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_filter_price, "method 'onRbFilters'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onRbFilters(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_filter_element, "method 'onRbFilters'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onRbFilters(p0);
        }
      });
    // The list order is effect, brand, price, element. This gives the indices 0 to 3 that
    // showFilter takes and that the filter handlers use to relabel buttons, so reordering this
    // list changes which panel each button opens.
    target.mRbFilters = ButterKnife.Finder.listOf(
        (RadioButton) finder.findRequiredView(source, R.id.rb_filter_effect, "mRbFilters"), 
        (RadioButton) finder.findRequiredView(source, R.id.rb_filter_brand, "mRbFilters"), 
        (RadioButton) finder.findRequiredView(source, R.id.rb_filter_price, "mRbFilters"), 
        (RadioButton) finder.findRequiredView(source, R.id.rb_filter_element, "mRbFilters")
    );
  }

  /**
   * Drops every view reference assigned by inject, including the mRbFilters list. The listeners
   * attached in inject are not removed here.
   */
  public static void reset(com.dorvano.cefubao.activity.cosmetic.CosmeticRecommendListActivity target) {
    target.mIv_cosmetic_left = null;
    target.mBtn_send = null;
    target.mLvCosmetic = null;
    target.mLayoutHintBlack = null;
    target.mLayoutFilterEffect = null;
    target.mGvFilterEffect = null;
    target.mLayoutFilterBrand = null;
    target.mClearEditText = null;
    target.mSideBar = null;
    target.mLvFilterBrand = null;
    target.mTvShow = null;
    target.mLayoutFilterPrice = null;
    target.mLvFilterPrice = null;
    target.mLayoutFilterElement = null;
    target.mGvFilterElement = null;
    target.mRbFilters = null;
  }
}
