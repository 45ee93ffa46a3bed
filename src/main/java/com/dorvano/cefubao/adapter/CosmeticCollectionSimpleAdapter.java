/*
 * Shows collected cosmetics, one row per Cosmetic, with a thumbnail, title, effect, price and post
 * and praise counts. initView loads the thumbnail through PicassoUtil, then fills each text view,
 * adding the 功效 prefix to the effect and a yuan sign to the price.
 */
package com.dorvano.cefubao.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.bean.entity.Cosmetic;
import com.dorvano.cefubao.util.PicassoUtil;

public class CosmeticCollectionSimpleAdapter extends BaseSimpleAdapter<Cosmetic> {

    public CosmeticCollectionSimpleAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_cosmetic_collection;
    }

    @Override
    protected BaseViewHolder getViewHolder() {
        return new ViewHolder();
    }

    /**
     * Fields are package-visible so the matching ViewInjector can assign them by id.
     */
    class ViewHolder extends BaseViewHolder{
        @InjectView(R.id.iv_cosmetic_thumbnails)
        ImageView ivThumbnails;
        @InjectView(R.id.tv_title)
        TextView tvTitle;
        @InjectView(R.id.tv_effect)
        TextView tvEffect;
        @InjectView(R.id.tv_price)
        TextView tvPrice;
        @InjectView(R.id.tv_post_num)
        TextView tvPostNum;
        @InjectView(R.id.tv_praise_num)
        TextView tvPraiseNum;
    }

    @Override
    protected void initView(Cosmetic cosmetic, BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Uses getImg, a single image, whereas CosmeticAdapter shows the first entry of getImgs.
        PicassoUtil
                .display(mContext,cosmetic.getImg(),viewHolder.ivThumbnails);
        // Each text is set only when its value is non-empty; otherwise the view is cleared.
        if(!TextUtils.isEmpty(cosmetic.getTitle()))
            viewHolder.tvTitle.setText(cosmetic.getTitle());
        else
            viewHolder.tvTitle.setText("");
        if(!TextUtils.isEmpty(cosmetic.getEffect()))
            viewHolder.tvEffect.setText("功效: "+cosmetic.getEffect());
        else
            viewHolder.tvEffect.setText("");
        // Example: a price of "99" is shown as ￥99; a null or empty price leaves the view blank
        // rather than showing a lone currency sign.
        if(!TextUtils.isEmpty(cosmetic.getPrice())){
            String price = "￥" + cosmetic.getPrice();
            viewHolder.tvPrice.setText(price);
        } else {
            viewHolder.tvPrice.setText("");
        }
        // The counts are shown exactly as the strings the getters return, with no unit or
        // formatting added.
        if(!TextUtils.isEmpty(cosmetic.getPost_num()))
            viewHolder.tvPostNum.setText(cosmetic.getPost_num());
        else
            viewHolder.tvPostNum.setText("");
        if(!TextUtils.isEmpty(cosmetic.getPraise_num()))
            viewHolder.tvPraiseNum.setText(cosmetic.getPraise_num());
        else
            viewHolder.tvPraiseNum.setText("");
    }
}
