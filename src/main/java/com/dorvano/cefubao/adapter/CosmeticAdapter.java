/*
 * Shows cosmetic products as list rows in one of two display modes. setMode stores the mode in a
 * field that initView reads on every bind, so rows already on screen keep the old mode until they
 * are bound again. In normal mode a single reference price is visible; in mall mode that price is
 * hidden and a block with a struck-through reference price and an exchange price is shown. Each
 * bind also loads the first image, sets a hot or new tag and fills in the name, the effect and the
 * collect and comment counts.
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
import com.dorvano.cefubao.bean.entity.Cosmetic;
import com.dorvano.cefubao.util.PicassoUtil;

public class CosmeticAdapter extends BaseSimpleAdapter<Cosmetic> {

    /**
     * Values accepted by setMode; MODE_FOR_NORMAL is the starting mode.
     */
    public static final int MODE_FOR_NORMAL = 0;
    public static final int MODE_FOR_MALL = 1;

    private int MODE_FOR_WHAT = MODE_FOR_NORMAL;

    public CosmeticAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_cosmetic;
    }

    @Override
    protected BaseViewHolder getViewHolder() {
        return new ViewHolder();
    }

    class ViewHolder extends BaseViewHolder{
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

    @Override
    protected void initView(Cosmetic cosmetic, BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Both branches set both views, because a reused row may still carry the other mode's
        // visibility; a mode value other than these two changes neither view.
        switch (MODE_FOR_WHAT){
            case MODE_FOR_MALL:
                viewHolder.mTvPrice.setVisibility(View.GONE);
                viewHolder.mLayoutMall.setVisibility(View.VISIBLE);
                break;
            case MODE_FOR_NORMAL:
                viewHolder.mTvPrice.setVisibility(View.VISIBLE);
                viewHolder.mLayoutMall.setVisibility(View.GONE);
                break;
        }

        // Only the first image is shown; with a null or empty list the icon shows the default
        // image.
        if(cosmetic.getImgs()!=null && cosmetic.getImgs().size()>0){
            PicassoUtil.display(mContext,cosmetic.getImgs().get(0),viewHolder.mIvIcon
                    ,R.drawable.default_cosmetic);
        }else{
            viewHolder.mIvIcon.setImageResource(R.drawable.default_cosmetic);
        }

        // The tag image is shown only for the signs "hot" and "new", compared case-sensitively; a
        // null, empty or other sign hides it, so a reused row drops an old tag.
        if(!TextUtils.isEmpty(cosmetic.getSign())){
            if(cosmetic.getSign().equals("hot")){
                viewHolder.mIvTag.setImageResource(R.drawable.ic_cosmetic_hot);
                viewHolder.mIvTag.setVisibility(View.VISIBLE);
            }else if(cosmetic.getSign().equals("new")){
                viewHolder.mIvTag.setImageResource(R.drawable.ic_cosmetic_new);
                viewHolder.mIvTag.setVisibility(View.VISIBLE);
            }else{
                viewHolder.mIvTag.setVisibility(View.GONE);
            }
        }else{
            viewHolder.mIvTag.setVisibility(View.GONE);
        }
        viewHolder.mTvName.setText(cosmetic.getTitle());
        // Both price labels get the same reference price; mTvPrice2 sits in the mall block and is
        // drawn with a strike-through.
        viewHolder.mTvEffect.setText("功效："+cosmetic.getEffect());
        viewHolder.mTvPrice.setText("参考价￥："+cosmetic.getPrice());
        viewHolder.mTvPrice2.setText("参考价￥："+cosmetic.getPrice());
        // OR-ing in the flag keeps the paint's other flags, and repeating it on each rebind leaves
        // the flags unchanged.
        viewHolder.mTvPrice2.getPaint().setFlags(viewHolder.mTvPrice2.getPaint().getFlags()
                | Paint.STRIKE_THRU_TEXT_FLAG);
        // An empty mall price clears the label.
        if(!TextUtils.isEmpty(cosmetic.getMall_price())){
            viewHolder.mTvPriceMall.setText("兑换价："+cosmetic.getMall_price());
        }else{
            viewHolder.mTvPriceMall.setText("");
        }
        viewHolder.mTvCollect.setText(cosmetic.getPraise_num());
        viewHolder.mTvComment.setText(cosmetic.getPost_num());
    }

    //设置模式
    public void setMode(int mode){
        // Only the mode field changes here and nothing is redrawn, so visible rows switch layout
        // when they are next bound.
        MODE_FOR_WHAT = mode;
    }
}
