/*
 * Binds TestThirdLoginActivity. inject stores the view with id tv_info in mTvInfo and gives each
 * of the three platform buttons (btn_sina, btn_qq, btn_weixin) its own click listener. Each
 * listener passes the clicked view to target.onClicks, which tells the buttons apart by id. reset
 * clears only mTvInfo; the listeners stay on the buttons.
 */
package com.dorvano.cefubao.test;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class TestThirdLoginActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TestThirdLoginActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_info, "field 'mTvInfo'");
    target.mTvInfo = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_sina, "method 'onClicks'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_qq, "method 'onClicks'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_weixin, "method 'onClicks'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  public static void reset(TestThirdLoginActivity target) {
    target.mTvInfo = null;
  }
}
