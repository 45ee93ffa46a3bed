/*
 * Fills the six view fields of a SkinNoteListSimpleAdapter row holder by id from a source view,
 * casting each to its field type, and reset nulls all six; inject must run before initView reads
 * them.
 */
package com.dorvano.cefubao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class SkinNoteListSimpleAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SkinNoteListSimpleAdapter.ViewHolder target, Object source) {
    View view;
    // Each findRequiredView fails if its id is absent from the source, and the quoted text names
    // the field in that error, spelled as the field is, so tv_score goes to mTvSore.
    view = finder.findRequiredView(source, R.id.tv_skin_time, "field 'mTvSkinTime'");
    target.mTvSkinTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_header, "field 'mIvHeader'");
    target.mIvHeader = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_part, "field 'mTvPart'");
    target.mTvPart = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_score, "field 'mTvSore'");
    target.mTvSore = (TextView) view;
    // The divider is kept as a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.view_divider_red, "field 'mViewRed'");
    target.mViewRed = view;
  }

  public static void reset(SkinNoteListSimpleAdapter.ViewHolder target) {
    target.mTvSkinTime = null;
    target.mTvTime = null;
    target.mIvHeader = null;
    target.mTvPart = null;
    target.mTvSore = null;
    target.mViewRed = null;
  }
}
