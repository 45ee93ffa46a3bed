/*
 * Binds the pull-to-refresh comment list to CosmeticCommentListActivity.mLvComment during
 * ButterKnife.inject, and fails if the layout lacks the id; reset sets the field back to null.
 */
package com.dorvano.cefubao.activity.cosmetic;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class CosmeticCommentListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CosmeticCommentListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_comment, "field 'mLvComment'");
    target.mLvComment = (PullToRefreshListView) view;
  }

  public static void reset(CosmeticCommentListActivity target) {
    target.mLvComment = null;
  }
}
