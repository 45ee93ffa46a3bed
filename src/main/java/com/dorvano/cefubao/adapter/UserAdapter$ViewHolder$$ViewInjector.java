/*
 * Looks up each view of a UserAdapter row by its resource id inside source and stores it in the
 * matching UserAdapter.ViewHolder field, and reset later clears those fields again. inject has to
 * run on a holder before initView reads any of its views, and reset drops the holder's references
 * to that row's views. Both methods touch the same sixteen fields, so a field added to the holder
 * needs a line in each.
 */
package com.dorvano.cefubao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.widget.CircleImageView;

/**
 * The view injector class of {@link com.dorvano.cefubao.adapter.UserAdapter.ViewHolder}.
 * ButterKnife is used to generate this code during compiling.
 **/
public class UserAdapter$ViewHolder$$ViewInjector {
    /**
     * source is the object that finder searches for each id. findRequiredView fails with the
     * quoted field description in its message when an id is missing, so a layout without one of
     * these ids stops binding at that lookup.
     */
    public static void inject(ButterKnife.Finder finder, final UserAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
        // Each result is cast to the field's declared type, so a view with the right id but a
        // different class throws ClassCastException here.
        target.mIvAvatar = (CircleImageView) view;
        view = finder.findRequiredView(source, R.id.tv_nick, "field 'mTvNick'");
        target.mTvNick = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_skin, "field 'mTvSkin'");
        target.mTvSkin = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_age, "field 'mTvAge'");
        target.mTvAge = (TextView) view;
        view = finder.findRequiredView(source, R.id.layout_author_data, "field 'mLayoutAuthorData'");
        target.mLayoutAuthorData = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_message, "field 'mTvMessage'");
        target.mTvMessage = (TextView) view;
        view = finder.findRequiredView(source, R.id.layout_author, "field 'mLayoutAuthor'");
        target.mLayoutAuthor = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'mTvCommentNum'");
        target.mTvCommentNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_topic_num, "field 'mTvTopicNum'");
        target.mTvTopicNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_follow_num, "field 'mTvFollowNum'");
        target.mTvFollowNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_fans_num, "field 'mTvFansNum'");
        target.mTvFansNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.layout_count_info, "field 'mCountInfoLayout'");
        // mCountInfoLayout and mLayoutSkinScore are plain View fields, so no cast is made and any
        // view class with these ids is accepted.
        target.mCountInfoLayout = view;
        view = finder.findRequiredView(source, R.id.layout_author_skin_score, "field 'mLayoutSkinScore'");
        target.mLayoutSkinScore = view;
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_attention_option, "field 'mIvAttentionOption'");
        target.mIvAttentionOption = (ImageView) view;
        // The five score views go into one list in id order 1 to 5. initView uses index i of this
        // list for the i-th skin score, so this order decides which label lands in which view.
        target.mSkinScoreTextViews = ButterKnife.Finder.listOf(
                (TextView) finder.findRequiredView(source, R.id.tv_skin_score_1, "mSkinScoreTextViews"),
                (TextView) finder.findRequiredView(source, R.id.tv_skin_score_2, "mSkinScoreTextViews"),
                (TextView) finder.findRequiredView(source, R.id.tv_skin_score_3, "mSkinScoreTextViews"),
                (TextView) finder.findRequiredView(source, R.id.tv_skin_score_4, "mSkinScoreTextViews"),
                (TextView) finder.findRequiredView(source, R.id.tv_skin_score_5, "mSkinScoreTextViews")
        );
    }

    /**
     * Sets every field that inject assigned back to null, the score list included.
     */
    public static void reset(UserAdapter.ViewHolder target) {
        target.mIvAvatar = null;
        target.mTvNick = null;
        target.mTvSkin = null;
        target.mTvAge = null;
        target.mLayoutAuthorData = null;
        target.mTvMessage = null;
        target.mLayoutAuthor = null;
        target.mTvCommentNum = null;
        target.mTvTopicNum = null;
        target.mTvFollowNum = null;
        target.mTvFansNum = null;
        target.mCountInfoLayout = null;
        target.mLayoutSkinScore = null;
        target.mTvTime = null;
        target.mIvAttentionOption = null;
        target.mSkinScoreTextViews = null;
    }
}
