package com.dorvano.cefubao.adapter;

import android.content.Context;

import com.dorvano.cefubao.widget.MultiTypeBaseListAdapter;

/**
 * Several row layouts, one per view type: the same base as widget.MultiTypeBaseListAdapter.
 */
public abstract class BaseMultiAdapter<T> extends MultiTypeBaseListAdapter<T> {

    public BaseMultiAdapter(Context context) {
        super(context);
    }
}
