/*
 * Lists UserCoin records with the item_point_record layout and the holder class of ExpListAdapter,
 * filling its title, amount and time views for each row.
 */
package com.dorvano.cefubao.adapter;

import android.content.Context;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.bean.entity.UserCoin;
import com.dorvano.cefubao.util.TimeUtils;

/**
 * The gems record: each UserCoin row shows what it was for, the gems and when.
 */
public class CoinListAdapter extends BaseSimpleAdapter<UserCoin> {
    public CoinListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_point_record;
    }

    @Override
    protected BaseViewHolder getViewHolder() {
        // Borrowing ExpListAdapter's holder means item_point_record must contain every view that
        // holder injects.
        return new ExpListAdapter.ViewHolder();
    }

    @Override
    protected void initView(UserCoin userCurrency, BaseViewHolder holder, int position) {
        ExpListAdapter.ViewHolder viewHolder = (ExpListAdapter.ViewHolder) holder;
        viewHolder.mTvTitle.setText(userCurrency.getTitle());
        viewHolder.mTvAmount.setText(userCurrency.getCoin());
        // The record's raw time value is handed to TimeUtils.getTimeByStamp, which turns it into
        // the displayed text.
        viewHolder.mTvTime.setText(TimeUtils.getTimeByStamp(userCurrency.getTime()));
    }
}
