/*
 * Binds CosmeticListActivity's layout views to its fields by resource id and wires up click
 * handlers; findRequiredView fails if an id is not in the layout. The overlay sends its clicks to
 * onClicks, and each of the four filter radio buttons sends its clicks to onRbFilters. The same
 * four buttons are then gathered into mRbFilters. reset nulls every bound field, including that
 * list, but leaves the listeners attached to the views.
 */
package com.dorvano.cefubao.activity.cosmetic;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mideto.sortlistview.ClearEditText;
import com.mideto.sortlistview.SideBar;

// Generated code from Butter Knife. Do not modify!
public class CosmeticListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dorvano.cefubao.activity.cosmetic.CosmeticListActivity target, Object source) {
    View view;
    // The description string passed to findRequiredView only names the field or method in the
    // error raised when the id is not found.
    view = finder.findRequiredView(source, R.id.lv_cosmetic, "field 'mLvCosmetic'");
    target.mLvCosmetic = (PullToRefreshListView) view;
    // One view can both fill a field and get a listener. The listener calls back into target, so
    // the view keeps the activity reachable for as long as it holds the listener.
    view = finder.findRequiredView(source, R.id.layout_hint_black, "field 'mLayoutHintBlack' and method 'onClicks'");
    target.mLayoutHintBlack = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          // onClicks receives the clicked view and decides what to do by switching on its id.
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
    // Here the radio buttons are only bound for clicks; their field is filled by the list built at
    // the end of this method.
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
    // The list order is effect, brand, price, element. Indices 0 to 3 are therefore exactly what
    // onRbFilters gets from indexOf, and what showFilter and the item click handlers use to pick a
    // panel or relabel a button. Reordering these ids changes that mapping.
    target.mRbFilters = ButterKnife.Finder.listOf(
        (RadioButton) finder.findRequiredView(source, R.id.rb_filter_effect, "mRbFilters"), 
        (RadioButton) finder.findRequiredView(source, R.id.rb_filter_brand, "mRbFilters"), 
        (RadioButton) finder.findRequiredView(source, R.id.rb_filter_price, "mRbFilters"), 
        (RadioButton) finder.findRequiredView(source, R.id.rb_filter_element, "mRbFilters"));
  }

  /**
   * reset leaves the click listeners on the views, so they still call target's methods if a view
   * outlives this call.
   */
  public static void reset(com.dorvano.cefubao.activity.cosmetic.CosmeticListActivity target) {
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
