/*
 * Binds Author records into user list rows and sends follow and unfollow requests from them.
 * BaseSimpleAdapter gets the row layout and holder from getItemLayoutId and getViewHolder, and
 * initView fills each row with avatar, nick, age, counts and time. It also wires two taps: the row
 * opens the user's profile, and the attention icon opens a confirm dialog. Confirming sends the
 * request, flips the icon and the author's each-followed flag at once, and stores the author in
 * mAuthor. The reply reaches callback, which flips that flag back on failure and re-binds every
 * row.
 */
package com.dorvano.cefubao.activity.topic;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.adapter.BaseAdapter;
import com.dorvano.cefubao.adapter.BaseSimpleAdapter;
import com.dorvano.cefubao.bean.BaseResult;
import com.dorvano.cefubao.bean.entity.Author;
import com.dorvano.cefubao.net.RequestAdapter;
import com.dorvano.cefubao.util.MyFocusDialog;
import com.dorvano.cefubao.util.Router;
import com.dorvano.cefubao.util.TimeUtils;
import com.dorvano.cefubao.widget.CircleImageView;
import com.squareup.picasso.Picasso;

public class UserFansListSimpleAdapter extends BaseSimpleAdapter<Author> implements RequestAdapter.DataCallback {


    public static final int FOR_DEFAULT = 0;//默认
    public static final int FOR_IDOLS = 1;//偶像
    public static final int FOR_FUNS = 2;//粉丝

    private static int FOR_WHAT = FOR_DEFAULT;
    //是否显示关注图标 默认不显示
    private boolean isFocusDisplay = false;
    private boolean isAttention = false;

    private Context mContext;
    private RequestAdapter mRequestAdapter;
    /**
     * Holds only the author of the latest confirmed tap, and callback flips this one author's flag
     * whichever request the reply belongs to.
     */
    private Author mAuthor;

    public UserFansListSimpleAdapter(Context context, boolean isFocusDisplay) {
        super(context);
        mContext = context;
        this.isFocusDisplay = isFocusDisplay;
        // This adapter is passed as the DataCallback argument; the dialog handlers later replace
        // mRequestAdapter with a new one built the same way.
        mRequestAdapter = new RequestAdapter(this,context,this);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.list_item_user_fans;
    }

    @Override
    protected BaseAdapter.BaseViewHolder getViewHolder() {
        return new ViewHolder();
    }

    @Override
    protected void initView(final Author item, BaseAdapter.BaseViewHolder holder, final int index) {
        final ViewHolder viewHolder = (ViewHolder) holder;//此处holder已经实例化
//点击item进入个人中心
        viewHolder.mLayoutUserItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.openUserProfileActivity(mContext, item.getId());
            }
        });

        if (!TextUtils.isEmpty(item.getHead())) {
            Picasso.with(mContext).load(item.getHead()).placeholder(R.drawable.default_avatar).into(viewHolder.mIvAvatar);
        } else {
            // Cancelling first stops a load still pending for a recycled row from replacing the
            // default avatar afterwards.
            Picasso.with(mContext).cancelRequest(viewHolder.mIvAvatar);
            viewHolder.mIvAvatar.setImageResource(R.drawable.default_avatar);
        }
        viewHolder.mTvNick.setText(item.getNick());

        if (!TextUtils.isEmpty(item.getAge())) {
            // Visibility is set on both branches because rows are recycled and may still carry the
            // previous author's state.
            viewHolder.mTvAge.setVisibility(View.VISIBLE);
            viewHolder.mTvAge.setText(mContext.getString(R.string.bbs_author_age, item.getAge()));
        } else {
            viewHolder.mTvAge.setVisibility(View.GONE);
        }

        // The block hides only when all four counts are negative; otherwise negatives print as 0,
        // e.g. comments -1 and topics 5 show 点评0 and 话题5.
        if (item.getCommentNum() < 0 && item.getTopicNum() < 0 && item.getIdolNum() < 0 && item.getFansNum() < 0) {
            viewHolder.mCountInfoLayout.setVisibility(View.GONE);
        } else {
            viewHolder.mCountInfoLayout.setVisibility(View.VISIBLE);
            viewHolder.mTvCommentNum.setText("点评" + Math.max(0, item.getCommentNum()));
            viewHolder.mTvTopicNum.setText("话题" + Math.max(0, item.getTopicNum()));
            viewHolder.mTvFollowNum.setText("关注" + Math.max(0, item.getIdolNum()));
            viewHolder.mTvFansNum.setText("粉丝" + Math.max(0, item.getFansNum()));
        }

        if (item.getTime() != null) {
            // getTime must hold a numeric string, or Long.valueOf throws.
            viewHolder.mTvTime.setText(TimeUtils.getBBSTimeString(mContext, Long.valueOf(item.getTime())));
            viewHolder.mTvTime.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTvTime.setVisibility(View.GONE);
        }

