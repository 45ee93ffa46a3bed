/*
 * Attaches the seven views of a comment row to a CosmeticCommentAdapter.ViewHolder, and detaches
 * them later. inject looks up each view by id in the given source, casts it to the field's widget
 * type and stores it on the holder. reset sets the same seven fields back to null, so the holder
 * no longer holds the row's views.
 */
package com.dorvano.cefubao.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class CosmeticCommentAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.dorvano.cefubao.adapter.CosmeticCommentAdapter.ViewHolder target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from the source, and its message carries the
        // quoted field description, so a layout missing any of these ids stops injection at that
        // view.
        view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'");
        target.mIvPhoto = (android.widget.ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.tv_age, "field 'mTvAge'");
        target.mTvAge = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.tv_skin, "field 'mTvSkin'");
        target.mTvSkin = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
        target.mTvContent = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.gv_image, "field 'mGvImage'");
        // Throws ClassCastException if the view with id gv_image is not a FitGridView.
        target.mGvImage = (com.dorvano.cefubao.widget.FitGridView) view;
    }

    public static void reset(com.dorvano.cefubao.adapter.CosmeticCommentAdapter.ViewHolder target) {
        target.mIvPhoto = null;
        target.mTvName = null;
        target.mTvTime = null;
        target.mTvAge = null;
        target.mTvSkin = null;
        target.mTvContent = null;
        target.mGvImage = null;
    }
}
