/*
 * Binds forum topics to rows of list_item_topic_v2, covering author details and skin scores, the
 * title in one of two styles, text, up to three thumbnails, a large cover picture, tags, time,
 * counts and an optional chat origin. The constructor fixes the cover size once from the screen
 * width. getView creates and sizes a BBSViewHolder only for a new row, caching it in the row's
 * tag. initView then hands each topic to the holder's initViews, and every Picasso load there
 * carries the tag given to the constructor.
 */
package com.dorvano.cefubao.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.InjectViews;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.bean.entity.Topic;
import com.dorvano.cefubao.util.CommonUtils;
import com.dorvano.cefubao.util.Router;
import com.dorvano.cefubao.util.TimeUtils;
import com.dorvano.cefubao.util.ToastUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HomeTopicAdapter extends BaseSimpleAdapter<Topic> {

	/**
	 * Cover width in pixels: the screen width less the left padding dimension counted on both
	 * sides.
	 */
	private int mTopicImageWidth;

	private int mTopicImageHeight;

	/**
	 * Tag attached to each Picasso request this adapter starts, also returned by getTag.
	 */
	private Object mTag;

	public static final int SAMPLE_WIDTH = 439;

	public static final int SAMPLE_HEIGHT = 230;

	public HomeTopicAdapter(Context context, Object tag) {

		super(context);

		mTopicImageWidth = context.getResources().getDisplayMetrics().widthPixels
				- context.getResources().getDimensionPixelSize(
						R.dimen.topic_detial_left_padding) * 2;

		// Multiplying before dividing keeps integer precision. For example, a 1080-pixel screen
		// with 20-pixel padding gives a width of 1040 and a height of 1040 * 230 / 439 = 544,
		// truncated.
		mTopicImageHeight = mTopicImageWidth * SAMPLE_HEIGHT / SAMPLE_WIDTH;

		mTag = tag;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BBSViewHolder holder = null;
		// Only a freshly inflated row gets a new holder, view lookup and cover sizing. A recycled
		// row reuses the holder in its tag, which still shows the previous topic until initView
		// overwrites it.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					getItemLayoutId(), parent, false);
			holder = new BBSViewHolder();
			holder.findViews(convertView);
			holder.initImageViewSize(mTopicImageWidth, mTopicImageHeight);
			convertView.setTag(holder);
		} else {
			holder = (BBSViewHolder) convertView.getTag();
		}
		Topic given = getListItem(position);
		initView(given, holder, position);

		return convertView;
	}

	public Object getTag() {
		return mTag;
	}

	@Override
	protected int getItemLayoutId() {
		return R.layout.list_item_topic_v2;
	}

	@Override
	protected BaseViewHolder getViewHolder() {
		return new BBSViewHolder();
	}

	/**
	 * BBSViewHolder is static, so the cover size and tag reach initViews as arguments.
	 */
	@Override
	protected void initView(Topic given, BaseViewHolder holder, int position) {

		BBSViewHolder viewHolder = (BBSViewHolder) holder;

		viewHolder.initViews(mContext, given, mTopicImageWidth,
				mTopicImageHeight, mTag);

	}

	public static class BBSViewHolder extends BaseViewHolder {

		@InjectView(R.id.iv_image)
		ImageView mImageView;
		@InjectView(R.id.iv_avatar)
		ImageView mAvatarImageView;
		@InjectView(R.id.tv_item_cosmetic_title)
		TextView mTitleTextView;
		@InjectView(R.id.tv_item_cosmetic_effect)
		TextView mEffectTextView;
		@InjectView(R.id.tv_type)
		TextView mTypeTextView;
		@InjectView(R.id.tv_time)
		TextView mTimeTextView;
		@InjectView(R.id.tv_visit)
		TextView mVisitsTextView;
		@InjectView(R.id.tv_post)
		TextView mPostTextView;
		@InjectView(R.id.tv_from)
		TextView mTvFrom;
		@InjectView(R.id.tv_nick)
		TextView mNickTextView;
		@InjectView(R.id.tv_skin)
		TextView mSkinTextView;
		@InjectView(R.id.tv_age)
		TextView mAgeTextView;
		@InjectView(R.id.iv_official)
		ImageView mOfficialImageView;
		@InjectView(R.id.layout_time_bar)
		View mTimeBar;
		@InjectView(R.id.layout_content_area)
		View mContentArea;
		@InjectView(R.id.layout_author_skin_score)
		View mLayoutSkinScore;
		@InjectView(R.id.tv_xiao_p_title)
		TextView mXiaoPTitle;
		@InjectView(R.id.iv_level)
		ImageView mIvLevel;
		@InjectView(R.id.layout_image)
		LinearLayout mLayoutImage;
		@InjectView(R.id.layout_text)
		LinearLayout mLayoutText;
		@InjectView(R.id.tv_content)
		TextView mTvContent;
		@InjectViews({R.id.tv_skin_score_1,R.id.tv_skin_score_2,R.id.tv_skin_score_3,R.id.tv_skin_score_4,R.id.tv_skin_score_5})
		List<TextView> mSkinScoreTextViews;
		@InjectViews({R.id.iv_image_1,R.id.iv_image_2,R.id.iv_image_3})
		List<ImageView> mIvImages;

		/**
		 * Overwrites the existing layout params of the cover view, so mImageView must already be
		 * bound and have params when this is called.
		 */
		public void initImageViewSize(int width, int height) {

			ViewGroup.LayoutParams params = mImageView.getLayoutParams();

			params.width = width;
			params.height = height;

			mImageView.setLayoutParams(params);

		}

		public void initViews(final Context context, final Topic topic,
				int imageWidth, int imageHeight, Object tag) {
			if (!TextUtils.isEmpty(topic.getAuthor().getHead())) {
				Picasso.with(context).load(topic.getAuthor().getHead())
						.tag(tag).placeholder(R.drawable.timeline_image_loading)
						.error(R.drawable.timeline_image_loading)
						.into(mAvatarImageView);
			} else {
				// Cancelling first stops an avatar load still pending from an earlier bind of this
				// holder from replacing the default image.
				Picasso.with(context).cancelRequest(mAvatarImageView);
				mAvatarImageView.setImageResource(R.drawable.default_avatar);
			}
			mIvLevel.setImageResource(CommonUtils.getDrawableByLevelAvatar(topic.getAuthor().getLevel().getLevel()));

			if (!TextUtils.isEmpty(topic.getContent())) {
				mLayoutText.setVisibility(View.VISIBLE);
				mTvContent.setText(topic.getContent());
			}else{
				mLayoutText.setVisibility(View.GONE);
			}
			if (topic.getImgs() != null && topic.getImgList().size() > 0) {
				mLayoutImage.setVisibility(View.VISIBLE);
				// All three thumbnails are hidden first, then only as many as the topic has, up to
				// three, are shown. Five images fill slots 0 to 2, while two images leave slot 2
				// hidden.
				for (int j = 0; j < mIvImages.size(); j++) {
					mIvImages.get(j).setVisibility(View.GONE);
				}
				for (int i = 0; i < Math.min(topic.getImgList().size(), mIvImages.size()); i++) {
					mIvImages.get(i).setVisibility(View.VISIBLE);
					String url = topic.getImgList().get(i);
					try {
						// Swaps every "origin" in the URL for "thumbnails", so a path segment
						// /origin/a.jpg becomes /thumbnails/a.jpg, and the result is loaded at 180
						// by 180 pixels.
						url = url.replace("origin", "thumbnails");
					} catch (Exception e) {
						e.printStackTrace();
					}
					Picasso.with(context).load(url).tag(tag).placeholder(R.drawable.timeline_image_loading)
					.error(R.drawable.timeline_image_loading).resize(180, 180).noFade().centerCrop().into(mIvImages.get(i));
				}
			}else{
				mLayoutImage.setVisibility(View.GONE);
			}
			// The cover uses the unchanged first URL at the size computed in the constructor. With
			// no images, or an empty first URL, the cover is cleared instead.
			if (topic.getImgs() != null
					&& topic.getImgList().size() > 0
					&& !TextUtils.isEmpty(topic.getImgList().get(0))) {
				Picasso.with(context).load(topic.getImgList().get(0))
						.resize(imageWidth, imageHeight).centerCrop()
						.placeholder(R.drawable.timeline_image_loading)
						.tag(tag).error(R.drawable.timeline_image_loading)
						.noFade().into(mImageView);
			} else {
				Picasso.with(context).cancelRequest(mImageView);
				mImageView.setImageDrawable(null);
			}
			if (TextUtils.isEmpty(topic.getEffect())) {
				mEffectTextView.setVisibility(View.GONE);
			} else {
				mEffectTextView.setVisibility(View.VISIBLE);
				mEffectTextView.setText(topic.getEffect());
			}
			mTypeTextView.setText(topic.getTags());
			// The time is either a text date matching this pattern or a plain number. Both paths
			// treat the value as seconds and multiply by 1000, so "1500" becomes 1500000
			// milliseconds. Any other text makes Long.valueOf throw NumberFormatException.
			if (topic.getTime()
					.matches("\\d{4}-\\d{1,2}-\\d{1,2}\\s\\d{2}:\\d{2}:\\d{2}")) {
				mTimeTextView.setText(TimeUtils.getBBSTimeString(context,
						Long.valueOf(
								TimeUtils.date2TimeStamp(topic.getTime(),
										"yyyy-MM-dd HH:mm:ss")) * 1000));
			} else {
				mTimeTextView.setText(TimeUtils.getBBSTimeString(context,
						Long.valueOf(topic.getTime()) * 1000));
			}
			String visits = String.valueOf(topic.getVisits());
			mPostTextView.setText(String.valueOf(topic.getPosts()));
			if(topic.getChat()!=null){
				mTvFrom.setVisibility(View.VISIBLE);
				mTvFrom.setText("来自："+topic.getChat().getTitle());
				mTvFrom.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						ToastUtil.show(mContext, "正在进入群");
					}
				});
			}else{
				// INVISIBLE keeps the origin label's space, so rows with and without a chat keep
				// the same layout.
				mTvFrom.setVisibility(View.INVISIBLE);
			}
			mNickTextView.setText(topic.getAuthor().getNick());
			mSkinTextView.setText(topic.getAuthor().getMskintype());
			mAgeTextView.setText(context.getString(
					R.string.bbs_author_age, topic.getAuthor().getAge()));

			String[] scoresText = context.getResources().getStringArray(
					R.array.bbs_skin_score);
			// A reused row still shows its last author's scores: clear them all first.
			for (TextView scoreView : mSkinScoreTextViews) {
				scoreView.setText("");
			}
			// Scores fill the slots in order, each using the matching format from bbs_skin_score.
			// This requires at most five scores and no more than that array holds, or an index
			// goes out of range.
			for (int i = 0; i < topic.getAuthor().getSkinScore().size(); i++) {
				String score = String.format(scoresText[i], CommonUtils.fmt(topic
						.getAuthor().getSkinScore().get(i)));
				mSkinScoreTextViews.get(i).setText(score);
			}
			// An official or a hot topic shows the same badge. getOfficial must not be null, and
			// getHot is checked only when the topic is not official.
			if (topic.getOfficial().equals("Y")) {
				mOfficialImageView.setVisibility(View.VISIBLE);
			} else if (topic.getHot().equals("Y")) {
				mOfficialImageView.setVisibility(View.VISIBLE);
			} else {
				mOfficialImageView.setVisibility(View.GONE);
			}
			// The listener captures this bind's topic, so after a row is reused a tap opens the
			// current author's profile.
			mAvatarImageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Router.openUserProfileActivity(mContext, topic.getAuthor().getId());

				}
			});
			// The "jmxiaop" identity hides the skin-score block and the normal title and shows the
			// title in mXiaoPTitle. Any other identity, empty included, does the reverse. Both
			// branches set all three views, so a reused row switches cleanly.
			if (!TextUtils.isEmpty(topic.getExpertIdentity())
					&& topic.getExpertIdentity().equals("jmxiaop")) {
				//小P状态
				mVisitsTextView.setText(visits);
				mLayoutSkinScore.setVisibility(View.GONE);
				mXiaoPTitle.setVisibility(View.VISIBLE);
				mTitleTextView.setVisibility(View.GONE);
				mXiaoPTitle.setText(topic.getTitle());
			} else {
				//普通及达人状态
				mVisitsTextView.setText(visits);
				mLayoutSkinScore.setVisibility(View.VISIBLE);
				mTitleTextView.setVisibility(View.VISIBLE);
				mXiaoPTitle.setVisibility(View.GONE);
				mTitleTextView.setText(topic.getTitle());
			}
		}

	}
}
