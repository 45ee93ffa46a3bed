/*
 * Binds HomeFragment's views for ButterKnife: inject looks up each view by its layout ID, casts it
 * to the declared widget type and stores it in the matching package-visible field of HomeFragment,
 * and reset sets each of those fields back to null. inject has to run after the fragment layout is
 * inflated, because every lookup is required. reset drops the view references so the fragment no
 * longer holds the old views.
 */
package com.dorvano.cefubao.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class HomeFragment$$ViewInjector {
  /**
   * source is the root that the finder searches, here the inflated fragment layout. Each lookup is
   * required, so a missing ID stops the binding with ButterKnife's error, and that error quotes
   * the field description. A view of another class fails at the cast instead. Fields are filled
   * one after another, so a failure leaves the earlier fields set and the later ones untouched.
   */
  public static void inject(ButterKnife.Finder finder, final com.dorvano.cefubao.activity.home.HomeFragment target, Object source) {
    View view;
    // The third argument only labels the field in the error message. It names the field, not the
    // ID, so tv_noxiaba reports 'mTv_noxb'.
    view = finder.findRequiredView(source, R.id.home_cflayout, "field 'mHome_cflayout'");
    target.mHome_cflayout = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.home_nocflayout, "field 'mHome_nocflayout'");
    target.mHome_nocflayout = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_total_score, "field 'mTv_total_score'");
    target.mTv_total_score = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_lianjia, "field 'mTv_lianjia'");
    target.mTv_lianjia = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_etou, "field 'mTv_etou'");
    target.mTv_etou = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_yanbu, "field 'mTv_yanbu'");
    target.mTv_yanbu = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_xiaba, "field 'mTv_xiaba'");
    target.mTv_xiaba = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_Tqu, "field 'mTv_Tqu'");
    target.mTv_Tqu = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_total_numno, "field 'mTv_total_numno'");
    target.mTv_total_numno = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_nototal_scrole, "field 'mTv_nototal_scrole'");
    target.mTv_nototal_scrole = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_leftlj, "field 'mTv_leftlj'");
    target.mTv_leftlj = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_rightlj, "field 'mTv_rightlj'");
    target.mTv_rightlj = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_noetou, "field 'mTv_noetou'");
    target.mTv_noetou = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_noxiaba, "field 'mTv_noxb'");
    target.mTv_noxb = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_notqu, "field 'mTv_notqu'");
    target.mTv_notqu = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_usertype, "field 'mIv_userType'");
    target.mIv_userType = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_usettitle, "field 'mTv_userTitle'");
    target.mTv_userTitle = (android.widget.TextView) view;
    // mHomeViewPager is the banner pager that HomeFragment fills in initBanner and advances from
    // its timer.
    view = finder.findRequiredView(source, R.id.homevp_banner, "field 'mHomeViewPager'");
    target.mHomeViewPager = (android.support.v4.view.ViewPager) view;
    view = finder.findRequiredView(source, R.id.tv_homelike, "field 'mTv_homelike'");
    target.mTv_homelike = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_homecomment, "field 'mTv_homecomment'");
    target.mTv_homecomment = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_info, "field 'mTv_info'");
    target.mTv_info = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.layout_share, "field 'mLayout_Share'");
    target.mLayout_Share = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.linear_01, "field 'mLinearLayout01'");
    target.mLinearLayout01 = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.linear_02, "field 'mLinearLayout02'");
    target.mLinearLayout02 = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.home_scrollview, "field 'mHomeScrollView'");
    // The pull-to-refresh wrapper and the two list widgets come from a library or the app's widget
    // package, so these casts only succeed if the layout declares exactly those classes.
    target.mHomeScrollView = (com.handmark.pulltorefresh.library.PullToRefreshScrollView) view;
    view = finder.findRequiredView(source, R.id.home_listview, "field 'mListView'");
    target.mListView = (com.dorvano.cefubao.widget.FitListView) view;
    view = finder.findRequiredView(source, R.id.home_HorizontalListView, "field 'mHorizontalLisView'");
    target.mHorizontalLisView = (com.dorvano.cefubao.widget.HorizontalListView) view;
  }

  /**
   * Clears the same fields that inject filled, in the same order, so after a reset none of them
   * refers to the old view hierarchy. A later inject fills them again.
   */
  public static void reset(com.dorvano.cefubao.activity.home.HomeFragment target) {
    target.mHome_cflayout = null;
    target.mHome_nocflayout = null;
    target.mTv_total_score = null;
    target.mTv_lianjia = null;
    target.mTv_etou = null;
    target.mTv_yanbu = null;
    target.mTv_xiaba = null;
    target.mTv_Tqu = null;
    target.mTv_total_numno = null;
    target.mTv_nototal_scrole = null;
    target.mTv_leftlj = null;
    target.mTv_rightlj = null;
    target.mTv_noetou = null;
    target.mTv_noxb = null;
    target.mTv_notqu = null;
    target.mIv_userType = null;
    target.mTv_userTitle = null;
    target.mHomeViewPager = null;
    target.mTv_homelike = null;
    target.mTv_homecomment = null;
    target.mTv_info = null;
    target.mLayout_Share = null;
    target.mLinearLayout01 = null;
    target.mLinearLayout02 = null;
    target.mHomeScrollView = null;
    target.mListView = null;
    target.mHorizontalLisView = null;
  }
}
