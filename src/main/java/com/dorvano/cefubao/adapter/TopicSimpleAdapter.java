/*
 * Fills the rows of a topic list. getView inflates the row layout only when no recycled view is
 * given, binds its widgets into a BBSViewHolder stored as the view's tag, and sizes the main
 * image. Every call then sends the topic at that position through initView into the holder's
 * initViews. The constructor computes one image width and height from the screen width for all
 * rows. The tag object is attached to the holder's avatar, thumbnail and main-image Picasso
 * requests so they share one Picasso tag. Before writing a new topic's values, initViews resets
 * state that a recycled row may still show.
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
import com.dorvano.cefubao.util.TimeUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TopicSimpleAdapter extends BaseSimpleAdapter<Topic> {

	/**
	 * Reference aspect ratio for the topic image: the height is the width scaled by 230/439.
	 */
	public static final int SAMPLE_WIDTH = 439;
	public static final int SAMPLE_HEIGHT = 230;

	private int mTopicImageWidth, mTopicImageHeight;

	private Object mTag;

	public TopicSimpleAdapter(Context context, Object tag) {
		super(context);

		// The image width is the screen width minus the detail padding on both sides. Example: a
		// 1080 px screen with 30 px padding gives 1020, and the height is then 1020 * 230 / 439 =
		// 234600 / 439, truncated to 534. Multiplying before dividing keeps precision; dividing
		// first would give 2 * 230 = 460.
		mTopicImageWidth = context.getResources().getDisplayMetrics().widthPixels
				- context.getResources().getDimensionPixelSize(R.dimen.topic_detial_left_padding) * 2;
		mTopicImageHeight = mTopicImageWidth * SAMPLE_HEIGHT / SAMPLE_WIDTH;
		this.mTag = tag;
	}

	/**
	 * Returns the tag given at construction, which is the same object passed to the holder's
	 * tagged image requests.
	 */
	public Object getTag() {
		return mTag;
	}

	@Override
	protected int getItemLayoutId() {
		return R.layout.list_item_topic_v2;
	}

	@Override
	protected BaseAdapter.BaseViewHolder getViewHolder() {
		return new BBSViewHolder();
	}

	@Override
	protected void initView(Topic t, BaseAdapter.BaseViewHolder holder, int position) {
		BBSViewHolder viewHolder = (BBSViewHolder) holder;
		viewHolder.initViews(mContext, t, mTopicImageWidth, mTopicImageHeight, mTag);
	}

	/**
	 * Recycled rows reuse the holder kept in the view's tag, so findViews and the image sizing run
	 * only when a new row is inflated. Inflating with attachToRoot false leaves adding the view to
	 * the list itself.
	 */
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		BBSViewHolder viewHolder = null;

		if (view == null) {
			view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false);
			viewHolder = new BBSViewHolder();
			viewHolder.findViews(view);
			viewHolder.initImageViewSize(mTopicImageWidth, mTopicImageHeight);
			view.setTag(viewHolder);
		} else {
			viewHolder = (BBSViewHolder) view.getTag();
		}

		Topic topic = getListItem(position);
		initView(topic, viewHolder, position);

		return view;
	}

	/**
	 * Holds the widgets of one row. The annotations give the id for each field, and the list
	 * fields keep their ids in declared order.
	 */
	public static class BBSViewHolder extends BaseAdapter.BaseViewHolder {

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

		@InjectViews({ R.id.tv_skin_score_1, R.id.tv_skin_score_2, R.id.tv_skin_score_3, R.id.tv_skin_score_4,
				R.id.tv_skin_score_5 })
		List<TextView> mSkinScoreTextViews;
		
		@InjectViews({R.id.iv_image_1,R.id.iv_image_2,R.id.iv_image_3})
		List<ImageView> mIvImages;

		/**
		 * Overwrites the existing layout params of the main image, so the layout must already give
		 * mImageView params; setLayoutParams applies the new size.
		 */
		public void initImageViewSize(int w, int h) {
			ViewGroup.LayoutParams imageLayoutParams = mImageView.getLayoutParams();
			imageLayoutParams.width = w;
			imageLayoutParams.height = h;

			mImageView.setLayoutParams(imageLayoutParams);
		}

		public void initViews(final Context context, Topic t, int w, int h, Object tag) {

			// When the avatar url is empty, any pending load still aimed at this recycled view is
			// cancelled before the default is shown, so an older request cannot overwrite it
			// later.
			if (!TextUtils.isEmpty(t.getAuthor().getHead())) {
				Picasso.with(context).load(t.getAuthor().getHead()).tag(tag).placeholder(R.drawable.default_avatar)
						.error(R.drawable.default_avatar).resize(180, 180).centerInside().into(mAvatarImageView);
			} else {
				Picasso.with(context).cancelRequest(mAvatarImageView);
				mAvatarImageView.setImageResource(R.drawable.default_avatar);
			}

			mIvLevel.setImageResource(CommonUtils.getDrawableByLevelAvatar(t.getAuthor().getLevel().getLevel()));
			// With images, the thumbnail strip replaces the text preview. All slots are hidden
			// first, so a recycled row that showed three thumbnails keeps no stale ones; then only
			// the first min(url count, slot count) are shown. Example: two urls show slots 0 and 1
			// and leave slot 2 hidden.
			if (t.getImgs()!=null&&t.getImgList().size()>0) {
				mLayoutImage.setVisibility(View.VISIBLE);
				mLayoutText.setVisibility(View.GONE);
				for (int i = 0; i < mIvImages.size(); i++) {
					mIvImages.get(i).setVisibility(View.GONE);
				}
				for (int i = 0; i < Math.min(t.getImgList().size(), mIvImages.size()); i++) {
					mIvImages.get(i).setVisibility(View.VISIBLE);
					String url = t.getImgList().get(i);
					try {
						// Each url is loaded with origin replaced by thumbnails, and the image is
						// scaled to fit inside 180 by 180.
						url = url.replace("origin", "thumbnails");
					} catch (Exception e) {
						e.printStackTrace();
					}
					Picasso.with(context).load(url).tag(tag).placeholder(R.drawable.timeline_image_loading)
							.error(R.drawable.timeline_image_loading).resize(180, 180).centerInside()
							.into(mIvImages.get(i));
				}
			} else {
				mLayoutImage.setVisibility(View.GONE);
				mLayoutText.setVisibility(View.VISIBLE);
				mTvContent.setText(t.getContent());
			}

			// The main image is cleared and its pending request cancelled on every bind, so a
			// topic without images never shows the previous topic's picture. It is reloaded only
			// when the first url is non-empty, cropped to the adapter's w by h.
			Picasso.with(context).cancelRequest(mImageView);
			mImageView.setImageDrawable(null);
			if (t.getImgs() != null && t.getImgList().size() > 0) {
				if (!TextUtils.isEmpty(t.getImgList().get(0))) {
					Picasso.with(context).load(t.getImgList().get(0)).resize(w, h).centerCrop()
							.placeholder(R.drawable.timeline_image_loading).tag(tag)
							.error(R.drawable.timeline_image_loading).noFade().into(mImageView);
				}
			}

			if (TextUtils.isEmpty(t.getEffect())) {
				mEffectTextView.setVisibility(View.GONE);
			} else {
				mEffectTextView.setVisibility(View.VISIBLE);
				mEffectTextView.setText(t.getEffect());
			}

			mTypeTextView.setText(t.getTags());

			mTimeTextView.setText(TimeUtils.getBBSTimeString(context, Long.valueOf(t.getTime()).longValue()));

			String visitStr = context.getString(R.string.bbs_visit_format, String.valueOf(t.getVisits()));

			mPostTextView.setText(context.getString(R.string.bbs_post_format, t.getPosts()));

			// INVISIBLE rather than GONE keeps the space of the source label in the row when the
			// topic has no chat.
			if (t.getChat() != null) {
				mTvFrom.setVisibility(View.VISIBLE);
				mTvFrom.setText(new StringBuilder().append("来自：").append(t.getChat().getTitle()).toString());
			} else {
				mTvFrom.setVisibility(View.INVISIBLE);
			}

			mNickTextView.setText(t.getAuthor().getNick());
			mSkinTextView.setText(t.getAuthor().getMskintype());
			mAgeTextView.setText(context.getString(R.string.bbs_author_age, t.getAuthor().getAge()));

			// All score views are blanked first, so a recycled row keeps no old scores. Score i is
			// then formatted with the i-th template of the string array and written to the i-th
			// view, so the number of scores must not exceed the templates or the views.
			String[] skinscores = context.getResources().getStringArray(R.array.bbs_skin_score);
			String skinscore = null;
			for (TextView scoreView : mSkinScoreTextViews) {
				scoreView.setText("");
			}
			for (int i = 0; i < t.getAuthor().getSkinScore().size(); i++) {
				skinscore = String.format(skinscores[i], CommonUtils.fmt(t.getAuthor().getSkinScore().get(i)));
				mSkinScoreTextViews.get(i).setText(skinscore);
			}

			// The badge shows when either the official flag or the hot flag equals Y; only when
			// neither does is it removed.
			if (t.getOfficial().equals("Y")) {
				mOfficialImageView.setVisibility(View.VISIBLE);
			} else if (t.getHot().equals("Y")) {
				mOfficialImageView.setVisibility(View.VISIBLE);
			} else {
				mOfficialImageView.setVisibility(View.GONE);
			}

			mAvatarImageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});

			// Topics whose expert identity is jmxiaop use the alternate title view and hide the
			// author's skin score block; all other topics show the regular title and the scores.
			// Both branches set the visibility of every affected view, so a recycled row never
			// keeps the other branch's layout.
			if (!TextUtils.isEmpty(t.getExpertIdentity()) && t.getExpertIdentity().equals("jmxiaop")) {
				mVisitsTextView.setText(visitStr);
				mLayoutSkinScore.setVisibility(View.GONE);
				mXiaoPTitle.setVisibility(View.VISIBLE);
				mTitleTextView.setVisibility(View.GONE);

				mXiaoPTitle.setText(t.getTitle());
			} else {
				mVisitsTextView.setText(visitStr);
				mLayoutSkinScore.setVisibility(View.VISIBLE);
				mTitleTextView.setVisibility(View.VISIBLE);
				mXiaoPTitle.setVisibility(View.GONE);
				mTitleTextView.setText(t.getTitle());
			}

		}
	}
}