//判断是否显示出关注图标
        if (isFocusDisplay) {
            viewHolder.mIvAttentionOption.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mIvAttentionOption.setVisibility(View.GONE);
        }

//判断是否是关注
        if (item.isEachFollowed()) {
            // The image follows the flag on every bind, so when callback calls
            // notifyDataSetChanged, a flag that was put back also puts the icon back.
            viewHolder.mIvAttentionOption.setImageResource(R.drawable.ic_each_followed);
        } else {
            viewHolder.mIvAttentionOption.setImageResource(R.drawable.ic_un_followed);
        }
        //图标点击事件
        viewHolder.mIvAttentionOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//弹出对话框
                final MyFocusDialog focusDialog = new MyFocusDialog(mContext, R.style.mystyle, R.layout.layout_dialog);
                focusDialog.show();

                // The flag is read at tap time, so a flag already flipped by an earlier confirm
                // decides whether this tap offers unfollow or follow.
                if (item.isEachFollowed()) {
                    focusDialog.setContent("确定取消关注该用户", "不取消", "取消关注");
                    focusDialog.doCancel(new MyFocusDialog.MyDialogFocus() {
                        @Override
                        public void doCancelFocus() {
//请求取消关注
                            mRequestAdapter = new RequestAdapter(mContext, mContext, UserFansListSimpleAdapter.this);
                            mRequestAdapter.userCancelFollow(App.get().getUserId_2(),item.getId());
                            // The icon and flag change right away, before any reply. The reply
                            // callback shows a toast, or puts the flag back if the request failed.
                            viewHolder.mIvAttentionOption.setImageResource(R.drawable.ic_un_followed);
                            item.setEachFollowed(false);
                            mAuthor = item;
                        }
                    });
                } else {
                    focusDialog.setContent("是否添加此人", "取消", "添加");
                    focusDialog.doCancel(new MyFocusDialog.MyDialogFocus() {
                        @Override
                        public void doCancelFocus() {
                            //添加到关注里
                            mRequestAdapter = new RequestAdapter(mContext, mContext, UserFansListSimpleAdapter.this);
                            // Works like the unfollow branch: the request goes first, then the
                            // icon and flag are set to followed, and the author is kept for
                            // callback.
                            mRequestAdapter.userFollow(App.get().getUserId_2(),item.getId());
                            viewHolder.mIvAttentionOption.setImageResource(R.drawable.ic_each_followed);
                            item.setEachFollowed(true);
                            mAuthor = item;
                        }
                    });
                }
            }
        });

        switch (FOR_WHAT) {
            case FOR_DEFAULT://默认
                break;
            case FOR_IDOLS://偶像
                break;
            case FOR_FUNS://粉丝
                break;


        }

    }

    /**
     * The fields stay package-private so the generated ViewHolder injector can assign them;
     * getViewHolder creates the holder.
     */
    static class ViewHolder extends BaseAdapter.BaseViewHolder {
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
        ImageView mIvAttentionOption;//关注图标

        @InjectView(R.id.layout_user_item)
        RelativeLayout mLayoutUserItem;


    }

    @Override
    public void callback(Message msg) {
        BaseResult result = (BaseResult) msg.obj;
        // A follow or unfollow that failed or was refused puts back the flag its tap changed.
        if ((result == null || result.getRet() != 0) && mAuthor != null) {
            // The flip assumes the flag still holds the value the tap set, e.g. an unfollow set it
            // to false and a refused reply sets it back to true.
            mAuthor.setEachFollowed(!mAuthor.isEachFollowed());
        }

        switch (msg.what) {
            case 26://关注用户
                // A toast needs ret 0 and a message of exactly "success"; ret 0 with any other
                // message shows nothing.
                if (result != null && result.getRet() == 0 && TextUtils.equals("success", result.getMsg())) {
                    Toast.makeText(mContext, "添加成功", Toast.LENGTH_SHORT).show();
                }
                break;
            case 27://解除关注
                if (result != null && result.getRet() == 0 && TextUtils.equals("success", result.getMsg())) {
                    Toast.makeText(mContext, "取消成功", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
        // Re-binding every row makes the icons match the flags again, including a flag just
        // flipped back above.
        notifyDataSetChanged();
    }

    public void setListFor(int FOR_WHAT) {
        // Writes the static field through this, so the value applies to every instance of the
        // adapter.
        this.FOR_WHAT = FOR_WHAT;
    }
}
