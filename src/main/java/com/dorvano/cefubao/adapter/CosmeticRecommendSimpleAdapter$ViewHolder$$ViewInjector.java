/*
 * Attaches the icon, name and price views of a recommendation row to a
 * CosmeticRecommendSimpleAdapter.ViewHolder. It looks each view up by id and casts it, and reset
 * clears the three fields.
 */
package com.dorvano.cefubao.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class CosmeticRecommendSimpleAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.dorvano.cefubao.adapter.CosmeticRecommendSimpleAdapter.ViewHolder target, Object source) {
        View view;
        // Throws, naming the field, if the iv_icon id is not found in the source.
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
        target.mIvIcon = (android.widget.ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
        target.mTvPrice = (android.widget.TextView) view;
    }

    public static void reset(com.dorvano.cefubao.adapter.CosmeticRecommendSimpleAdapter.ViewHolder target) {
        target.mIvIcon = null;
        target.mTvName = null;
        target.mTvPrice = null;
    }
}
