/*
 * Binds the pager and three header views (an image and two text buttons) from the layout into
 * UserCollectionActivity fields; each lookup fails if its id is missing from the layout.
 */
package com.dorvano.cefubao.activity.user;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class UserCollectionActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dorvano.cefubao.activity.user.UserCollectionActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
    target.ivLeft = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView) view;
  }

  /**
   * Nulls the four fields that inject set, so the activity keeps no view references; inject must
   * run again before they are read.
   */
  public static void reset(com.dorvano.cefubao.activity.user.UserCollectionActivity target) {
    target.mPager = null;
    target.ivLeft = null;
    target.tvLeft = null;
    target.tvRight = null;
  }
}
