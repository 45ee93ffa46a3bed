/*
 * Binds MainActivity's views: the ViewPager, the skin ImageView, and the five tab TextViews
 * gathered into mTvTabs. All six clickable views forward their clicks to target.onClicks with the
 * tapped view, so one method serves every tab and the skin button. findRequiredView fails when an
 * id is absent, so every one of these ids must exist in the inflated layout. reset nulls the three
 * fields it set.
 */
package com.dorvano.cefubao.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class MainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MainActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.iv_tab_skin, "field 'mIvTabSkin' and method 'onClicks'");
    target.mIvTabSkin = (ImageView) view;
    // Each listener passes the tapped view itself; onClicks relies on it to tell a tab TextView
    // from the skin ImageView.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_tab_home, "method 'onClicks'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_tab_bbs, "method 'onClicks'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_tab_testskin, "method 'onClicks'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_tab_cosmetic, "method 'onClicks'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_tab_usercenter, "method 'onClicks'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClicks(p0);
        }
      });
    // The list order sets the tab index, because MainActivity.onClicks uses indexOf on this list
    // to choose the page. For example, tv_tab_bbs sits at index 1 and opens page 1. Looking an id
    // up a second time returns the same view instance, which is what onClicks' identity comparison
    // needs.
    target.mTvTabs = ButterKnife.Finder.listOf(
        (TextView) finder.findRequiredView(source, R.id.tv_tab_home, "mTvTabs"),
        (TextView) finder.findRequiredView(source, R.id.tv_tab_bbs, "mTvTabs"),
        (TextView) finder.findRequiredView(source, R.id.tv_tab_testskin, "mTvTabs"),
        (TextView) finder.findRequiredView(source, R.id.tv_tab_cosmetic, "mTvTabs"),
        (TextView) finder.findRequiredView(source, R.id.tv_tab_usercenter, "mTvTabs")
    );
  }

  /**
   * Drops the view references when unbinding; the click listeners set in inject stay on the views.
   */
  public static void reset(MainActivity target) {
    target.mViewPager = null;
    target.mIvTabSkin = null;
    target.mTvTabs = null;
  }
}
