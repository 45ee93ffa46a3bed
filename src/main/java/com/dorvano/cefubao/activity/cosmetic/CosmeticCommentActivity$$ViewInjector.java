/*
 * Binds CosmeticCommentActivity's eight layout views to its fields by id, and wires both the
 * picture button and the submit button to onClicks. inject runs from ButterKnife.inject in
 * onCreate and must come before any code that touches these fields; reset nulls them all again.
 * findRequiredView fails if an id is missing from the layout, and its description string names the
 * field in that error.
 */
package com.dorvano.cefubao.activity.cosmetic;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.widget.FitGridView;

public class CosmeticCommentActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CosmeticCommentActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price_mall, "field 'mTvPriceMall'");
    target.mTvPriceMall = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = (EditText) view;
    view = finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage' and method 'onClicks'");
    target.mIvImage = (ImageView) view;
    // Both click listeners pass the clicked view to the same onClicks, which tells the buttons
    // apart by view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.gv_image, "field 'mGvImage'");
    target.mGvImage = (FitGridView) view;
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClicks'");
    target.mBtnSubmit = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      }
    );
  }

  /**
   * Clears only the view fields; it does not touch the click listeners already set on the views.
   */
  public static void reset(CosmeticCommentActivity target) {
    target.mIvIcon = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.mTvPriceMall = null;
    target.mEtContent = null;
    target.mIvImage = null;
    target.mGvImage = null;
    target.mBtnSubmit = null;
  }
}
