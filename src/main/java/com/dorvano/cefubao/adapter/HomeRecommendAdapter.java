/*
 * Shows Hot_cosmetics entries as rows built from item_cosmetic_recommend, each with the first
 * image, the title and the price. The three overrides give BaseSimpleAdapter the layout, a fresh
 * holder and the per-row binding.
 */
package com.dorvano.cefubao.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.bean.entity.Hot_cosmetics;
import com.dorvano.cefubao.util.PicassoUtil;

public class HomeRecommendAdapter extends BaseSimpleAdapter<Hot_cosmetics>{

	public HomeRecommendAdapter(Context context) {
		super(context);
	}
	protected int getItemLayoutId() {
		return R.layout.item_cosmetic_recommend;
	}
	@Override
	protected com.dorvano.cefubao.adapter.BaseAdapter.BaseViewHolder getViewHolder() {
		return new ViewHolder();
	}
	protected void initView(Hot_cosmetics cosmetic, BaseViewHolder holder,
			int position) {
		ViewHolder viewHolder = (ViewHolder) holder;
		// getImgList must not be null; an empty list takes the else branch.
		if (cosmetic.getImgList().size()>0) {
			PicassoUtil.display(mContext, cosmetic.getImgList().get(0), viewHolder.mIvIcon, R.drawable.default_cosmetic);
		} else {
			// Setting the default explicitly means the icon never keeps a picture from an earlier
			// bind of the same holder.
			viewHolder.mIvIcon.setImageResource(R.drawable.default_cosmetic);
		}
		viewHolder.mTvName.setText(cosmetic.getTitle());
		// A price of 99 shows as "￥：99".
		viewHolder.mTvPrice.setText("￥："+cosmetic.getPrice());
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
