/*
 * Binds a TopicFragment's view fields to views found in a layout source, and clears them again.
 * inject looks up each id through the Finder as a required view, casts it to the field's type and
 * stores it on the target. The search, step and top icons also get click listeners that forward to
 * the fragment's onIvs. reset nulls the same twelve fields, so the fragment no longer holds views
 * once its layout is gone.
 */
package com.dorvano.cefubao.activity.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class TopicFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dorvano.cefubao.activity.topic.TopicFragment target, Object source) {
    View view;
    // The description string names the field, and the method where there is one, that this id
    // feeds. It is used in the error reported when the id is absent from source.
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    // The cast fails with ClassCastException if the layout declares a different view class for
    // this id than the field's type.
    target.mListView = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onIvs'");
    target.mIvSearch = (ImageView) view;
    // The listener captures target, which is why it is final, and passes the clicked view on so
    // onIvs can branch on its id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View view
        ) {
          target.onIvs(view);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_step, "field 'mIvStep' and method 'onIvs'");
    target.mIvStep = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View view
        ) {
          target.onIvs(view);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_top, "field 'mIvTop' and method 'onIvs'");
    target.mIvTop = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View view
        ) {
          target.onIvs(view);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_title_container, "field 'mTitleContainer'");
    target.mTitleContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_left_container, "field 'mLeftContainer'");
    target.mLeftContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'mIvLeft'");
    target.mIvLeft = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_left, "field 'mTvLeft'");
    target.mTvLeft = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_right_container, "field 'mRightContainer'");
    target.mRightContainer = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'");
    target.mIvRight = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = (TextView) view;
  }

  /**
   * Nulls every field inject assigned. Listeners stay attached to the views themselves.
   */
  public static void reset(com.dorvano.cefubao.activity.topic.TopicFragment target) {
    target.mListView = null;
    target.mIvSearch = null;
    target.mIvStep = null;
    target.mIvTop = null;
    target.mTitleContainer = null;
    target.mTvTitle = null;
    target.mLeftContainer = null;
    target.mIvLeft = null;
    target.mTvLeft = null;
    target.mRightContainer = null;
    target.mIvRight = null;
    target.mTvRight = null;
  }
}
