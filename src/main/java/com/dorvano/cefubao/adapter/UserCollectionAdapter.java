/*
 * An adapter for UserCollection items that returns layout id 0 and a null holder and binds nothing
 * in initView, so it gives rows no appearance of its own.
 */
package com.dorvano.cefubao.adapter;

import android.content.Context;

import com.dorvano.cefubao.bean.entity.UserCollection;

public class UserCollectionAdapter extends BaseSimpleAdapter<UserCollection> {

    public UserCollectionAdapter(Context context) {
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
