/*
 * Binds Hot_cosmetics items into item_simplecosmetic rows, showing the image, a hot or new badge,
 * name, effect, prices, and collect and comment counts. getItemLayoutId and getViewHolder supply
 * the row layout and holder, and initView fills a holder from one item. displayMode picks between
 * the single reference-price line and the mall price block, and it is read again on each initView.
 */
package com.dorvano.cefubao.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.bean.entity.Hot_cosmetics;
import com.squareup.picasso.Picasso;

/**
 * 化妆品列表适配器
 */
public class CosmeticChatAdapter extends BaseSimpleAdapter<Hot_cosmetics> {

    /** 参考价显示模式 */
    public static final int MODE_PRICE = 0;
    /** 商城价显示模式 */
    public static final int MODE_MALL = 1;

    /**
     * Read at every initView, so setDisplayMode affects only rows bound after the call.
     */
    private int displayMode = MODE_PRICE;

    public CosmeticChatAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_simplecosmetic;
    }

    @Override
    protected BaseViewHolder getViewHolder() {
        return new ViewHolder();
    }

    @Override
    protected void initView(Hot_cosmetics item, BaseViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder)holder;
        // Each mode sets both price areas, since the row may be reused from the other mode. A
        // value other than MODE_PRICE or MODE_MALL matches no case and leaves both areas as the
        // reused row had them.
        switch (displayMode) {
            case MODE_PRICE:
                viewHolder.mTvPrice.setVisibility(View.VISIBLE);
                viewHolder.mLayoutMall.setVisibility(View.GONE);
                break;
            case MODE_MALL:
                viewHolder.mTvPrice.setVisibility(View.GONE);
                viewHolder.mLayoutMall.setVisibility(View.VISIBLE);
                break;
        }

        // Only the first image URL is used; with no images, the default picture is set directly.
        if(item.getImgList() != null && item.getImgList().size() >0){
            Picasso.with(mContext).load(item.getImgList().get(0))
                    .placeholder(R.drawable.default_cosmetic).error(R.drawable.default_cosmetic).into(viewHolder.mIvIcon);
        }else{
            viewHolder.mIvIcon.setImageResource(R.drawable.default_cosmetic);
        }

        // Only "hot" and "new" get a badge. Any other sign, or none, hides it, so a reused row
        // loses its old badge.
        if(!TextUtils.isEmpty(item.getSign())){
            if(item.getSign().equals("hot")){
                viewHolder.mIvTag.setImageResource(R.drawable.ic_cosmetic_hot);
                viewHolder.mIvTag.setVisibility(View.VISIBLE);
            }else if(item.getSign().equals("new")){
                viewHolder.mIvTag.setImageResource(R.drawable.ic_cosmetic_new);
                viewHolder.mIvTag.setVisibility(View.VISIBLE);
            }else {
                viewHolder.mIvTag.setVisibility(View.GONE);
            }
        }else {
            viewHolder.mIvTag.setVisibility(View.GONE);
        }

        viewHolder.mTvName.setText(item.getTitle());
        viewHolder.mTvEffect.setText("功效：" + item.getEffect());
        viewHolder.mTvPrice.setText("参考价:￥" + item.getPrice());
        // mTvPrice and mTvPrice2 get the same text, and the mode above decides which one shows.
        // The strike-through below is OR-ed into the paint flags, so binding the same reused row
        // again changes nothing.
        viewHolder.mTvPrice2.setText("参考价:￥" + item.getPrice());
        // Strike-through is added to the paint flags already set.
        viewHolder.mTvPrice2.getPaint().setFlags(viewHolder.mTvPrice2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.mTvPriceMall.setText("兑换价:" + item.getMall_price());
        viewHolder.mTvCollect.setText(item.getPraise_num());
        viewHolder.mTvComment.setText(item.getPost_num());
    }

    /**
     * Stores the mode only; rows already on screen keep their layout until they are bound again.
     */
    public void setDisplayMode(int mode) {
        this.displayMode = mode;
    }

    class ViewHolder extends BaseViewHolder {

        @InjectView(R.id.iv_icon)
        ImageView mIvIcon;

        @InjectView(R.id.iv_tag)
        ImageView mIvTag;

        @InjectView(R.id.tv_name)
        TextView mTvName;

        @InjectView(R.id.tv_effect)
        TextView mTvEffect;

        @InjectView(R.id.tv_price)
        TextView mTvPrice;

        @InjectView(R.id.layout_mall)
        RelativeLayout mLayoutMall;

        @InjectView(R.id.tv_price_2)
        TextView mTvPrice2;

        @InjectView(R.id.tv_price_mall)
        TextView mTvPriceMall;

        @InjectView(R.id.tv_collect)
        TextView mTvCollect;

        @InjectView(R.id.tv_comment)
        TextView mTvComment;
    }

}
