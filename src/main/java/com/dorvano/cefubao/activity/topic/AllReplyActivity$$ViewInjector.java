/*
 * Binds the reply screen's container, pull-to-refresh scroll view, input box, submit button and
 * bottom bar to AllReplyActivity fields by resource id, and routes submit clicks to onSubmitClick.
 * reset nulls the same five fields so the activity no longer holds the views.
 */
package com.dorvano.cefubao.activity.topic;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dorvano.cefubao.R;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class AllReplyActivity$$ViewInjector {
  public static void inject(butterknife.ButterKnife.Finder finder, final com.dorvano.cefubao.activity.topic.AllReplyActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_container, "field 'mLayoutContainer'");
    target.mLayoutContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = (PullToRefreshScrollView) view;
    view = finder.findRequiredView(source, R.id.ed_content, "field 'mEdContent'");
    target.mEdContent = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn_submmit, "field 'mBtnSubmmit' and method 'onSubmitClick'");
    target.mBtnSubmmit = (Button) view;
    // The listener captures target, which is why target is declared final. Each click calls
    // onSubmitClick directly, without passing the view.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.onSubmitClick();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_bottom_bar, "field 'mLayoutBottomBar'");
    target.mLayoutBottomBar = (LinearLayout) view;
  }

  /**
   * Only the field references are cleared; the button's click listener stays in place.
   */
  public static void reset(com.dorvano.cefubao.activity.topic.AllReplyActivity target) {
    target.mLayoutContainer = null;
    target.mScrollView = null;
    target.mEdContent = null;
    target.mBtnSubmmit = null;
    target.mLayoutBottomBar = null;
  }
}
