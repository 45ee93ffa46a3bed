/*
 * Turns a list of Topic entities into forum-style list rows, or fills the whole list area with one
 * empty filler row while showAdd is set. getView either inflates the filler layout or inflates or
 * reuses a row that carries a BBSViewHolder as its tag. It then passes the item to initView, which
 * hands the holder's initViews the context, the precomputed image size and the Picasso tag.
 * initViews writes every field of the row on each call, resetting visibility, text and pending
 * image loads. This keeps a recycled row from showing anything left over from its previous topic.
 */
package com.dorvano.cefubao.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.dorvano.cefubao.util.BitmapUtil;
import com.dorvano.cefubao.util.CommonUtils;
import com.dorvano.cefubao.util.TimeUtils;
import com.dorvano.cefubao.util.ToastUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 文章列表数据适配器
 */
public class TopicAdapter extends BaseSimpleAdapter<Topic> {

    /**
     * Pixel size of the main topic image, fixed once per adapter in the constructor and applied to
     * every row's mImageView.
     */
    private int mTopicImageWidth;
    private int mTopicImageHeight;
    /**
     * Reference size whose 439:230 ratio sets the main image height. Only the ratio matters, not
     * the absolute values.
     */
    public final static int SAMPLE_WIDTH = 439;
    public final static int SAMPLE_HEIGHT = 230;
    /**
     * Tag attached to every Picasso request of this adapter. Its owner can use it with Picasso's
     * tag calls to pause, resume or cancel all of these loads together.
     */
    private Object mTag;

    /**
     * While true, getView ignores the data and returns a filler row for every position.
     */
    public boolean showAdd;
    /**
     * Height in pixels that the filler row leaves free at the top of the screen.
     */
    public int mHeaderHeight;

