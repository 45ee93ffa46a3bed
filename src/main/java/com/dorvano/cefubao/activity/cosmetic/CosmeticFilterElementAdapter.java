/*
 * Shows Element entries as filter choices. BaseSimpleAdapter inflates the layout named by
 * getItemLayoutId, pairs it with the holder from getViewHolder, and calls initView per entry.
 * There the element name is written, and the isSelect flag picks between a theme-colored row with
 * white text and a white row with black text.
 */
package com.dorvano.cefubao.activity.cosmetic;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.adapter.BaseAdapter;
import com.dorvano.cefubao.adapter.BaseSimpleAdapter;
import com.dorvano.cefubao.bean.entity.Element;

public class CosmeticFilterElementAdapter extends BaseSimpleAdapter<Element> {

    public CosmeticFilterElementAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.layout_cosmetic_filter_element;
    }

    @Override
    protected BaseAdapter.BaseViewHolder getViewHolder() {
        return new ViewHolder();
    }

    @Override
    protected void initView(final Element bean, BaseAdapter.BaseViewHolder viewHolder, final int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        holder.mTextView.setText(bean.getName());
        // Setting every color in both branches keeps a row from carrying over a highlight left by
        // an earlier entry drawn into the same views.
        if(bean.isSelect()) {
            holder.mLayoutBackgroud.setBackgroundColor(mContext.getResources().getColor(R.color.com_theme));
            holder.mTextView.setTextColor(mContext.getResources().getColor(R.color.com_white));
        }else {
            holder.mLayoutBackgroud.setBackgroundColor(mContext.getResources().getColor(R.color.com_white));
            holder.mTextView.setTextColor(mContext.getResources().getColor(R.color.com_black));
        }
    }

    /**
     * Holder for one element row; ButterKnife's injector writes these fields, so they cannot be
     * private.
     */
    class ViewHolder extends BaseAdapter.BaseViewHolder {
        @InjectView(R.id.layout_backgroud)
        RelativeLayout mLayoutBackgroud;
        @InjectView(R.id.textview)
        TextView mTextView;
    }
}
