/*
 * Adapts SkinNote items through BaseSimpleAdapter by overriding its three hooks: the item layout
 * id, the view holder factory and the per-row binding in initView.
 */
package com.dorvano.cefubao.adapter;

import android.content.Context;

import com.dorvano.cefubao.bean.entity.SkinNote;

public class SkinNoteListAdapter extends BaseSimpleAdapter<SkinNote> {

    public SkinNoteListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId() {
        return 0;
    }

    @Override
    protected BaseViewHolder getViewHolder() {
        return null;
    }

    @Override
    protected void initView(SkinNote item, BaseViewHolder baseViewHolder, int position) {

    }
}
