/*
 * Binds each UserExp to an item_point_record row. getViewHolder creates the nested holder, whose
 * findViews looks up the three TextViews by id. initView fills in the title and the exp value,
 * plus a time string that TimeUtils.getTimeByStamp formats from the item's stamp.
 */
package com.dorvano.cefubao.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.bean.entity.UserExp;
import com.dorvano.cefubao.util.TimeUtils;

/**
 * The points record: each UserExp row shows what it was for, the points and when.
 */
public class ExpListAdapter extends BaseSimpleAdapter<UserExp> {
    
    public ExpListAdapter(Context context) {
        super(context);
    }
    
    @Override
    protected int getItemLayoutId() {
        return R.layout.item_point_record;
    }
    
    @Override
    protected BaseViewHolder getViewHolder() {
        return new ViewHolder();
    }
    
    @Override
    protected void initView(UserExp item, BaseViewHolder baseViewHolder, int position) {
        ViewHolder holder = (ViewHolder) baseViewHolder;
        holder.mTvTitle.setText(item.getTitle());
        holder.mTvAmount.setText(item.getExp());
        // The stored stamp is turned into display text by TimeUtils.getTimeByStamp.
        holder.mTvTime.setText(TimeUtils.getTimeByStamp(item.getTime()));
    }

    /**
     * Row views of item_point_record (looked up here: no generated injector exists for it).
     */
    static class ViewHolder extends BaseViewHolder {
        TextView mTvTitle;
        TextView mTvAmount;
        TextView mTvTime;

        /**
         * findViewById returns null for an id the row lacks, and initView's setText would then
         * throw NullPointerException.
         */
        @Override
        public void findViews(View view) {
            mTvTitle = (TextView) view.findViewById(R.id.tv_record_title);
            mTvAmount = (TextView) view.findViewById(R.id.tv_record_amount);
            mTvTime = (TextView) view.findViewById(R.id.tv_record_time);
        }
    }
    
}
