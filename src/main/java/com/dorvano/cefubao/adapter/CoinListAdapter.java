package com.dorvano.cefubao.adapter;

import android.content.Context;

import com.dorvano.cefubao.bean.entity.UserCoin;

public class CoinListAdapter extends BaseSimpleAdapter<UserCoin> {
    public CoinListAdapter(Context context) {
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
    protected void initView(UserCoin userCurrency, BaseViewHolder holder, int position) {

    }
}
