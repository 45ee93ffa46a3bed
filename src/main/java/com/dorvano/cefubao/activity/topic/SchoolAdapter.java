/*
 * Lists schools in a ListView; each row shows a thumbnail, title, description, an optional add
 * icon and up to six member avatars. getView reuses rows through a ViewHolder kept as the row's
 * tag and refills every view from the School at that position, so no state from a recycled row
 * carries over.
 */
package com.dorvano.cefubao.activity.topic;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.bean.entity.School;
import com.dorvano.cefubao.util.BitmapUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SchoolAdapter extends BaseAdapter {

	private Context mContext;
	private List<School> mList;

	private School mSchool;

	/**
	 * Holder of the row most recently bound by getView; each call overwrites it, and mSchool as
	 * well.
	 */
	public ViewHolder mViewHolder;
	private boolean mIsShowAdd;

	public SchoolAdapter(Context context, List<School> list, boolean isShowAdd) {
		mContext = context;
		mList = list;
		mIsShowAdd = isShowAdd;
	}

	public SchoolAdapter(Context context, List<School> list) {
		this(context, list, false);
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated without a parent, so the layout parameters on the row's root in the XML are
			// not applied.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_school, null);
			mViewHolder = new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		} else
			mViewHolder = (ViewHolder) convertView.getTag();

		mSchool = mList.get(position);

		mViewHolder.mIvAdd.setVisibility(mIsShowAdd ? View.VISIBLE : View.GONE);
		// A "-thumb" suffix is appended to the image URL before loading, for example "a.jpg"
		// becomes "a.jpg-thumb".
		Picasso.with(mContext).load(mSchool.getImg() + "-" + "thumb").placeholder(BitmapUtil.getBitmap(mContext, 225, 225))
				.into(mViewHolder.mIvAvatar);
		mViewHolder.mTvTitle.setText(mSchool.getTitle());
		mViewHolder.mTvDescription.setText(mSchool.getDes());
		// All seven avatar slots are hidden first, so a recycled row shows none left over from its
		// previous school.
		for (int i = 0; i < 7; i++) {
			mViewHolder.mIvImages.get(i).setVisibility(View.GONE);
		}
		if (mSchool.getUsers() != null) {
			// At most six avatars are shown: with 9 users, slots 0 to 5 become visible and the
			// seventh stays hidden.
			for (int i = 0; i < Math.min(mSchool.getUsers().size(), 6); i++) {
				ImageView imageView = mViewHolder.mIvImages.get(i);
				imageView.setVisibility(View.VISIBLE);
				if (!TextUtils.isEmpty(mSchool.getUsers().get(i).getImg()))
					Picasso.with(mContext).load(mSchool.getUsers().get(i).getImg() + "-" + "thumb")
							.placeholder(R.drawable.default_avatar).into(imageView);
				else {
					// Cancelling any pending load keeps an earlier request for this recycled view
					// from replacing the default avatar.
					Picasso.with(mContext).cancelRequest(imageView);
					imageView.setImageResource(R.drawable.default_avatar);
				}
			}
		}

		return convertView;
	}

	class ViewHolder {
		@InjectView(R.id.iv_avatar) ImageView mIvAvatar;
		@InjectView(R.id.tv_title) TextView mTvTitle;
		@InjectView(R.id.tv_description) TextView mTvDescription;
		@InjectView(R.id.iv_add) ImageView mIvAdd;

		@InjectViews({ R.id.iv_image_1, R.id.iv_image_2, R.id.iv_image_3, R.id.iv_image_4, R.id.iv_image_5, R.id.iv_image_6, R.id.iv_image_7 })
		List<ImageView> mIvImages;

		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

}
