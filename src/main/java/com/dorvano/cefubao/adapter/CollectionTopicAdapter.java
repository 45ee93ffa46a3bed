/*
 * Lists collected forum topics as recycled rows, or as a full-height empty view for every position
 * when showEmpty is set. The constructor fixes the main image size from the screen width and the
 * 439:230 design ratio. getView inflates hot_home_topic_v2 with a BBSViewHolder, sizes its main
 * image once, and hands each item to bindViewHolder, which calls BBSViewHolder.bind. Because rows
 * are reused, bind sets both the shown and the hidden state of each optional part rather than
 * relying on layout defaults. requestTag is passed into each image request that bind builds.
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
import com.dorvano.cefubao.util.PicassoUtil;
import com.dorvano.cefubao.util.TimeUtils;
import com.dorvano.cefubao.util.ToastUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 收藏记录适配器
 */
public class CollectionTopicAdapter extends BaseSimpleAdapter<Topic> {

    /**
     * Target size in pixels of the main image, shared by every row and computed once in the
     * constructor.
     */
    private int itemWidth;
    private int itemHeight;
    /**
     * Passed unchanged into each image request in bind, and returned by getRequestTag.
     */
    private Object requestTag;

    /**
     * Design size of the main image; only the ratio of designHeight to designWidth is used, to
     * derive itemHeight.
     */
    public static final int designWidth = 439;

    public static final int designHeight = 230;

    /**
     * Pixels taken off the screen height to size the empty view; it stays 0 unless a caller sets
     * it, which makes the empty view the full screen height.
     */
    public int topBarHeight;

    /**
     * When true, getView returns only the empty layout for every position and ignores the data
     * items.
     */
    public boolean showEmpty;

