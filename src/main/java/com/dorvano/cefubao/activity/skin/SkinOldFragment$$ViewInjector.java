/*
 * Binds the views of SkinOldFragment's layout to its fields and wires two click handlers; reset
 * undoes the field binding. inject takes the fragment's inflated view as source and must run
 * before any bound field is read, and reset clears every field inject set. Each lookup uses
 * findRequiredView, so a missing id stops injection with an error that quotes the field
 * description passed here.
 */
package com.dorvano.cefubao.activity.skin;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.widget.FitGridView;

public class SkinOldFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SkinOldFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.grid_test_skin, "field 'mGridView'");
    target.mGridView = (FitGridView) view;
    // The result button is both stored in a field and given a listener; target is final so the
    // anonymous listener can hold it, and each click calls onResultClick on the fragment.
    view = finder.findRequiredView(source, R.id.btn_result, "field 'mTvResult' and method 'onResultClick'");
    target.mTvResult = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View v) {
          target.onResultClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'mTvDelete' and method 'onDeleteClick'");
    target.mTvDelete = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View v) {
          target.onDeleteClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_left_container, "field 'mLeftContainer'");
    target.mLeftContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'mIvLeft'");
    target.mIvLeft = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_left, "field 'mTvLeft'");
    target.mTvLeft = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_right_container, "field 'mRightContainer'");
    target.mRightContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'");
    target.mIvRight = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = (TextView) view;
  }

  /**
   * Nulls the ten fields inject set; the click listeners stay attached to the views.
   */
  public static void reset(SkinOldFragment target) {
    target.mGridView = null;
    target.mTvResult = null;
    target.mTvDelete = null;
    target.mTvTitle = null;
    target.mLeftContainer = null;
    target.mIvLeft = null;
    target.mTvLeft = null;
    target.mRightContainer = null;
    target.mIvRight = null;
    target.mTvRight = null;
  }
}
