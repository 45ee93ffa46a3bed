/*
 * Turns Topic entries into list rows built from list_item_topic_v2 and sizes the main picture to
 * the screen. The constructor computes the image size once. getView inflates a row only when no
 * recycled view is supplied; it then creates a BBSViewHolder, sizes its main image and stores the
 * holder as the view's tag, and reuses that holder for recycled rows. initView hands each Topic to
 * BBSViewHolder.initViews. That method loads the avatar, thumbnails and main picture with Picasso
 * under the adapter's tag, and sets every text and visibility, resetting whatever a recycled row
 * still shows.
 */
package com.dorvano.cefubao.activity.topic;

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
import com.dorvano.cefubao.adapter.BaseAdapter;
import com.dorvano.cefubao.adapter.BaseSimpleAdapter;
import com.dorvano.cefubao.bean.entity.Topic;
import com.dorvano.cefubao.util.CommonUtils;
import com.dorvano.cefubao.util.TimeUtils;
import com.squareup.picasso.Picasso;

import java.util.Date;
import java.util.List;

public class TopicListSimpleAdapter extends BaseSimpleAdapter<Topic> {

	/**
	 * Tag applied to each Picasso request from this adapter, so those loads can be paused, resumed
	 * or cancelled together.
	 */
	private Object mTag;

	private int mTopicImageWidth;
	private int mTopicImageHeight;

	/**
	 * The 439:230 width-to-height ratio used for the main picture.
	 */
	public static final int SAMPLE_WIDTH = 439;
	public static final int SAMPLE_HEIGHT = 230;

	public TopicListSimpleAdapter(Context context, Object tag) {
		super(context);
		// Width is the screen width minus the padding on both sides; height keeps the 439:230
		// ratio using integer division. For example, a 1080 px screen with 20 px padding gives
		// 1040 x 544.
		mTopicImageWidth = context.getResources().getDisplayMetrics().widthPixels
				- context.getResources().getDimensionPixelSize(
				R.dimen.topic_detial_left_padding) * 2;
		mTopicImageHeight = (mTopicImageWidth * SAMPLE_HEIGHT) / SAMPLE_WIDTH;
		mTag = tag;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BBSViewHolder viewHolder = null;
		View view = convertView;
		if (convertView == null) {
			view = LayoutInflater.from(parent.getContext()).inflate(
					getItemLayoutId(), parent, false);
			viewHolder = new BBSViewHolder();
			viewHolder.findViews(view);
			// Sizing happens once per inflated row, after the views are found, because it reads
			// mImageView's layout params. Recycled rows keep that size.
			viewHolder.initImageViewSize(mTopicImageWidth, mTopicImageHeight);
			view.setTag(viewHolder);
		} else {
			// A recycled view carries the holder that was stored on it when it was inflated.
			viewHolder = (BBSViewHolder) view.getTag();
		}
		Topic item = getListItem(position);
		initView(item, (viewHolder), position);
		return view;
	}

	public static class BBSViewHolder extends BaseAdapter.BaseViewHolder {

		@InjectView(R.id.iv_avatar)
		ImageView mAvatarImageView;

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

		@InjectView(R.id.iv_image)
		ImageView mImageView;

		@InjectView(R.id.tv_type)
		TextView mTypeTextView;

		@InjectView(R.id.tv_time)
		TextView mTimeTextView;

		@InjectView(R.id.iv_level)
		ImageView mIvLevel;

		@InjectViews({ R.id.tv_skin_score_1, R.id.tv_skin_score_2,
				R.id.tv_skin_score_3, R.id.tv_skin_score_4, R.id.tv_skin_score_5 })
		List<TextView> mSkinScoreTextViews;

		@InjectView(R.id.tv_item_cosmetic_title)
		TextView mTitleTextView;

		@InjectView(R.id.tv_item_cosmetic_effect)
		TextView mEffectTextView;

		@InjectView(R.id.layout_author_skin_score)
		View mLayoutSkinScore;

		@InjectView(R.id.layout_time_bar)
		View mTimeBar;

		@InjectView(R.id.layout_content_area)
		View mContentArea;

		@InjectView(R.id.iv_official)
		ImageView mOfficialImageView;

