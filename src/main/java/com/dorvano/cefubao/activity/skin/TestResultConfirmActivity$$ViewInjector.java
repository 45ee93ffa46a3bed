/*
 * Binds the photo view and wires the confirm and retake buttons of TestResultConfirmActivity; the
 * content view must be set first so each id can be found.
 */
package com.dorvano.cefubao.activity.skin;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.widget.CircleImageView;

public class TestResultConfirmActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TestResultConfirmActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_take, "field 'mIvTake'");
    target.mIvTake = (CircleImageView) view;
    // Only a listener is attached to each button, so reset has just mIvTake to clear; a missing
    // button fails with the quoted method name.
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'onOkClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View v) {
          target.onOkClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_retake, "method 'onReTakeClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View v) {
          target.onReTakeClick();
        }
      });
  }

  public static void reset(TestResultConfirmActivity target) {
    target.mIvTake = null;
  }
}
