/*
 * Binds each Author to a list_item_user row. It loads the avatar with Picasso, sets the nickname,
 * shows four clamped activity counts and up to five skin-score labels, and shows the last message
 * and a time, hiding the parts whose data is missing. The class gives the base adapter its row
 * layout and a ViewHolder, and initView fills a holder whose views the matching ViewInjector has
 * assigned. The icon mode is a static field, so setMode on one instance affects every instance at
 * their next bind.
 */
package com.dorvano.cefubao.adapter;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.InjectViews;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.bean.entity.Author;
import com.dorvano.cefubao.net.RequestAdapter;
import com.dorvano.cefubao.util.CommonUtils;
import com.dorvano.cefubao.util.TimeUtils;
import com.dorvano.cefubao.widget.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 用户列表 Adapter
 */
public class UserSimpleAdapter extends BaseSimpleAdapter<Author> implements
		RequestAdapter.DataCallback {

	public static final int MODE_FOR_DEFAULT = 0;
	public static final int MODE_FOR_IDOLS = 1;
	public static final int MODE_FOR_FUNS = 2;
	/**
	 * Static, so it is shared across all UserSimpleAdapter instances; setMode is its only writer.
	 */
	private static int MODE_FOR_WHAT = MODE_FOR_DEFAULT;

	private Context mContext;
	private RequestAdapter mRequestAdapter;
	private Author mAuthor;

	public UserSimpleAdapter(Context context) {
		super(context);
		mContext = context;
		mRequestAdapter = new RequestAdapter(this, context, this);
	}

	@Override
	protected int getItemLayoutId() {
		return R.layout.list_item_user;
	}

	@Override
	protected BaseAdapter.BaseViewHolder getViewHolder() {
		return new ViewHolder();
	}

	@Override
	protected void initView(Author item, BaseAdapter.BaseViewHolder holder, int position) {
		final ViewHolder vh = (ViewHolder) holder;

		// 头像
		if (!TextUtils.isEmpty(item.getHead())) {
			Picasso.with(mContext).load(item.getHead())
					.placeholder(R.drawable.default_avatar).into(vh.mIvAvatar);
		} else {
			// Because rows are recycled, cancelling here stops an earlier item's pending avatar
			// load from later overwriting the default image.
			Picasso.with(mContext).cancelRequest(vh.mIvAvatar);
			vh.mIvAvatar.setImageResource(R.drawable.default_avatar);
		}

		// 用户信息部分
		// 昵称
		vh.mTvNick.setText(item.getNick());
		// 次数部分
		if (item.getCommentNum() < 0 && item.getTopicNum() < 0
				&& item.getIdolNum() < 0 && item.getFansNum() < 0) {
			// Hidden only if all four counts are below zero. Otherwise each negative count prints
			// as 0; for example, fans -2 and follows 5 show 粉丝0 and 关注5.
			vh.mCountInfoLayout.setVisibility(View.GONE);
		} else {
			vh.mCountInfoLayout.setVisibility(View.VISIBLE);
			// 点评数
			vh.mTvCommentNum.setText("点评"
					+ Math.max(0, item.getCommentNum()));
			// 话题数
			vh.mTvTopicNum.setText("话题"
					+ Math.max(0, item.getTopicNum()));
			// 关注数
			vh.mTvFollowNum.setText("关注"
					+ Math.max(0, item.getIdolNum()));
			// 粉丝数
			vh.mTvFansNum.setText("粉丝"
					+ Math.max(0, item.getFansNum()));
		}
		// 肤质评分部分
		// 肤质评分数据
		if (item.getSkinScore().size() > 0) {
			vh.mLayoutSkinScore.setVisibility(View.VISIBLE);
			String[] skinScoreLabels = mContext.getResources().getStringArray(
					R.array.bbs_skin_score);
			for (int i = 0; i < item.getSkinScore().size(); i++) {
				// The same index i addresses the label array and the five score views. A score
				// list longer than either one throws IndexOutOfBoundsException.
				String label = skinScoreLabels[i];
				String score = CommonUtils.fmt(item.getSkinScore().get(i));
				// The array entry is used as the format pattern, and the formatted score fills its
				// placeholder.
				label = String.format(label, score);
				vh.mSkinScoreTextViews.get(i).setText(label);
			}
			// Empties the score views beyond the item's scores so that a reused row keeps no old
			// labels. With two scores, views 2 to 4 are cleared.
			for (int i = item.getSkinScore().size(); i < vh.mSkinScoreTextViews.size(); i++) {
				vh.mSkinScoreTextViews.get(i).setText("");
			}
		} else {
			vh.mLayoutSkinScore.setVisibility(View.GONE);
		}

		// 留言内容
		if (TextUtils.isEmpty(item.getLastContent())) {
			vh.mTvMessage.setVisibility(View.GONE);
		} else {
			vh.mTvMessage.setVisibility(View.VISIBLE);
			vh.mTvMessage.setText(item.getLastContent());
		}

		// 时间
		if (item.getTime() != null) {
			vh.mTvTime.setText(TimeUtils.getBBSTimeString(mContext,
					Long.valueOf(item.getTime())));
			vh.mTvTime.setVisibility(View.VISIBLE);
		} else {
			vh.mTvTime.setVisibility(View.GONE);
		}

		// 操作图标
		switch (MODE_FOR_WHAT) {
		// All branches, including default, hide the icon, so the mode does not change what is
		// shown.
		case MODE_FOR_DEFAULT: // 默认
			vh.mIvAttentionOption.setVisibility(View.GONE);
			break;
		case MODE_FOR_IDOLS: // 关注
			vh.mIvAttentionOption.setVisibility(View.GONE);

			break;
		case MODE_FOR_FUNS: // 粉丝
			vh.mIvAttentionOption.setVisibility(View.GONE);

			break;

		default:
			vh.mIvAttentionOption.setVisibility(View.GONE);
			break;
		}

	}

	@Override
	public void callback(Message msg) {
		switch (msg.what) {
		}
	}

	/**
	 * Accepts any int, and unknown values take the default branch. Already bound rows change only
	 * when initView runs on them again.
	 */
	public void setMode(int mode) {
		MODE_FOR_WHAT = mode;
	}

	static class ViewHolder extends BaseAdapter.BaseViewHolder {

		// 更改关注状态
		@InjectView(R.id.iv_attention_option)
		ImageView mIvAttentionOption;

		@InjectView(R.id.iv_avatar)
		CircleImageView mIvAvatar;
		@InjectView(R.id.tv_nick)
		TextView mTvNick;
		@InjectView(R.id.tv_skin)
		TextView mTvSkin;
		@InjectView(R.id.tv_age)
		TextView mTvAge;
		@InjectView(R.id.layout_author_data)
		LinearLayout mLayoutAuthorData;
		@InjectView(R.id.tv_message)
		TextView mTvMessage;
		@InjectView(R.id.layout_author)
		RelativeLayout mLayoutAuthor;

		// 理论上默认有值, 当作显示与隐藏使用
		@InjectView(R.id.tv_comment_num)
		TextView mTvCommentNum;
		@InjectView(R.id.tv_topic_num)
		TextView mTvTopicNum;
		@InjectView(R.id.tv_follow_num)
		TextView mTvFollowNum;
		@InjectView(R.id.tv_fans_num)
		TextView mTvFansNum;
		@InjectView(R.id.layout_count_info)
		View mCountInfoLayout;

		// 肤质评分
		@InjectView(R.id.layout_author_skin_score)
		View mLayoutSkinScore;
		/**
		 * The order of these ids is the index order initView uses for the scores.
		 */
		@InjectViews({ R.id.tv_skin_score_1, R.id.tv_skin_score_2,
				R.id.tv_skin_score_3, R.id.tv_skin_score_4, R.id.tv_skin_score_5 })
		List<TextView> mSkinScoreTextViews;

		// 时间
		@InjectView(R.id.tv_time)
		TextView mTvTime;

	}

}
