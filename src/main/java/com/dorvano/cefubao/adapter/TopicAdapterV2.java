/*
 * Shows TopicV2 items as forum-style list rows. The constructor works out one banner image size
 * from the screen width. getView inflates a row or reuses one along with its BBSViewHolder.
 * initViews then writes a topic into the holder: avatar, level badge, text, up to three
 * thumbnails, the large image, counts, time, author details and skin scores. Every Picasso load
 * carries the tag given to the constructor, and the holder hides or blanks the thumbnails, large
 * image and scores before filling them, so a recycled row does not keep its previous topic's
 * pictures or scores.
 */
package com.dorvano.cefubao.adapter;

import android.content.Context;
import android.content.res.Resources;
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
import com.dorvano.cefubao.bean.entity.TopicV2;
import com.dorvano.cefubao.util.CommonUtils;
import com.dorvano.cefubao.util.TimeUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TopicAdapterV2 extends BaseSimpleAdapter<TopicV2> {

    /**
     * These two values give only the aspect ratio of the large image; the constructor scales the
     * height from the computed width with them.
     */
    public static final int SAMPLE_WIDTH = 439;
    public static final int SAMPLE_HEIGHT = 230;
    private int mTopicImageWidth;
    private int mTopicImageHeight;

    private Object mTag;

    /**
     * @param topicTag tag applied to every Picasso request made by this adapter
     */
    public TopicAdapterV2(Context context, Object topicTag) {
        super(context);
        Resources res = context.getResources();
        // The width is the screen width less the left padding dimension counted on both sides. For
        // example, a 1080 px screen with 30 px padding gives 1020, and 1020 * 230 / 439 = 234600 /
        // 439 = 534 after integer division. Multiplying before dividing keeps the fraction from
        // being lost early.
        mTopicImageWidth = res.getDisplayMetrics().widthPixels - 2 * res.getDimensionPixelSize(R.dimen.topic_detial_left_padding);
        mTopicImageHeight = mTopicImageWidth * SAMPLE_HEIGHT / SAMPLE_WIDTH;

        mTag = topicTag;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BBSViewHolder holder = null;
        // New rows are inflated without attaching them to parent, then given a fresh holder and
        // the image size once. Reused rows carry that holder in their tag, so the size is not set
        // again.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false);
            holder = new BBSViewHolder();
            holder.findViews(convertView);
            // initImageViewSize reads mImageView, so it must follow findViews.
            holder.initImageViewSize(mTopicImageWidth, mTopicImageHeight);
            convertView.setTag(holder);
        } else {
            holder = (BBSViewHolder) convertView.getTag();
        }
        TopicV2 item = getListItem(position);
        initView(item, holder, position);
        return convertView;
    }

    /**
     * Returns the same object given to the constructor, which Picasso can use to pause, resume or
     * cancel all of this adapter's image requests together.
     */
    public Object getTag() {
        return mTag;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.list_item_topic_v2;
    }

    /**
     * Supplies a holder of this adapter's own holder type; this class also calls getItemLayoutId
     * itself in getView.
     */
    @Override
    protected BaseAdapter.BaseViewHolder getViewHolder() {
        return new BBSViewHolder();
    }

    @Override
    protected void initView(TopicV2 topic, BaseAdapter.BaseViewHolder viewHolder, int position) {
        BBSViewHolder holder = (BBSViewHolder) viewHolder;
        holder.initViews(mContext, topic, mTopicImageWidth, mTopicImageHeight, mTag);
    }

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
        @InjectViews({R.id.tv_skin_score_1,
                R.id.tv_skin_score_2,
                R.id.tv_skin_score_3,
                R.id.tv_skin_score_4,
                R.id.tv_skin_score_5})
        List<TextView> mSkinScoreTextViews;

        @InjectViews({R.id.iv_image_1, R.id.iv_image_2, R.id.iv_image_3})
        List<ImageView> mIvImages;

        /**
         * Fixes the large image's layout size in pixels, so that the Picasso resize in initViews
         * matches the view's size on screen.
         */
        public void initImageViewSize(int width, int height) {
            ViewGroup.LayoutParams params = mImageView.getLayoutParams();
            params.width = width;
            params.height = height;
            mImageView.setLayoutParams(params);
        }

        /**
         * Reads topic.getUserInfo(), its level and its skin score list without null checks, so a
         * topic must carry user info with those parts.
         */
        public void initViews(Context context, TopicV2 topic, int imageWidth, int imageHeight, Object topicTag) {

            if (!TextUtils.isEmpty(topic.getUserInfo().getHead())) {
                Picasso.with(context)
                        .load(topic.getUserInfo().getHead())
                        .tag(topicTag)
                        .placeholder(R.drawable.default_avatar)
                        .error(R.drawable.default_avatar)
                        .resize(180, 180)
                        .centerInside()
                        .into(mAvatarImageView);
            } else {
                // With no avatar URL, any pending load into this recycled view is cancelled first;
                // otherwise it could finish later and replace the default picture.
                Picasso.with(context).cancelRequest(mAvatarImageView);
                mAvatarImageView.setImageResource(R.drawable.default_avatar);
            }
            mIvLevel.setImageResource(CommonUtils.getDrawableByLevelAvatar(topic.getUserInfo().getLevel().getLevel()));
            if (!TextUtils.isEmpty(topic.getContent())) {
                mLayoutText.setVisibility(View.VISIBLE);
                mTvContent.setText(topic.getContent());
            } else {
                mLayoutText.setVisibility(View.GONE);
            }
            // All three thumbnails are hidden first, then the first min(list size, 3) are shown
            // and loaded. For example, two images show slots 1 and 2 and leave slot 3 hidden,
            // while five images show only the first three.
            if (topic.getImg() != null && topic.getImgList().size() > 0) {
                mLayoutImage.setVisibility(View.VISIBLE);
                for (int i = 0; i < mIvImages.size(); i++) {
                    mIvImages.get(i).setVisibility(View.GONE);
                }
                for (int i = 0; i < Math.min(topic.getImgList().size(), mIvImages.size()); i++) {
                    mIvImages.get(i).setVisibility(View.VISIBLE);
                    String image = topic.getImgList().get(i);
                    // load the thumbnail version instead of the original image
                    try {
                        // String.replace swaps every occurrence of "origin" in the URL. If it
                        // throws, the trace is printed and the unchanged URL is loaded.
                        image = image.replace("origin", "thumbnails");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Picasso.with(context)
                            .load(image)
                            .tag(topicTag)
                            .placeholder(R.drawable.timeline_image_loading)
                            .error(R.drawable.timeline_image_loading)
                            .resize(180, 180)
                            .centerInside()
                            .into(mIvImages.get(i));
                }
            } else {
                mLayoutImage.setVisibility(View.GONE);
            }
            // The large image is cleared and its old request cancelled on every bind, so a topic
            // without images shows an empty banner rather than the previous row's picture. A new
            // load starts only when the first URL is non-empty.
            Picasso.with(context).cancelRequest(mImageView);
            mImageView.setImageDrawable(null);
            if (topic.getImg() != null && topic.getImgList().size() > 0) {
                if (!TextUtils.isEmpty(topic.getImgList().get(0))) {
                    Picasso.with(context)
                            .load(topic.getImgList().get(0))
                            .resize(imageWidth, imageHeight)
                            .centerCrop()
                            .placeholder(R.drawable.timeline_image_loading)
                            .tag(topicTag)
                            .error(R.drawable.timeline_image_loading)
                            .noFade()
                            .into(mImageView);
                }
            }

            if (TextUtils.isEmpty(topic.getEffect())) {
                mEffectTextView.setVisibility(View.GONE);
            } else {
                mEffectTextView.setVisibility(View.VISIBLE);
                mEffectTextView.setText(topic.getEffect());
            }
            mTypeTextView.setText(topic.getTags());
            // The stored time is multiplied by 1000 before formatting, so 1500 becomes 1500000.
            mTimeTextView.setText(TimeUtils.getBBSTimeString(context, Long.valueOf(topic.getTime()) * 1000));
            String visits = String.valueOf(topic.getVisits());
            mPostTextView.setText(String.valueOf(topic.getPosts()));
            mTvFrom.setVisibility(View.INVISIBLE);
            mNickTextView.setText(topic.getUserInfo().getNick());

            mSkinTextView.setText(topic.getUserInfo().getMskintype());
            mAgeTextView.setText(context.getString(R.string.bbs_author_age, topic.getUserInfo().getAge()));

            String[] strings = context.getResources().getStringArray(R.array.bbs_skin_score);
            // Score texts are blanked first, so if the author has two scores, the last three views
            // stay empty instead of keeping older values. Score i is formatted with the i-th
            // pattern of the bbs_skin_score array.
            for (TextView scoreView : mSkinScoreTextViews) {
                scoreView.setText("");
            }
            for (int i = 0; i < topic.getUserInfo().getSkinScore().size(); i++) {

                String s = String.format(strings[i],
                        CommonUtils.fmt(topic.getUserInfo().getSkinScore().get(i).floatValue()));
                mSkinScoreTextViews.get(i).setText(s);
            }


            mAvatarImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // For the "jmxiaop" expert identity, the title goes into mXiaoPTitle and the skin
            // score row and normal title are hidden. Any other or empty identity shows the
            // reverse. The visit count is set the same way in both branches.
            if (TextUtils.isEmpty(topic.getExpertIdentity()) || !topic.getExpertIdentity().equals("jmxiaop")) {
                mVisitsTextView.setText(visits);
                mLayoutSkinScore.setVisibility(View.VISIBLE);
                mTitleTextView.setVisibility(View.VISIBLE);
                mXiaoPTitle.setVisibility(View.GONE);
                mTitleTextView.setText(topic.getTitle());
            } else {
                mVisitsTextView.setText(visits);
                mLayoutSkinScore.setVisibility(View.GONE);
                mXiaoPTitle.setVisibility(View.VISIBLE);
                mTitleTextView.setVisibility(View.GONE);
                mXiaoPTitle.setText(topic.getTitle());
            }

        }
    }
}
