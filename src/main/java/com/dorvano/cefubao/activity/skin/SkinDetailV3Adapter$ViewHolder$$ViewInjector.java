/*
 * Binds the three views of a SkinDetailV3Adapter row holder to their ids in the row view, and sets
 * them back to null on reset.
 */
package com.dorvano.cefubao.activity.skin;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class SkinDetailV3Adapter$ViewHolder$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final SkinDetailV3Adapter.ViewHolder target, Object source) {
        // findRequiredView fails with the quoted field name when an id is absent, so the row
        // layout must contain iv_icon, tv_name and tv_price.
        target.mIvIcon = (ImageView)finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
        target.mTvName = (TextView)finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvPrice = (TextView)finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    }

    public static void reset(SkinDetailV3Adapter.ViewHolder target) {
        target.mIvIcon = null;
        target.mTvName = null;
        target.mTvPrice = null;
    }
}
