/*
 * Renders a chat conversation as a list, choosing one of thirteen row types for each message.
 * getItemViewType maps a ChatBean's type string and sender to a type constant. getView inflates
 * the matching layout for a new row, caches a ViewHolder in the view's tag and fills it. The
 * holder being bound is kept in the mViewHolder field, which showExtraImage reads, so that helper
 * only works during the getView call that set it.
 */
package com.dorvano.cefubao.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.bean.entity.ChatBean;
import com.dorvano.cefubao.util.Router;
import com.dorvano.cefubao.util.TimeUtils;
import com.dorvano.cefubao.util.emoji.EmojiUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 聊天消息列表
*/
public class ChatAdapter extends android.widget.BaseAdapter {

    /**
     * Receive types are 0 to 5 and each send type is exactly 6 higher, which getTypeByChatBean
     * relies on when it adds 6. TYPE_COUNT must stay one past the largest value, because list
     * views require every type to be below getViewTypeCount.
     */
    private static final int TYPE_RECEIVE_TEXT = 0;
    private static final int TYPE_RECEIVE_IMAGE = 1;
    private static final int TYPE_RECEIVE_VOICE = 2;
    private static final int TYPE_RECEIVE_VIDEO = 3;
    private static final int TYPE_RECEIVE_TOPIC = 4;
    private static final int TYPE_RECEIVE_COSMETIC = 5;
    private static final int TYPE_SEND_TEXT = 6;
    private static final int TYPE_SEND_IMAGE = 7;
    private static final int TYPE_SEND_VOICE = 8;
    private static final int TYPE_SEND_VIDEO = 9;
    private static final int TYPE_SEND_TOPIC = 10;
    private static final int TYPE_SEND_COSMETIC = 11;
    private static final int TYPE_NOTIFICATION = 12;
    private static final int TYPE_COUNT = 13;

    private Context mContext;
    private LayoutInflater mLayoutInflater;

    private List<ChatBean> mList;

    /**
     * Holds the type of the row most recently bound and is overwritten on each getView, so it has
     * meaning only inside one call.
     */
    private int TYPE_WHAT = TYPE_RECEIVE_TEXT;

    public ChatAdapter(Context context, List<ChatBean> list) {
        mContext = context;
        mList = list;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Using the position as the id means ids are not stable across inserts or removals.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        return getTypeByChatBean(mList.get(position));
    }

