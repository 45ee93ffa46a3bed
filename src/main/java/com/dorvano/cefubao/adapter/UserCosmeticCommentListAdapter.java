/*
 * Fills list_item_cosmetic_comment rows from CommentCosmetic entries: the comment's time and text,
 * the cosmetic's thumbnail, title, counts and price from its CosmeticInfo, and the commenter's
 * avatar, nickname, age bracket and skin type from its Author. BaseSimpleAdapter gets the layout
 * id, a fresh ViewHolder that the injector populates, and initView, which binds one item into one
 * holder. Age and skin type arrive as numeric codes inside strings and are turned into display
 * text here.
 */
package com.dorvano.cefubao.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.bean.entity.Author;
import com.dorvano.cefubao.bean.entity.CommentCosmetic;
import com.dorvano.cefubao.bean.entity.CosmeticInfo;
import com.dorvano.cefubao.widget.CircleImageView;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

public class UserCosmeticCommentListAdapter extends BaseSimpleAdapter<CommentCosmetic> {

    private Context mContext;

    public UserCosmeticCommentListAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.list_item_cosmetic_comment;
    }

    @Override
    protected BaseViewHolder getViewHolder() {
        return new ViewHolder();
    }

    @Override
    protected void initView(CommentCosmetic item, BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        CommentCosmetic itemCommentCosmetic = item;


        // time
        if (0 != itemCommentCosmetic.getTime()) {
            // Date reads getTime as milliseconds since the epoch. A time of 0 counts as absent and
            // clears the text, so a recycled row shows no old time.
            java.util.Date date = new Date(itemCommentCosmetic.getTime());
            GregorianCalendar time = new GregorianCalendar();
            time.setTime(date);
            // HH is the 24-hour clock, so 14:05 is shown as 14:05. The default time zone and
            // locale apply.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            viewHolder.mTime.setText(formatter.format(time.getTime()));
        } else {
            viewHolder.mTime.setText("");
        }
        // comment content
        if (!TextUtils.isEmpty(itemCommentCosmetic.getContent())) {
            viewHolder.mCommentContent.setText(itemCommentCosmetic.getContent());
        } else {
            viewHolder.mCommentContent.setText("");
        }

        // CosmeticInfo is dereferenced without a null check, so every item must carry one.
        CosmeticInfo info = itemCommentCosmetic.getCosmeticInfo();
        // cosmetic thumbnails
        if (!TextUtils.isEmpty(info.getImg())) {
            Picasso.with(mContext).load(info.getImg()).placeholder(R.drawable.default_cosmetic)
                    .into(viewHolder.mCosmeticThumbnails);
        } else {
            // Cancelling before setting the default stops a pending load for the row's previous
            // cosmetic from overwriting it.
            Picasso.with(mContext).cancelRequest(viewHolder.mCosmeticThumbnails);
            viewHolder.mCosmeticThumbnails.setImageResource(R.drawable.default_cosmetic);
        }
        // cosmetic title
        if (!TextUtils.isEmpty(info.getTitle())) {
            viewHolder.mCosmeticName.setText(info.getTitle());
        } else {
            viewHolder.mCosmeticName.setText("");
        }
        // post count
        if (0 != info.getPost_num()) {
            // Only exactly 0 hides the count, and any other value, negatives included, is shown as
            // a plain number. The praise count below follows the same rule.
            viewHolder.mPostNum.setText(String.valueOf(info.getPost_num()));
            viewHolder.mPostNum.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mPostNum.setVisibility(View.GONE);
        }

        if (0 != info.getPraise_num()) {
            viewHolder.mPraiseNum.setText(String.valueOf(info.getPraise_num()));
            viewHolder.mPraiseNum.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mPraiseNum.setVisibility(View.GONE);
        }

        // cosmetic price
        if (!TextUtils.isEmpty(info.getPrice())) {
            viewHolder.mPrice.setText(info.getPrice());
        } else {
            viewHolder.mPrice.setText("");
        }


        // The user info is used without a null check, so every item must carry one.
        Author author = itemCommentCosmetic.getUserInfo();

        // image
        if (!TextUtils.isEmpty(author.getHead())) {
            Picasso.with(mContext).load(author.getHead()).placeholder(R.drawable.default_avatar)
                    .into(viewHolder.mIvAvatar);
        }
        // nick
        if (!TextUtils.isEmpty(author.getNick())) {
            viewHolder.mName.setText(author.getNick());
        } else {
            viewHolder.mName.setText("");
        }
        // age
        if (!TextUtils.isEmpty(author.getAge())) {
            // An empty age or code "0" leaves mAge untouched. Codes "1" to "6" become age
            // brackets, for example "3" becomes "26-30岁", and any other non-empty code is shown
            // unchanged.
            String age = author.getAge();
            if (!age.equals("0")) {
                if (age.equals("1")) {
                    age = "20岁";
                } else if (age.equals("2")) {
                    age = "21-25岁";
                } else if (age.equals("3")) {
                    age = "26-30岁";
                } else if (age.equals("4")) {
                    age = "31-35岁";
                } else if (age.equals("5")) {
                    age = "36-40岁";
                } else if (age.equals("6")) {
                    age = "40岁以上";
                }
                viewHolder.mAge.setText(age);
            }
        }
        // skin type
        String skin = author.getMskintype();
        if (!TextUtils.isEmpty(skin)) {
            // An empty value or code "0" leaves mSkin untouched. Codes "1" to "5" are replaced by
            // a skin-type word before the suffix is added.
            if (!skin.equals("0")) {
                if (skin.equals("1")) {
                    skin = "干性";
                } else if (skin.equals("2")) {
                    skin = "油性";
                } else if (skin.equals("3")) {
                    skin = "混合性";
                } else if (skin.equals("4")) {
                    skin = "中性";
                } else if (skin.equals("5")) {
                    skin = "敏感";
                }

                // The suffix is added after the mapping, so "2" becomes "油性皮肤" and an unmapped
                // code such as "7" becomes "7皮肤".
                skin += "皮肤";
                viewHolder.mSkin.setText(skin);
            }
        }

    }

    /**
     * These fields are assigned by UserCosmeticCommentListAdapter$ViewHolder$$ViewInjector.inject,
     * using the ids in these annotations.
     */
    static class ViewHolder extends BaseViewHolder {

        @InjectView(R.id.iv_avatar)
        CircleImageView mIvAvatar;
        @InjectView(R.id.tv_person_name)
        TextView mName;
        @InjectView(R.id.tv_age)
        TextView mAge;
        @InjectView(R.id.tv_skin)
        TextView mSkin;
        @InjectView(R.id.tv_time)
        TextView mTime;
        @InjectView(R.id.tv_comment_content)
        TextView mCommentContent;
        @InjectView(R.id.iv_cosmetic_thumbnails)
        ImageView mCosmeticThumbnails;
        @InjectView(R.id.tv_cosmetic_name)
        TextView mCosmeticName;
        @InjectView(R.id.tv_price)
        TextView mPrice;
        @InjectView(R.id.tv_praise_num)
        TextView mPraiseNum;
        @InjectView(R.id.tv_post_num)
        TextView mPostNum;
    }
}
