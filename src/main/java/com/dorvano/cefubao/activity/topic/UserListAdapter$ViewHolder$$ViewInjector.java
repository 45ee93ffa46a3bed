/*
 * Binds the five views of one UserListAdapter row to its ViewHolder and clears them again. inject
 * looks up each id in source through the ButterKnife finder and casts the view to the field's
 * type, and reset sets the same five fields back to null.
 */
package com.dorvano.cefubao.activity.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.widget.CircleImageView;

public class UserListAdapter$ViewHolder$$ViewInjector {
    /**
     * Each lookup is required, so a layout without one of these ids fails here with an error
     * naming the field, not later with a null field.
     */
    public static void inject(ButterKnife.Finder finder, final UserListAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
        target.mIvAvatar = (CircleImageView) view;
        view = finder.findRequiredView(source, R.id.tv_nick, "field 'mTvNick'");
        target.mTvNick = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_message, "field 'mTvMessage'");
        target.mTvMessage = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_red, "field 'mIcRed'");
        target.mIcRed = (ImageView) view;
    }

    public static void reset(UserListAdapter.ViewHolder target) {
        target.mIvAvatar = null;
        target.mTvNick = null;
        target.mTvMessage = null;
        target.mTvTime = null;
        target.mIcRed = null;
    }
}