    private ViewHolder mViewHolder;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ChatBean chatBean = mList.get(position);
        ChatBean chatBeanPre = null;
        // The first row has no predecessor, so chatBeanPre stays null and isShowTimestamp compares
        // against 0.
        if (position != 0) {
            chatBeanPre = mList.get(position - 1);
        }
        TYPE_WHAT = getItemViewType(position);
        // With distinct view types, a recycled convertView comes back only for the same type, so
        // its tagged holder already matches the layout for TYPE_WHAT.
        if (convertView == null) {
            convertView = getViewByType(TYPE_WHAT);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // Runs for every non-notification type, including voice and video, whose rows fall back to
        // the receive-text layout in getViewByType.
        if (TYPE_WHAT != TYPE_NOTIFICATION) {
            if (isShowTimestamp(chatBeanPre, chatBean)) {
                mViewHolder.mTvTime.setVisibility(View.VISIBLE);
                // The time is stored in seconds; appending "000" turns 1500000000 into
                // 1500000000000 milliseconds, and a non-numeric time makes Long.valueOf throw.
                String time = TimeUtils.getBBSTimeString(mContext,
                        Long.valueOf(chatBean.getTime() + "000"));
                mViewHolder.mTvTime.setText(time);
            } else {
                mViewHolder.mTvTime.setVisibility(View.GONE);
            }

            // An empty avatar skips the load and shows the default avatar instead.
            if (!TextUtils.isEmpty(chatBean.getUser().getAvatar())) {
                Picasso.with(mContext).load(chatBean.getUser().getAvatar())
                        .placeholder(R.drawable.default_avatar)
                        .resize(180, 180).centerCrop().into(mViewHolder.mIvAvatar);
            } else {
                // Cancelling first stops a pending load from this view's previous row from landing
                // on it after the default avatar is set.
                Picasso.with(mContext).cancelRequest(mViewHolder.mIvAvatar);
                mViewHolder.mIvAvatar.setImageResource(R.drawable.default_avatar);
            }
            mViewHolder.mIvAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            mViewHolder.mTvNick.setText(chatBean.getUser().getNick());
        }
        switch (TYPE_WHAT) {
            case TYPE_RECEIVE_TEXT:
            case TYPE_SEND_TEXT:
                // The emoji helper returns a Spannable, and setting it as SPANNABLE keeps those
                // spans in the view.
                Spannable span = EmojiUtil.getSmiledText(mContext, chatBean.getContent());
                mViewHolder.mTvContent.setText(span, TextView.BufferType.SPANNABLE);

                break;
            case TYPE_RECEIVE_IMAGE:
            case TYPE_SEND_IMAGE:
                // The thumbnail is requested by appending "-thumb" to the content string; the
                // request is resized to 180 by 180 and center-cropped.
                Picasso.with(mContext).load(chatBean.getContent() + "-thumb")
                        .placeholder(R.drawable.default_avatar)
                        .resize(180, 180).centerCrop().into(mViewHolder.mIvImage);
                mViewHolder.mLayoutImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                break;
            case TYPE_RECEIVE_TOPIC:
            case TYPE_SEND_TOPIC:
                // Topic cards set title, summary and image, and a tap opens the topic detail using
                // the extra's id, which is read at click time from the chatBean captured for this
                // row.
                mViewHolder.mTvTitle.setText(chatBean.getExtra().getTitle());
                mViewHolder.mTvSummary.setText(chatBean.getExtra().getSummary());
                showExtraImage(chatBean.getExtra().getImage());
                mViewHolder.mLayoutTopic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Router.openTopicDetailFromPush(mContext, chatBean.getExtra().getId());
                    }
                });
                break;
            case TYPE_RECEIVE_COSMETIC:
            case TYPE_SEND_COSMETIC:
                // Cosmetic cards set only the title and image, so mTvSummary is not written here.
                mViewHolder.mTvTitle.setText(chatBean.getExtra().getTitle());
                showExtraImage(chatBean.getExtra().getImage());
                mViewHolder.mLayoutCosmetic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                break;
            case TYPE_NOTIFICATION:
                mViewHolder.mTvNotification.setText(chatBean.getContent());
                break;
            default:
                break;
        }
        return convertView;
    }

    /**
     * Shows the image of a topic or cosmetic card in the bound row.
     */
    private void showExtraImage(String image) {
        // An empty image cancels any pending load into the reused view and shows the launcher icon
        // in place of the avatar placeholder.
        if (!TextUtils.isEmpty(image)) {
            Picasso.with(mContext).load(image)
                    .placeholder(R.drawable.default_avatar)
                    .into(mViewHolder.mIvImage);
        } else {
            Picasso.with(mContext).cancelRequest(mViewHolder.mIvImage);
            mViewHolder.mIvImage.setImageResource(R.drawable.ic_launcher);
        }
    }

    /**
     * Maps the type string to a receive constant, treating any unknown string as text, then shifts
     * to the send constant when the sender id equals the logged-in user's id. "message" is never
     * shifted. For example, an "image" from the user gives 1 + 6 = 7, TYPE_SEND_IMAGE. getType and
     * the sender id must be non-null, since equals is called on them.
     */
    private int getTypeByChatBean(ChatBean chatBean) {
        int type;
        String uid = App.get().getUserId_2();
        if (chatBean.getType().equals("text")) {
            type = TYPE_RECEIVE_TEXT;
        } else if (chatBean.getType().equals("image")) {
            type = TYPE_RECEIVE_IMAGE;
        } else if (chatBean.getType().equals("voice")) {
            type = TYPE_RECEIVE_VOICE;
        } else if (chatBean.getType().equals("video")) {
            type = TYPE_RECEIVE_VIDEO;
        } else if (chatBean.getType().equals("topic")) {
            type = TYPE_RECEIVE_TOPIC;
        } else if (chatBean.getType().equals("cosmetic")) {
            type = TYPE_RECEIVE_COSMETIC;
        } else if (chatBean.getType().equals("message")) {
            type = TYPE_NOTIFICATION;
        } else {
            type = TYPE_RECEIVE_TEXT;
        }
        if (chatBean.getUser().getId().equals(uid) && !chatBean.getType().equals("message")) {
            type = type + 6;
        }
        return type;
    }

    /**
     * Voice and video of either direction have no case of their own and get the receive-text
     * layout. Inflating with a null parent means the root's XML layout_ attributes are not
     * applied.
     */
    private View getViewByType(int type) {
        View view = null;

        switch (type) {
            case TYPE_RECEIVE_TEXT:
                view = mLayoutInflater.inflate(R.layout.item_chat_receive_text, null);
                break;
            case TYPE_RECEIVE_IMAGE:
                view = mLayoutInflater.inflate(R.layout.item_chat_receive_image, null);
                break;
            case TYPE_RECEIVE_TOPIC:
                view = mLayoutInflater.inflate(R.layout.item_chat_receive_topic, null);
                break;
            case TYPE_RECEIVE_COSMETIC:
                view = mLayoutInflater.inflate(R.layout.item_chat_receive_cosmetic, null);
                break;
            case TYPE_SEND_TEXT:
                view = mLayoutInflater.inflate(R.layout.item_chat_send_text, null);
                break;
            case TYPE_SEND_IMAGE:
                view = mLayoutInflater.inflate(R.layout.item_chat_send_image, null);
                break;
            case TYPE_SEND_TOPIC:
                view = mLayoutInflater.inflate(R.layout.item_chat_send_topic, null);
                break;
            case TYPE_SEND_COSMETIC:
                view = mLayoutInflater.inflate(R.layout.item_chat_send_cosmetic, null);
                break;
            case TYPE_NOTIFICATION:
                view = mLayoutInflater.inflate(R.layout.item_chat_notification, null);
                break;
            default:
                view = mLayoutInflater.inflate(R.layout.item_chat_receive_text, null);
                break;
        }
        return view;
    }

    /**
     * Parses both times as decimal seconds and shows a stamp only when the gap exceeds 300. For
     * example, 1000 then 1300 shows none, while 1000 then 1301 shows one. With no predecessor
     * timePre is 0, so any time above 300 shows a stamp. Any parse failure, including a null time
     * in either bean, returns false.
     */
    private boolean isShowTimestamp(ChatBean pre, ChatBean current) {
        double timePre = 0;
        double time;
        try {
            if (pre != null) {
                timePre = Double.parseDouble(pre.getTime());
            }
            time = Double.parseDouble(current.getTime());
            if (time - timePre > 300) {
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * All fields are optional because one holder class serves every row layout. Fields whose id is
     * missing from the inflated layout stay null, so getView must touch only the views that exist
     * for the row's type.
     */
    class ViewHolder {

        @InjectView(R.id.tv_notification)
        @Optional
        TextView mTvNotification;
        @InjectView(R.id.tv_time)
        @Optional
        TextView mTvTime;
        @InjectView(R.id.iv_avatar)
        @Optional
        ImageView mIvAvatar;
        @InjectView(R.id.tv_nick)
        @Optional
        TextView mTvNick;
        @InjectView(R.id.pb_loading)
        @Optional
        ProgressBar mPbLoading;
        @InjectView(R.id.tv_ack)
        @Optional
        TextView mTvAck;
        @InjectView(R.id.tv_content)
        @Optional
        TextView mTvContent;
        @InjectView(R.id.layout_image)
        @Optional
        RelativeLayout mLayoutImage;
        @InjectView(R.id.iv_image)
        @Optional
        ImageView mIvImage;
        @InjectView(R.id.layout_topic)
        @Optional
        LinearLayout mLayoutTopic;
        @InjectView(R.id.layout_cosmetic)
        @Optional
        LinearLayout mLayoutCosmetic;
        @InjectView(R.id.tv_title)
        @Optional
        TextView mTvTitle;
        @InjectView(R.id.tv_summary)
        @Optional
        TextView mTvSummary;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
