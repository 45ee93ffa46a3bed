package com.dorvano.cefubao.widget;

import android.content.Context;

import com.dorvano.cefubao.adapter.BaseAdapter;

/**
 * The list adapter base under its widget name; the list, mContext and BaseViewHolder come from
 * adapter.BaseAdapter.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter<T> {

    public BaseListAdapter(Context context) {
        super(context);
    }
}
