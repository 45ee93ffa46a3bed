/*
 * Fills collection list rows from Topic items. The overrides give BaseSimpleAdapter the row layout
 * and a holder type. initView writes one topic's thumbnail, effect, content, and post and visit
 * counts into the holder's views.
 */
package com.dorvano.cefubao.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.bean.entity.Topic;
import com.dorvano.cefubao.util.PicassoUtil;

public class TopicCollectionSimpleAdapter extends BaseSimpleAdapter<Topic> {

    public TopicCollectionSimpleAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_cosmetic_collection;
    }

    @Override
    protected BaseAdapter.BaseViewHolder getViewHolder() {
        return new ViewHolder();
    }

    /**
     * An empty effect or content, or a zero count, clears that view's text. The
     * price reference is always hidden.
     */
    @Override
    protected void initView(Topic topic, BaseAdapter.BaseViewHolder viewHolder, int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        // The thumbnail is loaded from the topic's img value through PicassoUtil.display.
        PicassoUtil.display(mContext, topic.getImg(), holder.ivThumbnails);
        holder.tvEffect.setText(!TextUtils.isEmpty(topic.getEffect()) ? topic.getEffect() : "");
        holder.tvTitle.setText(!TextUtils.isEmpty(topic.getContent()) ? topic.getContent() : "");
        holder.tvPriceReference.setVisibility(View.GONE);
        // Each count becomes text by concatenation with an empty string, so 12 posts show "12".
        // The visit count goes into the praise view.
        holder.tvPostNum.setText(0 != topic.getPosts() ? topic.getPosts() + "" : "");
        holder.tvPraiseNum.setText(0 != topic.getVisits() ? topic.getVisits() + "" : "");
    }

    /**
     * The matching ViewInjector class fills these fields by looking up the ids named in the
     * annotations.
     */
    class ViewHolder extends BaseAdapter.BaseViewHolder {

        @InjectView(R.id.iv_cosmetic_thumbnails)
        ImageView ivThumbnails;
        @InjectView(R.id.tv_title)
        TextView tvTitle;
        @InjectView(R.id.tv_effect)
        TextView tvEffect;
        @InjectView(R.id.tv_price)
        TextView tvPrice;
        @InjectView(R.id.tv_post_num)
        TextView tvPostNum;
        @InjectView(R.id.tv_praise_num)
        TextView tvPraiseNum;
        @InjectView(R.id.tv_price_reference)
        TextView tvPriceReference;
    }

}