		@InjectView(R.id.tv_xiao_p_title)
		TextView mXiaoPTitle;

		@InjectView(R.id.layout_image)
		LinearLayout mLayoutImage;

		@InjectView(R.id.layout_text)
		LinearLayout mLayoutText;

		@InjectView(R.id.tv_content)
		TextView mTvContent;

		@InjectViews({ R.id.iv_image_1, R.id.iv_image_2, R.id.iv_image_3 })
		List<ImageView> mIvImages;

		/**
		 * Writes the size into the existing layout params and assigns them back so the new size
		 * takes effect at layout.
		 */
		public void initImageViewSize(int width, int height) {
			ViewGroup.LayoutParams lp = mImageView.getLayoutParams();
			lp.width = width;
			lp.height = height;
			mImageView.setLayoutParams(lp);
		}

		public void initViews(final Context context, Topic item,
				int imageWidth, int imageHeight, Object tag) {
			// With no avatar URL, any pending load for this view is cancelled first, so a recycled
			// row cannot later receive the previous topic's avatar on top of the default.
			if (!TextUtils.isEmpty(item.getAuthor().getHead())) {
				Picasso.with(context).load(item.getAuthor().getHead())
						.tag(tag).placeholder(R.drawable.default_avatar)
						.error(R.drawable.default_avatar).resize(180, 180)
						.centerInside().into(mAvatarImageView);
			} else {
				Picasso.with(context).cancelRequest(mAvatarImageView);
				mAvatarImageView.setImageResource(R.drawable.default_avatar);
			}

			mIvLevel.setImageResource(CommonUtils
					.getDrawableByLevelAvatar(item.getAuthor().getLevel().getLevel()));

			// Image topics show the thumbnail strip and hide the text preview; text topics do the
			// reverse.
			if (item.getImgs() != null && item.getImgList().size() > 0) {
				mLayoutImage.setVisibility(View.VISIBLE);
				mLayoutText.setVisibility(View.GONE);
				// All three thumbnails are hidden first, so a recycled row that showed three
				// images keeps no stale ones. Then the first min(count, 3) are shown: 5 images
				// show 3, and 1 image shows only the first.
				for (int i = 0; i < mIvImages.size(); i++) {
					mIvImages.get(i).setVisibility(View.GONE);
				}
				for (int i = 0; i < Math.min(item.getImgList()
						.size(), mIvImages.size()); i++) {
					mIvImages.get(i).setVisibility(View.VISIBLE);
					String topicImg = item.getImgList().get(i);
					try {
						// Loads the "thumbnails" variant of the URL in place of "origin". URLs
						// without "origin" are used unchanged.
						topicImg = topicImg.replace("origin", "thumbnails");
					} catch (Exception e) {
						e.printStackTrace();
					}
					Picasso.with(context)
							.load(topicImg)
							.tag(tag)
							.placeholder(R.drawable.timeline_image_loading)
							.error(R.drawable.timeline_image_loading)
							.resize(180, 180).centerInside()
							.into(mIvImages.get(i));
				}
			} else {
				mLayoutImage.setVisibility(View.GONE);
				mLayoutText.setVisibility(View.VISIBLE);
				mTvContent.setText(item.getContent());
			}

			// The main picture uses the first image at the full computed size with centerCrop.
			// With no usable first image, the pending load is cancelled and the view cleared, for
			// the same recycling reason as the avatar.
			if (item.getImgs() != null && item.getImgList().size() > 0
					&& !TextUtils.isEmpty((CharSequence) item.getImgList().get(0))) {
				Picasso.with(context).load(item.getImgList().get(0))
						.resize(imageWidth, imageHeight).centerCrop()
						.placeholder(R.drawable.timeline_image_loading)
						.tag(tag).error(R.drawable.timeline_image_loading).noFade()
						.into(mImageView);
			} else {
				Picasso.with(context).cancelRequest(mImageView);
				mImageView.setImageDrawable(null);
			}
			// Hidden when there is no effect text, so an empty effect line takes no space.
			if (TextUtils.isEmpty(item.getEffect())) {
				mEffectTextView.setVisibility(View.GONE);
			} else {
				mEffectTextView.setVisibility(View.VISIBLE);
				mEffectTextView.setText(item.getEffect());
			}
			mTypeTextView.setText(item.getTags());
			mTimeTextView.setText(TimeUtils.getBBSTimeString(context,
					Long.valueOf(item.getTime())));

			new Date();

			String visitString = String.valueOf(item.getVisits());

			// mVisits is built here and set below in both branches of the expert identity check.
			String mVisits = context.getString(R.string.bbs_visit_format,
					visitString);
			mPostTextView.setText(context.getString(R.string.bbs_post_format,
					item.getPosts()));
			// INVISIBLE rather than GONE keeps the source label's space, so the row layout does
			// not shift.
			if (item.getChat() != null) {
				mTvFrom.setVisibility(View.VISIBLE);
				mTvFrom.setText("来自：" + item.getChat().getTitle());
			} else {
				mTvFrom.setVisibility(View.INVISIBLE);
			}
			mNickTextView.setText(item.getAuthor().getNick());
			mSkinTextView.setText(item.getAuthor().getMskintype());
			mAgeTextView.setText(context.getString(R.string.bbs_author_age,
					item.getAuthor().getAge()));
			String[] strings = context.getResources().getStringArray(
					R.array.bbs_skin_score);

			// All five score fields are blanked first, so a recycled row keeps no scores the new
			// author lacks. Then score i is formatted with the i-th pattern from bbs_skin_score.
			for (int i = 0; i < mSkinScoreTextViews.size(); i++) {
				mSkinScoreTextViews.get(i).setText("");
			}
			for (int i = 0; i < item.getAuthor().getSkinScore().size(); i++) {
				String format = strings[i];
				String s = String.format(format,
						CommonUtils.fmt(item.getAuthor().getSkinScore().get(i).floatValue()));
				mSkinScoreTextViews.get(i).setText(s);
			}
			// One badge view serves both flags: it shows when the topic is official or hot, and
			// hides otherwise.
			if (item.getOfficial().equals("Y")) {
				mOfficialImageView.setVisibility(View.VISIBLE);
			} else if (item.getHot().equals("Y")) {
				mOfficialImageView.setVisibility(View.VISIBLE);
			} else {
				mOfficialImageView.setVisibility(View.GONE);
			}
			mAvatarImageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

				}
			});

			// A topic with expert identity "jmxiaop" uses mXiaoPTitle and hides the skin score
			// block; all others show the normal title and the scores. Each branch sets the
			// visibility of both title views because rows are recycled across both kinds.
			if (!TextUtils.isEmpty(item.getExpertIdentity())&&item.getExpertIdentity().equals("jmxiaop")) {
				mVisitsTextView.setText(mVisits);
	            mLayoutSkinScore.setVisibility(View.GONE);
				mXiaoPTitle.setVisibility(View.VISIBLE);
				mTitleTextView.setVisibility(View.GONE);
				mXiaoPTitle.setText(item.getTitle());

			}else {
				mVisitsTextView.setText(mVisits);
				mLayoutSkinScore.setVisibility(View.VISIBLE);
				mTitleTextView.setVisibility(View.VISIBLE);
				mXiaoPTitle.setVisibility(View.GONE);
				mTitleTextView.setText(item.getTitle());
			}
		}
	}

	/**
	 * Returns the tag given to the constructor, the same one used on this adapter's Picasso
	 * requests.
	 */
	public Object getTag() {
		return mTag;
	}

	@Override
	protected int getItemLayoutId() {
		return R.layout.list_item_topic_v2;
	}

	/**
	 * Supplies the holder type used by the base adapter.
	 */
	@Override
	protected BaseAdapter.BaseViewHolder getViewHolder() {
		return new BBSViewHolder();
	}

	/**
	 * Uses the base adapter's mContext together with the size and tag computed in the constructor.
	 */
	@Override
	protected void initView(Topic mTopic, BaseAdapter.BaseViewHolder holder, int position) {
		BBSViewHolder mViewHolder = (BBSViewHolder) holder;
		mViewHolder.initViews(mContext, mTopic, mTopicImageWidth,
				mTopicImageHeight, mTag);
	}

}
