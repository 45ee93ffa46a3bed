/*
 * Binds the FrameLayout with id layout_container to ContainerActivity.mLayout, and
 * findRequiredView fails if the layout lacks it; reset clears the field when unbinding.
 */
package com.dorvano.cefubao.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class ContainerActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ContainerActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_container, "field 'mLayout'");
    target.mLayout = (FrameLayout) view;
  }

  public static void reset(ContainerActivity target) {
    target.mLayout = null;
  }
}
