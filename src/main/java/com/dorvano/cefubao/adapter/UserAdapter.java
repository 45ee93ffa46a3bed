/*
 * Shows a list of Author entries, one list_item_user row each, filling avatar, nickname, skin
 * type, age, four activity counts, up to five skin scores, last message and time. The adapter
 * gives BaseSimpleAdapter the row layout id, a new ViewHolder whose views the injector fills, and
 * initView. initView rewrites every view of a holder from one Author, so recycled rows carry
 * nothing over. The display mode lives in a static field shared by all instances and set through
 * setMode, and callback acts on no message.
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

public class UserAdapter extends BaseSimpleAdapter<Author> implements RequestAdapter.DataCallback {

    public static final int MODE_FOR_DEFAULT = 0;
    public static final int MODE_FOR_IDOLS = 1;
    public static final int MODE_FOR_FUNS = 2;
    /**
     * Static, so calling setMode on any UserAdapter changes the mode that every instance reads.
     */
    private static int MODE_FOR_WHAT = MODE_FOR_DEFAULT;
    private RequestAdapter mRequestAdapter;
    private Context mContext;
    private Author mAuthor;

    public UserAdapter(Context context) {
        super(context);
        mContext = context;
        // The adapter itself is passed as both the first and the third argument, next to the
        // context.
        mRequestAdapter = new RequestAdapter(UserAdapter.this, context, UserAdapter.this);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.list_item_user;
    }

    @Override
    protected BaseViewHolder getViewHolder() {
        return new ViewHolder();
    }

    /**
     * Every branch below both sets its view and shows or hides it, because a holder can come from
     * a row that was bound to another author. author and its skin-score list must be non-null.
     */
    @Override
    protected void initView(final Author author, BaseViewHolder holder, int position) {

        final ViewHolder viewHolder = (ViewHolder) holder;
        final Author itemAuthor = author;
        // avatar
        if (!TextUtils.isEmpty(itemAuthor.getHead())) {
            Picasso.with(mContext).load(itemAuthor.getHead()).placeholder(R.drawable.default_avatar)
                    .into(viewHolder.mIvAvatar);
        } else {
            // Cancelling first keeps a still-running load for the row's previous author from
            // replacing the default avatar that is set next.
            Picasso.with(mContext).cancelRequest(viewHolder.mIvAvatar);
            viewHolder.mIvAvatar.setImageResource(R.drawable.default_avatar);
        }
        // nick
        viewHolder.mTvNick.setText(itemAuthor.getNick());
        // skin mskintype
        viewHolder.mTvSkin.setText(itemAuthor.getMskintype());
        // age
        if (!TextUtils.isEmpty(itemAuthor.getAge())) {
            viewHolder.mTvAge.setVisibility(View.VISIBLE);
            // The age text comes from the bbs_author_age format string with the raw age value as
            // its argument. An empty or null age hides the view instead.
            viewHolder.mTvAge.setText(mContext.getString(R.string.bbs_author_age, itemAuthor.getAge()));
        } else {
            viewHolder.mTvAge.setVisibility(View.GONE);
        }
        // comment_num idol_num fans_num topic_num
        if (itemAuthor.getCommentNum() < 0 && itemAuthor.getTopicNum() < 0 &&
                itemAuthor.getIdolNum() < 0 && itemAuthor.getFansNum() < 0) {
            // The block is hidden only when all four counts are negative. Otherwise each count is
            // shown with negatives clamped to zero, so commentNum -1 and topicNum 3 show 0 and 3
            // after their labels.
            viewHolder.mCountInfoLayout.setVisibility(View.GONE);
        } else {
            viewHolder.mCountInfoLayout.setVisibility(View.VISIBLE);
            viewHolder.mTvCommentNum.setText("点评" + Math.max(0, itemAuthor.getCommentNum()));
            viewHolder.mTvTopicNum.setText("话题" + Math.max(0, itemAuthor.getTopicNum()));
            viewHolder.mTvFollowNum.setText("关注" + Math.max(0, itemAuthor.getIdolNum()));
            viewHolder.mTvFansNum.setText("粉丝" + Math.max(0, itemAuthor.getFansNum()));
        }

        // skin score
        if (itemAuthor.getSkinScore().size() > 0) {
            viewHolder.mLayoutSkinScore.setVisibility(View.VISIBLE);
            // labels[i] is a format string for score i, filled with CommonUtils.fmt of that score.
            // The labels array needs at least as many entries as there are scores, and more than
            // five scores would overrun the five views.
            String[] labels = mContext.getResources().getStringArray(R.array.bbs_skin_score);
            for (int i = 0; i < itemAuthor.getSkinScore().size(); i++) {
                String s = String.format(labels[i], CommonUtils.fmt(itemAuthor.getSkinScore().get(i)));
                TextView tv = viewHolder.mSkinScoreTextViews.get(i);
                tv.setText(s);
            }
            // With three scores, views 4 and 5 are cleared here so they do not keep text from an
            // earlier author.
            for (int i = itemAuthor.getSkinScore().size(); i < viewHolder.mSkinScoreTextViews.size(); i++) {
                viewHolder.mSkinScoreTextViews.get(i).setText("");
            }
        } else {
            viewHolder.mLayoutSkinScore.setVisibility(View.GONE);
        }

        // last msg content
        if (TextUtils.isEmpty(itemAuthor.getLastContent())) {
            viewHolder.mTvMessage.setVisibility(View.GONE);
        } else {
            viewHolder.mTvMessage.setVisibility(View.VISIBLE);
            viewHolder.mTvMessage.setText(itemAuthor.getLastContent());
        }
        // time
        if (itemAuthor.getTime() != null) {
            // getTime is a string parsed with Long.valueOf, so a non-numeric value throws
            // NumberFormatException; a null time hides the view.
            viewHolder.mTvTime.setText(TimeUtils.getBBSTimeString(mContext, Long.valueOf(itemAuthor.getTime())));
            viewHolder.mTvTime.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTvTime.setVisibility(View.GONE);
        }

        // Every mode, and any unknown value, hides the attention icon, so the mode chosen through
        // setMode does not change how rows look.
        switch (MODE_FOR_WHAT) {
            case MODE_FOR_DEFAULT:
                viewHolder.mIvAttentionOption.setVisibility(View.GONE);
                break;
            case MODE_FOR_IDOLS:
                viewHolder.mIvAttentionOption.setVisibility(View.GONE);
                break;
            case MODE_FOR_FUNS:
                viewHolder.mIvAttentionOption.setVisibility(View.GONE);
                break;
            default:
                viewHolder.mIvAttentionOption.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 获取数据回调
     */
    @Override
    public void callback(Message msg) {
        // Every message reaches default and is ignored.
        switch (msg.what) {
            default:
                break;
        }
    }

    /**
     * Changes the static mode for all instances. Rows that are already bound pick it up only when
     * initView runs for them again.
     */
    public void setMode(int mode) {
        MODE_FOR_WHAT = mode;
    }

    /**
     * These fields are assigned by UserAdapter$ViewHolder$$ViewInjector.inject, using the ids in
     * these annotations.
     */
    static class ViewHolder extends BaseViewHolder {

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
        @InjectView(R.id.layout_author_skin_score)
        View mLayoutSkinScore;
        /**
         * The id order here gives index 0 to tv_skin_score_1, which matches the index loop over
         * skin scores in initView.
         */
        @InjectViews({R.id.tv_skin_score_1, R.id.tv_skin_score_2, R.id.tv_skin_score_3, R.id.tv_skin_score_4, R.id.tv_skin_score_5})
        List<TextView> mSkinScoreTextViews;
        @InjectView(R.id.tv_time)
        TextView mTvTime;
        @InjectView(R.id.iv_attention_option)
        ImageView mIvAttentionOption;
    }
}
