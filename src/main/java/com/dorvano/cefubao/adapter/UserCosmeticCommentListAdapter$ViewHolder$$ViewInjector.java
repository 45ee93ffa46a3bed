/*
 * Looks up the eleven views of a UserCosmeticCommentListAdapter row by resource id and assigns
 * them to the holder's fields, and reset sets the same fields back to null. inject must run before
 * initView touches the holder, and each field it sets has its counterpart in reset.
 */
package com.dorvano.cefubao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.widget.CircleImageView;

/**
 * The view injector class of {@link com.dorvano.cefubao.adapter.UserCosmeticCommentListAdapter.ViewHolder}.
 * ButterKnife is used to generate this code during compiling.
 **/
public class UserCosmeticCommentListAdapter$ViewHolder$$ViewInjector {
    /**
     * Each id is required. findRequiredView fails with the quoted field description when source
     * lacks the id, and the cast fails if the found view has a different class.
     */
    public static void inject(ButterKnife.Finder finder, final UserCosmeticCommentListAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
        target.mIvAvatar = (CircleImageView) view;
        // The nickname view has the id tv_person_name but is stored in mName.
        view = finder.findRequiredView(source, R.id.tv_person_name, "field 'mName'");
        target.mName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_age, "field 'mAge'");
        target.mAge = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_skin, "field 'mSkin'");
        target.mSkin = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTime'");
        target.mTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_comment_content, "field 'mCommentContent'");
        target.mCommentContent = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_cosmetic_thumbnails, "field 'mCosmeticThumbnails'");
        target.mCosmeticThumbnails = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_cosmetic_name, "field 'mCosmeticName'");
        target.mCosmeticName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_price, "field 'mPrice'");
        target.mPrice = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_praise_num, "field 'mPraiseNum'");
        target.mPraiseNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_post_num, "field 'mPostNum'");
        target.mPostNum = (TextView) view;
    }

    /**
     * Clears all eleven fields that inject set, so the holder no longer refers to the row's views.
     */
    public static void reset(UserCosmeticCommentListAdapter.ViewHolder target) {
        target.mIvAvatar = null;
        target.mName = null;
        target.mAge = null;
        target.mSkin = null;
        target.mTime = null;
        target.mCommentContent = null;
        target.mCosmeticThumbnails = null;
        target.mCosmeticName = null;
        target.mPrice = null;
        target.mPraiseNum = null;
        target.mPostNum = null;
    }
}
