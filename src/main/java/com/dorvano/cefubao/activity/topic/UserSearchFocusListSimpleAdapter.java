/*
 * Fills one list row for each Author. The base adapter takes the row layout from getItemLayoutId
 * and a holder from getViewHolder, then calls initView with each item. initView sets the click
 * target, avatar, nick, age, the four counts and the time, showing or hiding each part from the
 * item's data. FOR_WHAT is static, so a call to setListFor on any instance changes it for every
 * instance. isFocusDisplay is fixed by the constructor.
 */
package com.dorvano.cefubao.activity.topic;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.adapter.BaseAdapter;
import com.dorvano.cefubao.adapter.BaseSimpleAdapter;
import com.dorvano.cefubao.bean.entity.Author;
import com.dorvano.cefubao.net.RequestAdapter;
import com.dorvano.cefubao.util.Router;
import com.dorvano.cefubao.util.TimeUtils;
import com.dorvano.cefubao.widget.CircleImageView;
import com.squareup.picasso.Picasso;

public class UserSearchFocusListSimpleAdapter extends BaseSimpleAdapter<Author> implements RequestAdapter.DataCallback
{
    public static final int FOR_DEFAULT = 0;
    public static final int FOR_IDOLS = 1;
    public static final int FOR_FUNS = 2;

    /**
     * Static, so this mode is shared by all adapters of this class and keeps its value after an
     * adapter is gone.
     */
    private static int FOR_WHAT = FOR_DEFAULT;


    private boolean isFocusDisplay = false;

    private RequestAdapter mRequestAdapter;
    private Author mAuthor;
    private Context mContext;

    public UserSearchFocusListSimpleAdapter(Context context, boolean isFocusDisplay)
    {
        super(context);
        this.mContext = context;
        this.isFocusDisplay = isFocusDisplay;
        mRequestAdapter = new RequestAdapter(this, context, this);
    }

    @Override
    protected int getItemLayoutId()
    {
        return R.layout.list_item_user_focus;
    }

    @Override
    protected BaseAdapter.BaseViewHolder getViewHolder()
    {
        return new ViewHolder();
    }

    @Override
    protected void initView(final Author item, BaseAdapter.BaseViewHolder holder, int position)
    {

        ViewHolder viewHolder = (ViewHolder) holder;

        // The listener is set again on each bind and captures this item, so a reused row opens the
        // profile of the author it shows now.
        viewHolder.mLayoutUserItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.openUserProfileActivity(mContext,item.getId());
            }
        });

        // With no head URL, the default avatar is shown.
        if(!TextUtils.isEmpty(item.getHead())){
            Picasso.with(mContext).load(item.getHead()).placeholder(R.drawable.default_avatar).into(viewHolder.mIvAvatar);// 头像
        } else {
            // Cancelling first stops a load still running for an earlier item from later replacing
            // the default avatar in this view.
            Picasso.with(mContext).cancelRequest(viewHolder.mIvAvatar);
            viewHolder.mIvAvatar.setImageResource(R.drawable.default_avatar);
        }
        viewHolder.mTvNick.setText(item.getNick());// 昵称
        if (!TextUtils.isEmpty(item.getAge()))// 年龄
        {
            viewHolder.mTvAge.setVisibility(View.VISIBLE);
            // The age goes through a string resource, which supplies the text around the raw
            // value.
            viewHolder.mTvAge.setText(mContext.getString(R.string.bbs_author_age, item.getAge()));
        } else
        {
            viewHolder.mTvAge.setVisibility(View.GONE);
        }

        // The counts block is hidden only when all four counts are negative. If any count is zero
        // or more, the block shows and each negative count reads as 0. For example, comment -1 and
        // topic 3 give "点评0" and "话题3".
        if ((item.getCommentNum() < 0)// 点评数
                && (item.getTopicNum() < 0)// 话题数
                && (item.getIdolNum() < 0) // 关注数
                && (item.getFansNum() < 0)// 粉丝数
                )
        {
            viewHolder.mCountInfoLayout.setVisibility(View.GONE);
        } else
        {
            viewHolder.mCountInfoLayout.setVisibility(View.VISIBLE);
            viewHolder.mTvCommentNum.setText("点评" + Math.max(0, item.getCommentNum()));// 点评数
            viewHolder.mTvTopicNum.setText("话题" + Math.max(0, item.getTopicNum()));// 话题数
            viewHolder.mTvFollowNum.setText("关注" + Math.max(0, item.getIdolNum()));// 关注数
            viewHolder.mTvFansNum.setText("粉丝" + Math.max(0, item.getFansNum())); // 粉丝数
        }
        if (item.getTime() != null)// 时间
        {
            // The time string must parse as a long, or Long.valueOf throws NumberFormatException.
            // A null time hides the view instead.
            viewHolder.mTvTime.setText(TimeUtils.getBBSTimeString(mContext, Long.valueOf(item.getTime())));// 时间
            viewHolder.mTvTime.setVisibility(View.VISIBLE);
        } else
        {
            viewHolder.mTvTime.setVisibility(View.GONE);
        }

        if (isFocusDisplay)
        {
            viewHolder.mIvAttentionOption.setVisibility(View.VISIBLE);
        } else
        {
            viewHolder.mIvAttentionOption.setVisibility(View.GONE);
        }
        viewHolder.mIvAttentionOption.setVisibility(View.GONE);
        switch (FOR_WHAT)
        {
            case FOR_DEFAULT:

                break;
            case FOR_FUNS:
                break;
            case FOR_IDOLS:
                break;
        }

    }

    /**
     * The injector fills these fields from the row layout inflated for each item.
     */
    static class ViewHolder extends BaseAdapter.BaseViewHolder
    {
        @InjectView(R.id.iv_avatar)
        CircleImageView mIvAvatar;
        @InjectView(R.id.tv_nick)
        TextView mTvNick;
        @InjectView(R.id.tv_age)
        TextView mTvAge;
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
        @InjectView(R.id.tv_time)
        TextView mTvTime;
        @InjectView(R.id.iv_attention_option)
        ImageView mIvAttentionOption;
        @InjectView(R.id.layout_user_item)
        RelativeLayout mLayoutUserItem;
    }

    @Override
    public void callback(Message msg)
    {
        // 暂无需要处理的请求结果
    }

    /**
     * Writes the shared static mode, which every instance reads when it binds a row.
     */
    public void setListFor(int forWhat)
    {
        UserSearchFocusListSimpleAdapter.FOR_WHAT = forWhat;
    }
}
