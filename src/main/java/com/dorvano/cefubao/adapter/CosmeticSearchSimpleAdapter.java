/*
 * Shows a list of strings in item_cosmetic_search rows, with the same layout and binding as
 * CosmeticSearchAdapter. The holder's mTvKey is bound to tv_key, and initView writes each string
 * into it.
 */
package com.dorvano.cefubao.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorvano.cefubao.R;

public class CosmeticSearchSimpleAdapter extends BaseSimpleAdapter<String> {

    class ViewHolder extends BaseViewHolder {
        @InjectView(R.id.tv_key)
        TextView mTvKey;
    }

    public CosmeticSearchSimpleAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_cosmetic_search;
    }

    @Override
    protected BaseViewHolder getViewHolder() {
        return new ViewHolder();
    }

    /**
     * The string is shown unchanged; position is not used.
     */
    @Override
    protected void initView(String item, BaseViewHolder baseViewHolder, int position) {
        ViewHolder viewHolder = (ViewHolder) baseViewHolder;
        viewHolder.mTvKey.setText(item);
    }
}
