/*
 * Binds Cosmetic items to item_cosmetic rows for display only, with no selection state. A mode
 * flag set through setMode picks either the plain reference price or the mall layout. The mall
 * layout has a struck-through reference price and an exchange price. Each initView call sets
 * image, sign badge, name, effect, prices and counts from the item.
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

public class CosmeticSimpleAdapter extends BaseSimpleAdapter<Cosmetic> {
    public static final int MODE_FOR_NORMAL = 0;
    public static final int MODE_FOR_MALL = 1;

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

    /**
     * Read on every bind; any value other than the two MODE constants leaves both price views'
     * visibility unchanged.
     */
    private int MODE_FOR_WHAT = MODE_FOR_NORMAL;

    public CosmeticSimpleAdapter(Context context) {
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

    @Override
    protected void initView(Cosmetic item, BaseViewHolder baseViewHolder, int position) {
        ViewHolder viewHolder = (ViewHolder) baseViewHolder;
        switch (MODE_FOR_WHAT) {
            case MODE_FOR_NORMAL:
                viewHolder.mTvPrice.setVisibility(View.VISIBLE);
                viewHolder.mLayoutMall.setVisibility(View.GONE);
                break;
            case MODE_FOR_MALL:
                viewHolder.mTvPrice.setVisibility(View.GONE);
                viewHolder.mLayoutMall.setVisibility(View.VISIBLE);
                break;
        }
        if (item.getImgs() != null && item.getImgs().size() > 0) {
            // Only the first image URL is shown. With a null or empty image list the icon is
            // cleared rather than given a default picture.
            PicassoUtil.display(mContext, item.getImgs().get(0), viewHolder.mIvIcon);
        } else {
            viewHolder.mIvIcon.setImageDrawable(null);
        }
        // Only the exact strings hot and new show a badge; any other sign, or an empty one, hides
        // it.
        if (!TextUtils.isEmpty(item.getSign())) {
            if (item.getSign().equals("hot")) {
                viewHolder.mIvTag.setImageResource(R.drawable.ic_cosmetic_hot);
                viewHolder.mIvTag.setVisibility(View.VISIBLE);
            } else if (item.getSign().equals("new")) {
                viewHolder.mIvTag.setImageResource(R.drawable.ic_cosmetic_new);
                viewHolder.mIvTag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mIvTag.setVisibility(View.GONE);
            }
        } else {
            viewHolder.mIvTag.setVisibility(View.GONE);
        }
        viewHolder.mTvName.setText(item.getTitle());
        // Java string concatenation turns a null effect or price into the text null after the
        // label.
        viewHolder.mTvEffect.setText("功效：" + item.getEffect());
        viewHolder.mTvPrice.setText("参考价：￥" + item.getPrice());
        viewHolder.mTvPrice2.setText("参考价：￥" + item.getPrice());
        // Adds strike-through to the existing paint flags.
        viewHolder.mTvPrice2.getPaint().setFlags(viewHolder.mTvPrice2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // An empty mall price clears the text in the view.
        if (!TextUtils.isEmpty(item.getMall_price())) {
            viewHolder.mTvPriceMall.setText("兑换价：" + item.getMall_price());
        } else {
            viewHolder.mTvPriceMall.setText("");
        }
        viewHolder.mTvCollect.setText(item.getPraise_num());
        viewHolder.mTvComment.setText(item.getPost_num());
    }

    /**
     * Only stores the mode; shown rows change when they are next bound.
     */
    public void setMode(int mode) {
        this.MODE_FOR_WHAT = mode;
    }
}
