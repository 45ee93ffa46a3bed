/*
 * Binds UserCenterFragment's required frame layout, the host for its child fragment, from the view
 * passed as source; reset nulls that field.
 */
package com.dorvano.cefubao.activity.user;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class UserCenterFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dorvano.cefubao.activity.user.UserCenterFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_container, "field 'mLayoutContainer'");
    target.mLayoutContainer = (FrameLayout) view;
  }
  public static void reset(com.dorvano.cefubao.activity.user.UserCenterFragment target) {
    target.mLayoutContainer = null;
  }
}