    public TopicAdapter(Context context, Object tag) {
        super(context);
        mTopicImageWidth = context.getResources().getDisplayMetrics().widthPixels
                - context.getResources().getDimensionPixelSize(R.dimen.topic_detial_left_padding) * 2;
        // Multiplying before dividing keeps integer precision. For example, 1080 px of screen
        // width minus 2 × 24 px of padding gives 1032, and 230 × 1032 / 439 = 540 after
        // truncation.
        mTopicImageHeight = SAMPLE_HEIGHT * mTopicImageWidth / SAMPLE_WIDTH;
        mTag = tag;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh filler view is inflated on each call. Its height is the screen height minus
        // mHeaderHeight, so with a 1920 px screen and a 400 px header it is 1520 px tall.
        if (showAdd) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_empty, parent, false);
            ViewGroup.LayoutParams params = convertView.getLayoutParams();
            params.height = mContext.getResources().getDisplayMetrics().heightPixels - mHeaderHeight;
            convertView.setLayoutParams(params);
        } else {
            BBSViewHolder viewHolder = null;
            // A recycled filler row (showAdd) carries no holder and is replaced like a missing one.
            if (convertView == null || !(convertView.getTag() instanceof BBSViewHolder)) {
                // The image size is applied only when the row is created. A reused row keeps the
                // layout params it was given then.
                convertView = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false);
                viewHolder = new BBSViewHolder();
                viewHolder.findViews(convertView);
                viewHolder.initImageViewSize(mTopicImageWidth,mTopicImageHeight);
                convertView.setTag(viewHolder);
            } else {
               viewHolder = (BBSViewHolder) convertView.getTag();
            }
            // A recycled and a new row both go through the same binding, which overwrites
            // everything the previous item set.
            final Topic item = getListItem(position);
            initView(item,viewHolder, position);
        }
        return convertView;
    }

    /**
     * Returns the Picasso tag passed to the constructor, so callers can control this adapter's
     * image requests.
     */
    public Object getTag() {
        return mTag;
    }

    @Override
    protected int getItemLayoutId() {
        return  R.layout.list_item_topic_v2;
    }

    @Override
    protected BaseViewHolder getViewHolder() {
        return new BBSViewHolder();
    }

    @Override
    protected void initView(Topic item, BaseViewHolder viewHolder, int position) {
         BBSViewHolder holder = (BBSViewHolder)viewHolder;
         // The cast works because every holder this adapter creates is a BBSViewHolder.
         holder.initViews(mContext,item,mTopicImageWidth,mTopicImageHeight,mTag);
    }

    public static class BBSViewHolder extends BaseViewHolder {
        @InjectView(R.id.iv_image) ImageView mImageView;
        @InjectView(R.id.iv_avatar) ImageView mAvatarImageView;
        @InjectView(R.id.tv_item_cosmetic_title) TextView mTitleTextView;
        @InjectView(R.id.tv_item_cosmetic_effect) TextView mEffectTextView; // 功效
        @InjectView(R.id.tv_type) TextView mTypeTextView;
        @InjectView(R.id.tv_time) TextView mTimeTextView;
        @InjectView(R.id.tv_visit) TextView mVisitsTextView;
        @InjectView(R.id.tv_post) TextView mPostTextView;
        @InjectView(R.id.tv_from) TextView mTvFrom; // 来自..
        @InjectView(R.id.tv_nick) TextView mNickTextView;
        @InjectView(R.id.tv_skin) TextView mSkinTextView; // 肤质
        @InjectView(R.id.tv_age) TextView mAgeTextView;
        @InjectView(R.id.iv_official) ImageView mOfficialImageView;
        @InjectView(R.id.layout_time_bar) View mTimeBar;
        @InjectView(R.id.layout_content_area) View mContentArea;
        @InjectView(R.id.layout_author_skin_score) View mLayoutSkinScore;
        @InjectView(R.id.tv_xiao_p_title) TextView mXiaoPTitle;
        @InjectView(R.id.iv_level) ImageView mIvLevel;
        @InjectView(R.id.layout_image) LinearLayout mLayoutImage;
        @InjectView(R.id.layout_text) LinearLayout mLayoutText;
        @InjectView(R.id.tv_content) TextView mTvContent;
        @InjectViews({R.id.tv_skin_score_1, R.id.tv_skin_score_2, R.id.tv_skin_score_3, R.id.tv_skin_score_4, R.id.tv_skin_score_5
        }) List<TextView> mSkinScoreTextViews;
        @InjectViews({R.id.iv_image_1, R.id.iv_image_2, R.id.iv_image_3})List<ImageView> mIvImages;

        /**
         * Forces mImageView to the adapter's computed width and height by changing its existing
         * layout params in place.
         */
        public void initImageViewSize(int imageWidth,int imageHeight){
            android.view.ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();
            layoutParams.width = imageWidth;
            layoutParams.height = imageHeight;
            mImageView.setLayoutParams(layoutParams);
        }

        public void initViews(Context context, Topic item,int imageWidth,int imageHeight,Object tag){
            // An empty avatar URL cancels any load still pending from the row's previous item
            // before the default avatar is shown. Otherwise a late load could overwrite it.
            if (!TextUtils.isEmpty(item.getAuthor().getHead())) {
                Picasso.with(context)
                        .load(item.getAuthor().getHead())
                        .tag(tag)
                        .placeholder( R.drawable.default_avatar)
                        .error(R.drawable.default_avatar)
                        .resize(180, 180)
                        .centerInside()
                        .into(mAvatarImageView);
            } else {
                Picasso.with(context).cancelRequest(mAvatarImageView);
                mAvatarImageView.setImageResource(R.drawable.default_avatar);
            }
            mIvLevel.setImageResource(CommonUtils.getDrawableByLevelAvatar(item.getAuthor().getLevel().getLevel()));
            // The text block is shown only for non-empty content, so a row without text collapses
            // that area.
            if(!TextUtils.isEmpty(item.getContent())){
                mLayoutText.setVisibility(View.VISIBLE);
                mTvContent.setText(item.getContent());
            }else{
                mLayoutText.setVisibility(View.GONE);
            }
            // The image strip is shown when the item has at least one image URL.
            if(item.getImgs()!=null&&item.getImgList().size()>0){
                mLayoutImage.setVisibility(View.VISIBLE);
                // Every slot is hidden first, so slots left over from a previous item with more
                // images do not stay visible.
                for(int i=0; i<mIvImages.size(); i++){
                    mIvImages.get(i).setVisibility(View.GONE);
                }
                // At most three slots are filled. With 5 URLs, slots 0 to 2 show images 0 to 2.
                // With 2 URLs, only slots 0 and 1 become visible.
                for(int i = 0; i < Math.min(item.getImgList().size(),mIvImages.size()); i++){
                    mIvImages.get(i).setVisibility(View.VISIBLE);
                    // 加载列表中的图片
                    String imgUrl = item.getImgList().get(i);
                    try {
                        // The URL is rewritten by replacing "origin" with "thumbnails", so the
                        // strip requests the thumbnail form of each image.
                        imgUrl = imgUrl.replace("origin", "thumbnails");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // The same 225 × 225 drawable serves as both placeholder and error image for
                    // each thumbnail.
                    Drawable placeholder = BitmapUtil.getBitmap(BaseAdapter.mContext,225,225);
                    Picasso.with(context).load(imgUrl).tag(tag)
                            .placeholder(placeholder)
                            .error(placeholder)
                            .into(mIvImages.get(i));
                }
            }else{
                mLayoutImage.setVisibility(View.GONE);
            }
            // The main image uses the first URL in full, resized to the adapter's computed size
            // and center-cropped. noFade shows it at once, without Picasso's fade-in.
            if (item.getImgs() != null && item.getImgList().size() > 0 && !TextUtils.isEmpty(item.getImgList().get(0))) {
                Picasso.with(context)
                        .load(item.getImgList().get(0))
                        .resize(imageWidth, imageHeight)
                        .centerCrop()
                        .placeholder(R.drawable.timeline_image_loading)
                        .tag(tag)
                        .error(R.drawable.timeline_image_loading)
                        .noFade()
                        .into(mImageView);
            } else {
                // Cancelling before clearing keeps a pending load from a recycled row from filling
                // this row's main image later.
                Picasso.with(context).cancelRequest(mImageView);
                mImageView.setImageDrawable(null);
            }
            // The effect line is hidden when empty and otherwise made visible again, since a
            // reused row may have hidden it.
            if (TextUtils.isEmpty(item.getEffect())) {
                mEffectTextView.setVisibility(View.GONE);
            } else {
                mEffectTextView.setVisibility(View.VISIBLE);
                mEffectTextView.setText(item.getEffect());
            }
            mTypeTextView.setText(item.getTags());

            // Two time formats are accepted. A "yyyy-M-d HH:mm:ss" text is converted to a
            // timestamp, and any other value is parsed as a number. Both values are multiplied by
            // 1000 to give milliseconds to getBBSTimeString.
            if (item.getTime().matches("\\d{4}-\\d{1,2}-\\d{1,2}\\s\\d{2}:\\d{2}:\\d{2}")) {
                mTimeTextView.setText(TimeUtils.getBBSTimeString(context, Long.valueOf(TimeUtils.date2TimeStamp(item.getTime(), "yyyy-MM-dd HH:mm:ss")) * 1000));
            } else {
                mTimeTextView.setText(TimeUtils.getBBSTimeString(context, Long.valueOf(item.getTime()) * 1000));
            }
            String visits = String.valueOf(item.getVisits());
            String posts = String.valueOf(item.getPosts());

            mPostTextView.setText(posts);
            // The "from" label appears only for topics linked to a chat. Tapping it shows only a
            // toast.
            if (item.getChat() != null) {
                mTvFrom.setVisibility(View.VISIBLE);
                mTvFrom.setText("来自："+item.getChat().getTitle());
                mTvFrom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.show(BaseAdapter.mContext,"正在进入群");
                    }
                });
            } else {
                // INVISIBLE rather than GONE keeps the label's space, so the row layout does not
                // shift between items with and without a chat.
                mTvFrom.setVisibility(View.INVISIBLE);
            }
            mNickTextView.setText(item.getAuthor().getNick());
            mSkinTextView.setText(item.getAuthor().getMskintype());
            mAgeTextView.setText(context.getString(R.string.bbs_author_age, item.getAuthor().getAge()));


            String[] skinScores = context.getResources().getStringArray(R.array.bbs_skin_score);
            // All five score views are blanked first, so an author with fewer scores does not
            // leave older values in the later views.
            for (TextView scoreView : mSkinScoreTextViews) {
                scoreView.setText("");
            }
            for(int i = 0; i< item.getAuthor().getSkinScore().size(); i++){
                // Score i uses format i of the bbs_skin_score string array and is written into
                // view i. Both follow the same order as the author's score list.
                String format = skinScores[i];
                String skinScore = String.format(format, CommonUtils.fmt(item.getAuthor().getSkinScore().get(i)));
                mSkinScoreTextViews.get(i).setText(skinScore);
            }
            // The badge is shown when the topic is official or hot, and hidden otherwise.
            if (item.getOfficial().equals("Y")){
                mOfficialImageView.setVisibility(View.VISIBLE);
            }else if (item.getHot().equals("Y")){
                mOfficialImageView.setVisibility(View.VISIBLE);
            }else {
                mOfficialImageView.setVisibility(View.GONE);
            }
            mAvatarImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // For expert identity "jmxiaop", the title goes into mXiaoPTitle and the skin score
            // block is hidden. Every other topic uses mTitleTextView and shows the scores. Each
            // branch sets all four views, so either one fully undoes the other on a reused row.
            if (!TextUtils.isEmpty(item.getExpertIdentity())&&item.getExpertIdentity().equals("jmxiaop")){
                mVisitsTextView.setText(visits);
                mLayoutSkinScore.setVisibility(View.GONE);
                mXiaoPTitle.setVisibility(View.VISIBLE);
                mTitleTextView.setVisibility(View.GONE);
                mXiaoPTitle.setText(item.getTitle());
            }else {
                mVisitsTextView.setText(visits);
                mLayoutSkinScore.setVisibility(View.VISIBLE);
                mTitleTextView.setVisibility(View.VISIBLE);
                mXiaoPTitle.setVisibility(View.GONE);
                mTitleTextView.setText(item.getTitle());
            }
        }
    }

}
