/*
 * Shows a list of Cosmetics as rows, each with an image, a name and a price. BaseSimpleAdapter
 * asks for the row layout and a fresh holder, then calls bindView with each entity and its holder.
 * The holder's view fields are the ones named by its @InjectView ids.
 */
package com.dorvano.cefubao.activity.skin;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.adapter.BaseAdapter;
import com.dorvano.cefubao.adapter.BaseSimpleAdapter;
import com.dorvano.cefubao.bean.entity.Cosmetics;
import com.dorvano.cefubao.util.PicassoUtil;
import com.squareup.picasso.Picasso;

public class SkinDetailV3Adapter extends BaseSimpleAdapter<Cosmetics> {

	public SkinDetailV3Adapter(Context context) {
		super(context);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.item_cosmetic_recommend_detail_v3;
	}
	
	@Override
	protected BaseAdapter.BaseViewHolder createViewHolder() {
		return new ViewHolder();
	}

	@Override
	protected void bindView(Cosmetics entity, BaseAdapter.BaseViewHolder holder, int position) {
		ViewHolder h = (ViewHolder) holder;
		// A null or empty image URL skips loading and shows the loading drawable. Otherwise
		// Picasso loads the URL into the icon, and PicassoUtil's default image is passed to both
		// chained calls.
		if (!TextUtils.isEmpty(entity.getImg())) {
			Picasso.with(context)
	        .load(entity.getImg())
	        .a(PicassoUtil.getDefaultImage())
	        .b(PicassoUtil.getDefaultImage())
	        .into(h.mIvIcon);
		} else {
			h.mIvIcon.setImageResource(R.drawable.timeline_image_loading);
		}
		h.mTvName.setText(entity.getName());
		// The price is appended to the yen sign as it is, with no number formatting.
		h.mTvPrice.setText("￥" +entity.getPrice());
	}
	
	/**
	 * The three fields are filled from the ids on their annotations and stay null until injection
	 * runs.
	 */
	class ViewHolder extends BaseAdapter.BaseViewHolder {
		@InjectView(R.id.iv_icon)  
		ImageView mIvIcon;
        @InjectView(R.id.tv_name)  
        TextView mTvName;
        @InjectView(R.id.tv_price)  
        TextView mTvPrice;
		
	}
}
