/*
 * Binds the result screen's views by id into the activity's fields and routes the detail button's
 * clicks to onDetailClick, while reset clears the same fields. The six score views become one list
 * in tv_score_1 to tv_score_6 order, and showScores fills that list by index from items.
 */
package com.dorvano.cefubao.activity.skin;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class SkinResultActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SkinResultActivity target, Object source) {
    View view;
    // Each lookup is required, so a layout without any of these ids fails the inject instead of
    // leaving a null field behind.
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'");
    target.mIvPhoto = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'mTvState'");
    target.mTvState = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_total, "field 'mTvTotal'");
    target.mTvTotal = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.btn_detail, "field 'mBtnDetail' and method 'onDetailClick'");
    target.mBtnDetail = (android.widget.Button) view;
    // The clicked view is ignored, because onDetailClick decides between opening the report and
    // resubmitting from the activity's own state.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onDetailClick();
        }
      });
    target.mTvScores = ButterKnife.Finder.listOf(
      (android.widget.TextView) finder.findRequiredView(source, R.id.tv_score_1, "mTvScores"),
      (android.widget.TextView) finder.findRequiredView(source, R.id.tv_score_2, "mTvScores"),
      (android.widget.TextView) finder.findRequiredView(source, R.id.tv_score_3, "mTvScores"),
      (android.widget.TextView) finder.findRequiredView(source, R.id.tv_score_4, "mTvScores"),
      (android.widget.TextView) finder.findRequiredView(source, R.id.tv_score_5, "mTvScores"),
      (android.widget.TextView) finder.findRequiredView(source, R.id.tv_score_6, "mTvScores")    );
  }

  /**
   * Only the view references are dropped, so nothing may touch mTvScores or the button after
   * reset.
   */
  public static void reset(SkinResultActivity target) {
    target.mIvPhoto = null;
    target.mTvState = null;
    target.mTvTotal = null;
    target.mBtnDetail = null;
    target.mTvScores = null;
  }
}
