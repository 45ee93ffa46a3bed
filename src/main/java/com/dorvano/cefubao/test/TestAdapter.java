/*
 * Specialises BaseSimpleAdapter for String items; the constructor is protected, so only this
 * package or subclasses can create one.
 */
package com.dorvano.cefubao.test;

import android.content.Context;

import com.dorvano.cefubao.adapter.BaseAdapter;
import com.dorvano.cefubao.adapter.BaseSimpleAdapter;

public class TestAdapter extends BaseSimpleAdapter<String> {


    protected TestAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId() {
        return 0;
    }

    @Override
    protected BaseAdapter.BaseViewHolder getViewHolder() {
        return null;
    }

    @Override
    protected void initView(String data, BaseAdapter.BaseViewHolder holder, int index) {

    }
}
