/*
 * Binds SkinDetailV3Dialog's four view fields to ids in its content view, and sets them back to
 * null on reset.
 */
package com.dorvano.cefubao.activity.skin;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class SkinDetailV3Dialog$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final SkinDetailV3Dialog target, Object source) {
        // view_root is looked up as optional, so it is null when the layout lacks it. The other
        // three ids are required, and a missing one fails with the quoted field name.
        target.mViewRoot = (ViewGroup)finder.findOptionalView(source, R.id.view_root);
        target.mLayoutDialog = (LinearLayout)finder.findRequiredView(source, R.id.layout_dialog, "field 'mLayoutDialog'");
        target.mIvClose = (ImageView)finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose'");
        target.mTvSummary = (TextView)finder.findRequiredView(source, R.id.tv_summary, "field 'mTvSummary'");
    }

    /**
     * Sets every bound field back to null, so the dialog keeps no view references after a reset.
     */
    public static void reset(SkinDetailV3Dialog target) {
        target.mViewRoot = null;
        target.mLayoutDialog = null;
        target.mIvClose = null;
        target.mTvSummary = null;
    }
}
