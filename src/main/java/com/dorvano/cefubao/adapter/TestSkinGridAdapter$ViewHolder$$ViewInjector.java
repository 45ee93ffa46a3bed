/*
 * Looks up the four views of a TestSkinGridAdapter grid cell by id in the source and stores each
 * in the holder, cast to its field type; reset sets all four back to null.
 */
package com.dorvano.cefubao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class TestSkinGridAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TestSkinGridAdapter.ViewHolder target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the source, naming the field from the quoted
    // text in the error.
    view = finder.findRequiredView(source, R.id.iv_check_status, "field 'mIvCheckStatus'");
    target.mIvCheckStatus = (ImageView) view;
    view = finder.findRequiredView(source, R.id.layout_add_test, "field 'mLayoutAddTest'");
    target.mLayoutAddTest = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_add_test, "field 'mImageView'");
    target.mImageView = (ImageView) view;
  }

  public static void reset(TestSkinGridAdapter.ViewHolder target) {
    target.mIvCheckStatus = null;
    target.mLayoutAddTest = null;
    target.mTvTitle = null;
    target.mImageView = null;
  }
}
