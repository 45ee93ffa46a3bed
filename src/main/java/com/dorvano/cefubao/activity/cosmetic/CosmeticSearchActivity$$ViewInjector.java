/*
 * Binds the four views of CosmeticSearchActivity's layout to its fields by id, and sends taps on
 * the delete icon and the cancel text to its onClicks method. inject has to run after the
 * activity's content view is set, and reset clears the same four fields.
 */
package com.dorvano.cefubao.activity.cosmetic;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class CosmeticSearchActivity$$ViewInjector {
    /**
     * Finds each view by id in source, casts it to the field's widget type and stores it on
     * target. The description string names the field and method in the error ButterKnife raises
     * when a required view is missing.
     */
    public static void inject(ButterKnife.Finder finder, final CosmeticSearchActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_key, "field 'mEtKey'");
        target.mEtKey = (EditText) view;
        view = finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onClicks'");
        target.mIvDelete = (ImageView) view;
        // Both click listeners pass the clicked view along, so onClicks can tell delete from
        // cancel by its id.
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        target.onClicks(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClicks'");
        target.mTvCancel = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        target.onClicks(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
        target.mListView = (ListView) view;
    }

    /**
     * Only the field references are nulled; the listeners set by inject stay attached to the
     * views.
     */
    public static void reset(CosmeticSearchActivity target) {
        target.mEtKey = null;
        target.mIvDelete = null;
        target.mTvCancel = null;
        target.mListView = null;
    }
}
