/*
 * A String subclass of BaseSimpleAdapter whose three hooks return layout id 0, a null holder and
 * an empty binding step; the constructor only passes the context up.
 */
package com.dorvano.cefubao.test;

import android.content.Context;

import com.dorvano.cefubao.adapter.BaseAdapter;
import com.dorvano.cefubao.adapter.BaseSimpleAdapter;

public class TestSimpleAdapter extends BaseSimpleAdapter<String> {

	protected TestSimpleAdapter(Context context) {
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
    protected void initView(String data, BaseAdapter.BaseViewHolder viewHoler, int position) {
    }

}
