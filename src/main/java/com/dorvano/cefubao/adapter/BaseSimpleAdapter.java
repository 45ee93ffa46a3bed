/*
 * Builds each list row from one layout and one holder type, leaving subclasses to name the layout,
 * create the holder and fill it from the item.
 */
package com.dorvano.cefubao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One row layout and one holder type for every item.
 */
public abstract class BaseSimpleAdapter<T> extends BaseAdapter<T> {

    public BaseSimpleAdapter(Context context) {
        super(context);
    }

    protected abstract int getItemLayoutId();

    protected abstract BaseViewHolder getViewHolder();

    protected abstract void initView(T item, BaseViewHolder holder, int position);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder;
        // A recycled row already carries its holder as its tag, so findViews runs once per
        // inflated row; initView runs on every call, so it must set every view or a reused row
        // keeps the previous item's values.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false);
            holder = getViewHolder();
            holder.findViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BaseViewHolder) convertView.getTag();
        }
        initView(getListItem(position), holder, position);
        return convertView;
    }
}
