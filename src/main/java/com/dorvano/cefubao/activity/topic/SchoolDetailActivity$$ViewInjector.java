/*
 * Binds SchoolDetailActivity's pull-to-refresh list and its three image buttons, and routes clicks
 * on all three buttons to the activity's single onIvs handler, which tells them apart by view id.
 * reset nulls the same four view fields so the activity stops holding them.
 */
package com.dorvano.cefubao.activity.topic;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class SchoolDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SchoolDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = (com.handmark.pulltorefresh.library.PullToRefreshListView) view;
    // findRequiredView fails with this description if the id is missing from the source's layout,
    // so the text names both the field and the click method being bound.
    view = finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onIvs'");
    target.mIvSearch = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onIvs(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_step, "field 'mIvStep' and method 'onIvs'");
    target.mIvStep = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onIvs(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_top, "field 'mIvTop' and method 'onIvs'");
    target.mIvTop = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onIvs(p0);
        }
      });
  }

  public static void reset(SchoolDetailActivity target) {
    target.mListView = null;
    target.mIvSearch = null;
    target.mIvStep = null;
    target.mIvTop = null;
  }
}