    public CollectionTopicAdapter(Context context, Object requestTag) {
        super(context);
        // Screen width minus the left padding on both sides. Multiplying before dividing keeps
        // precision in integer math: at 1080 px wide with 30 px padding, itemWidth is 1020 and
        // itemHeight is 1020 * 230 / 439 = 534.
        itemWidth = context.getResources().getDisplayMetrics().widthPixels
                - context.getResources().getDimensionPixelSize(R.dimen.topic_detial_left_padding) * 2;
        itemHeight = itemWidth * designHeight / designWidth;

        this.requestTag = requestTag;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (showEmpty) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_empty, parent, false);
            ViewGroup.LayoutParams params = convertView.getLayoutParams();
            // A fresh view is inflated on every call and given no tag, so the branch below never
            // reuses it.
            params.height = sContext.getResources().getDisplayMetrics().heightPixels - topBarHeight;
            convertView.setLayoutParams(params);
            return convertView;
        } else {
            BBSViewHolder viewHolder;
            // A recycled view is reused only if it carries a BBSViewHolder. The empty layout has
            // none, so turning showEmpty off inflates a real row.
            if (convertView == null || !(convertView.getTag() instanceof BBSViewHolder)) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
                viewHolder = new BBSViewHolder();
                viewHolder.injectViews(convertView);
                // setImageSize reads mImageView, so it must follow injectViews. It runs only for
                // new rows, since the size never changes.
                viewHolder.setImageSize(itemWidth, itemHeight);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (BBSViewHolder) convertView.getTag();
            }
            // bindViewHolder is called here directly, so createViewHolder is not used on this
            // path.
            bindViewHolder(getDataItem(position), viewHolder, position);

        }
        return convertView;
    }

    public Object getRequestTag() {
        return requestTag;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hot_home_topic_v2;
    }

    @Override
    protected BaseViewHolder createViewHolder() {
        return new BBSViewHolder();
    }

    @Override
    protected void bindViewHolder(Topic item, BaseViewHolder holder, int position) {
        ((BBSViewHolder) holder).bind(sContext, item, itemWidth, itemHeight, requestTag);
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

        @InjectViews({R.id.iv_image_1, R.id.iv_image_2, R.id.iv_image_3})
        List<ImageView> imageViews;

        @InjectView(R.id.layout_text)
        LinearLayout mLayoutText;

        @InjectView(R.id.tv_content)
        TextView mTvContent;

        @InjectViews({R.id.tv_skin_score_1, R.id.tv_skin_score_2, R.id.tv_skin_score_3, R.id.tv_skin_score_4, R.id.tv_skin_score_5})
        List<TextView> skinScoreTextViews;

        /**
         * Sets the main image's layout width and height to the adapter's values, the same ones
         * bind passes along with the main image request.
         */
        public void setImageSize(int width, int height) {
            ViewGroup.LayoutParams params = mImageView.getLayoutParams();
            params.width = width;
            params.height = height;
            mImageView.setLayoutParams(params);
        }

        public void bind(final Context context, Topic item, int width, int height, Object requestTag) {

            // 显示用户头像
            if (!TextUtils.isEmpty(item.getAuthor().getHead())) {
                Picasso.a(context).a(item.getAuthor().getHead()).a(requestTag).a(R.drawable.default_avatar).b(R.drawable.default_avatar)
                        .b(180, 180).e().a(mAvatarImageView);
            } else {
                // With no avatar URL, any pending load for this recycled view is cancelled first,
                // so it cannot overwrite the default avatar afterwards.
                Picasso.with(context).cancelRequest(mAvatarImageView);
                mAvatarImageView.setImageResource(R.drawable.default_avatar);
            }
            if(!TextUtils.isEmpty(item.getContent())){
                mLayoutText.setVisibility(View.VISIBLE);
                mTvContent.setText(item.getContent());
                // Three lines is the text-only case; it is cut to one line below when the topic
                // has images.
                mTvContent.setMaxLines(3);
            }else{
                mLayoutText.setVisibility(View.GONE);
            }

            // All three thumbnails are hidden first so a recycled row keeps no images from an
            // earlier topic; then the first min(image count, 3) are shown. With 5 images, slots 1
            // to 3 show images 0 to 2; with 2 images, the third slot stays hidden.
            for (int i = 0; i < imageViews.size(); i++) {
                imageViews.get(i).setVisibility(View.GONE);
            }
            if(item.getImg() != null && item.getImgData().size() >0){
                mLayoutImage.setVisibility(View.VISIBLE);
                mTvContent.setMaxLines(1);
                for(int i=0; i<Math.min(item.getImgData().size(), imageViews.size()); i++){
                    imageViews.get(i).setVisibility(View.VISIBLE);
                    String url = item.getImgData().get(i);
                    Picasso.a(context).a(url).a(requestTag).a(PicassoUtil.getImagePlaceholder())
                            .b(PicassoUtil.getImagePlaceholder()).a(imageViews.get(i));
                }
            }else {
                mLayoutImage.setVisibility(View.GONE);
            }

            // 主图
            if (item.getImg() != null && item.getImgData().size() > 0 && !TextUtils.isEmpty(item.getImgData().get(0))) {
                Picasso.a(context).a(item.getImgData().get(0))
                        .b(width, height).d().a(R.drawable.timeline_image_loading)
                        .a(requestTag).b(R.drawable.timeline_image_loading).g()
                        .a(mImageView);
            } else {
                // Cancelling before clearing stops an earlier load for this recycled view from
                // filling it later.
                Picasso.with(context).cancelRequest(mImageView);
                mImageView.setImageDrawable(null);
            }

            // 显示护肤品效果
            if (TextUtils.isEmpty(item.getEffect())) {
                mEffectTextView.setVisibility(View.GONE);
            } else {
                mEffectTextView.setVisibility(View.VISIBLE);
                mEffectTextView.setText(item.getEffect());
            }

            // 显示标签
            String tag = item.getTags();
            mTypeTextView.setText(tag);

            // 显示时间
            if (item.getTime().matches("\\d{4}-\\d{1,2}-\\d{1,2}\\s\\d{2}:\\d{2}:\\d{2}")) {
                mTimeTextView.setText(TimeUtils.formatTime(context, Long.valueOf((TimeUtils.parseTime(item.getTime(), "yyyy-MM-dd HH:mm:ss"))) * 1000));
            } else {
                mTimeTextView.setText(TimeUtils.formatTime(context, Long.valueOf(item.getTime()) * 1000));
            }

            // 浏览量 帖子数
            String visits = String.valueOf(item.getVisits());
            mPostTextView.setText(String.valueOf(item.getPosts()));

            if (item.getChat() != null) {
                mTvFrom.setVisibility(View.VISIBLE);
                mTvFrom.setText("来自：" + item.getChat().getTitle());
                mTvFrom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToastUtil.show(BaseAdapter.sContext, "正在进入群");
                    }
                });
            } else {
                // INVISIBLE rather than GONE keeps the label's space in the layout; the click
                // listener is only set when a chat exists.
                mTvFrom.setVisibility(View.INVISIBLE);
            }

            mNickTextView.setText(item.getAuthor().getNick());
            mSkinTextView.setText(item.getAuthor().getMskintype());
            // bbs_author_age is a format string that takes the author's age as its argument.
            mAgeTextView.setText(context.getString(R.string.bbs_author_age, item.getAuthor().getAge()));

            // 显示皮肤分值指数
            String[] skins = context.getResources().getStringArray(R.array.bbs_skin_score);
            // All five score fields are cleared first, so an author with fewer scores keeps no
            // values from a reused row.
            for (TextView scoreView : skinScoreTextViews) {
                scoreView.setText("");
            }
            // Index i pairs the i-th score with the i-th format in bbs_skin_score. More than five
            // scores, or more than the array has entries, throws an index-out-of-bounds exception.
            for (int i = 0; i < item.getAuthor().getSkinScore().size(); i++) {
                String text = String.format(skins[i], CommonUtils.formatDecimal(item.getAuthor().getSkinScore().get(i)));
                skinScoreTextViews.get(i).setText(text);
            }

            // 官方或热门标识
            if (item.getOfficial().equals("Y")) {
                mOfficialImageView.setVisibility(View.VISIBLE);
            } else if(item.getHot().equals("Y")) {
                mOfficialImageView.setVisibility(View.VISIBLE);
            }else {
                mOfficialImageView.setVisibility(View.GONE);
            }

            mAvatarImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            // 小P信息显示
            if (!TextUtils.isEmpty(item.getExpertIdentity()) && item.getExpertIdentity().equals("jmxiaop")) {
                mVisitsTextView.setText(visits);

                mLayoutSkinScore.setVisibility(View.GONE);
                mXiaoPTitle.setVisibility(View.VISIBLE);
                mTitleTextView.setVisibility(View.GONE);
                mXiaoPTitle.setText(item.getTitle());

            } else {
                mVisitsTextView.setText(visits);
                mLayoutSkinScore.setVisibility(View.VISIBLE);
                mTitleTextView.setVisibility(View.VISIBLE);
                mXiaoPTitle.setVisibility(View.GONE);
                mTitleTextView.setText(item.getTitle());
            }
        }
    }

}
