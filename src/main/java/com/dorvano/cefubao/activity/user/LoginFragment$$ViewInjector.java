/*
 * Wires the fragment's three sign-in buttons to onClicks and passes the clicked view through, so
 * onClicks can pick QQ, WeChat or Weibo by its id.
 */
package com.dorvano.cefubao.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class LoginFragment$$ViewInjector {
  /**
   * Each platform button passes itself to onClicks, which switches on its id.
   */
  public static void inject(ButterKnife.Finder finder, final com.dorvano.cefubao.activity.user.LoginFragment target, Object source) {
    View view;
    // Each button is required, so a layout missing any of the three ids fails the inject.
    view = finder.findRequiredView(source, R.id.btn_login_qq, "method 'onClicks'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        )
        {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_login_weixin, "method 'onClicks'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        )
        {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_login_sina, "method 'onClicks'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        )
        {
          target.onClicks(p0);
        }
      });
  }

  /**
   * Only listeners are set and no fields are bound, so there is nothing to clear.
   */
  public static void reset(com.dorvano.cefubao.activity.user.LoginFragment target) {
  }
}
