package com.dorvano.cefubao.activity.topic;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.adapter.BaseAdapter;
import com.dorvano.cefubao.adapter.BaseSimpleAdapter;
import com.dorvano.cefubao.bean.entity.Author;
import com.dorvano.cefubao.net.RequestAdapter;
import com.dorvano.cefubao.util.TimeUtils;
import com.dorvano.cefubao.widget.CircleImageView;
import com.squareup.picasso.Picasso;

/**
 * 消息
 * 
 */
public class UserListAdapter extends BaseSimpleAdapter<Author> implements RequestAdapter.DataCallback {

	public static final int FOR_DEFAULT = 0;
	public static final int FOR_IDOLS = 1;
	public static final int FOR_FUNS = 2;
	/**
	 * Static, so setListFor changes this value for every UserListAdapter instance at once.
	 */
	private static int FOR_WHAT = FOR_DEFAULT;

	private Context mContext;
	private Author mAuthor;

	private RequestAdapter mRequestAdapter;

	public UserListAdapter(Context context) {
		super(context);
		this.mContext = context;
		mRequestAdapter = new RequestAdapter(this, mContext, this);
	}

	@Override
	protected int getItemLayoutId() {
		return R.layout.layout_message_item;
	}

	@Override
	protected BaseAdapter.BaseViewHolder getViewHolder() {
		return new ViewHolder();
	}

	@Override
	protected void initView(final Author item, BaseAdapter.BaseViewHolder baseHolder, int position) {
		
		ViewHolder holder = (ViewHolder) baseHolder;
		// With an empty head URL no image request is made, and the default avatar is shown.
		if (!TextUtils.isEmpty(item.getHead())) {
			Picasso.with(mContext).load(item.getHead()).placeholder(R.drawable.default_avatar).into(holder.mIvAvatar);
		} else {
			Picasso.with(mContext).cancelRequest(holder.mIvAvatar);
			holder.mIvAvatar.setImageResource(R.drawable.default_avatar);
		}
		holder.mTvNick.setText(item.getNick());

		holder.mIcRed.setVisibility(View.VISIBLE);

		if (TextUtils.isEmpty(item.getLastContent())) {
			holder.mTvMessage.setVisibility(View.GONE);
		} else {
			holder.mTvMessage.setVisibility(View.VISIBLE);
			holder.mTvMessage.setText(item.getLastContent());
		}
		
		// time is in seconds, convert to milliseconds
		if (item.getTime() != null) {
			// Appending "000" to the seconds string multiplies it by 1000, so "1500" becomes
			// 1500000 ms. A non-numeric time throws NumberFormatException here.
			holder.mTvTime.setText(TimeUtils.getBBSTimeString(mContext, Long.valueOf(item.getTime() + "000")));
			holder.mTvTime.setVisibility(View.VISIBLE);
		} else {
			holder.mTvTime.setVisibility(View.GONE);
		}
		
		// The red dot's final visibility is set here and replaces the VISIBLE set above. It shows
		// only when the unread count is positive.
		if (item.getUnReadNum() > 0) {
			holder.mIcRed.setVisibility(View.VISIBLE);
		} else {
			holder.mIcRed.setVisibility(View.GONE);
		}

	}

	/**
	 * Each id below must exist in layout_message_item.
	 */
	static class ViewHolder extends BaseAdapter.BaseViewHolder {

		@InjectView(R.id.iv_avatar)
		CircleImageView mIvAvatar;
		@InjectView(R.id.tv_nick)
		TextView mTvNick;
		@InjectView(R.id.tv_message)
		TextView mTvMessage;
		@InjectView(R.id.tv_time)
		TextView mTvTime;
		@InjectView(R.id.iv_red)
		ImageView mIcRed;

	}

	/**
	 * Responses from mRequestAdapter are ignored.
	 */
	@Override
	public void callback(Message msg) {
	}

	public void setListFor(int forWhat) {
		FOR_WHAT = forWhat;
	}

}
