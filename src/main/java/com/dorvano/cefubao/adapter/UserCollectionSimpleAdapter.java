/*
 * A UserCollection adapter that returns layout id 0 and a null holder and leaves initView empty,
 * so no item data reaches any row view.
 */
package com.dorvano.cefubao.adapter;

import android.content.Context;

import com.dorvano.cefubao.bean.entity.UserCollection;

public class UserCollectionSimpleAdapter extends BaseSimpleAdapter<UserCollection> {

    public UserCollectionSimpleAdapter(Context context) {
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
    protected void initView(UserCollection item, BaseViewHolder holder, int position) {

    }
}
