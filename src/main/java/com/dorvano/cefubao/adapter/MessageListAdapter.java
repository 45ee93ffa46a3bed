package com.dorvano.cefubao.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.bean.entity.MessageData;
import com.dorvano.cefubao.util.TimeUtils;
import com.dorvano.cefubao.widget.CircleImageView;
import com.squareup.picasso.Picasso;

public class MessageListAdapter extends BaseSimpleAdapter<MessageData> {

	private Context mContext;

	public MessageListAdapter(Context context) {
		super(context);
		this.mContext = context;

	}

	@Override
	protected int getItemLayoutId() {
		return R.layout.layout_message_item;
	}

	@Override
	protected BaseViewHolder getViewHolder() {
		return new ViewHolder();
	}

	@Override
	protected void initView(MessageData data, BaseViewHolder holder,
			int position) {
		ViewHolder viewHolder = (ViewHolder) holder;
		// The avatar is loaded only when a head URL is present; otherwise no request is started.
		if (!TextUtils.isEmpty(data.getUser().getHead())) {
			Picasso.with(mContext).load(data.getUser().getHead())
					.placeholder(R.drawable.default_avatar)
					.into(viewHolder.mIvAvatar);
		}
		viewHolder.mTvNick.setText(data.getUser().getNick());
		// Appending "000" to the seconds string turns it into milliseconds: "1400000000" becomes
		// 1400000000000. A non-numeric time throws NumberFormatException.
		viewHolder.mTvTime.setText(TimeUtils.getBBSTimeString(mContext, Long
				.valueOf(data.getTime() + "000")));
		viewHolder.mTvMessage.setText(data.getContent());
		// The iv_red dot is shown only for unread messages and is hidden again once they are read.
		if (!data.getIsRead()) {
			viewHolder.mIv_read.setVisibility(View.VISIBLE);
		} else {
			viewHolder.mIv_read.setVisibility(View.GONE);
		}
	}

	static class ViewHolder extends BaseViewHolder {

		@InjectView(R.id.iv_avatar)
		CircleImageView mIvAvatar;
		@InjectView(R.id.tv_nick)
		TextView mTvNick;
		@InjectView(R.id.tv_time)
		TextView mTvTime;
		@InjectView(R.id.iv_red)
		ImageView mIv_read;
		@InjectView(R.id.tv_message)
		TextView mTvMessage;

	}

}
