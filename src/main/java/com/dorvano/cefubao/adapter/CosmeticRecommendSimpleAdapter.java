/*
 * Shows Cosmetic items using the same item_cosmetic_recommend layout as CosmeticRecommendAdapter.
 * BaseSimpleAdapter gets the layout and holder from the overrides, and initView binds the first
 * image, the title and the prefixed price. Unlike that adapter, it passes no default drawable to
 * PicassoUtil.
 */
package com.dorvano.cefubao.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.bean.entity.Cosmetic;
import com.dorvano.cefubao.util.PicassoUtil;

public class CosmeticRecommendSimpleAdapter extends BaseSimpleAdapter<Cosmetic> {

    public CosmeticRecommendSimpleAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_cosmetic_recommend;
    }

    @Override
    protected BaseViewHolder getViewHolder() {
        return new ViewHolder();
    }

    @Override
    protected void initView(Cosmetic item, BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // With no images the icon is left as it was. Otherwise only the first image is shown.
        if (item.getImgs().size() > 0) {
            PicassoUtil.display(mContext, item.getImgs().get(0), viewHolder.mIvIcon);
        }
        viewHolder.mTvName.setText(item.getTitle());
        // Adds the prefix to the price, so a price of 120 shows as "￥：120".
        viewHolder.mTvPrice.setText("￥：" + item.getPrice());
    }

    class ViewHolder extends BaseViewHolder {
        @InjectView(R.id.iv_icon)
        ImageView mIvIcon;
        @InjectView(R.id.tv_name)
        TextView mTvName;
        @InjectView(R.id.tv_price)
        TextView mTvPrice;
    }
}
