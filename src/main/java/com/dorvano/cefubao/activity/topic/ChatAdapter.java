/*
 * Turns a list of ChatBean messages into chat rows for a list view. Each row gets one of thirteen
 * view types, chosen from the message's type string and from whether its sender id equals the
 * current user's id. getItemViewType maps a message to its type, getViewByType inflates a layout
 * when no recycled view is supplied, and getView fills the holder fields that type uses. Rows
 * other than notifications show the sender's avatar and nickname. They show a timestamp only when
 * more than 300 seconds separate the message from the one before it. mViewHolder is reassigned on
 * each getView call and read by showExtraImage, so that helper is only valid during binding.
 */
package com.dorvano.cefubao.activity.topic;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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

public class ChatAdapter extends BaseAdapter {
    // 文本
    private static final int TYPE_RECEIVE_TEXT    = 0;

    // 图片
    private static final int TYPE_RECEIVE_IMAGE   = 1;
    // 声音
    private static final int TYPE_RECEIVE_VOICE   = 2;
    // 视频
    private static final int TYPE_RECEIVE_VIDEO   = 3;
    // 话题
    private static final int TYPE_RECEIVE_TOPIC   = 4;
    // 化妆品
    private static final int TYPE_RECEIVE_COSMETIC = 5;

    // 文本
    private static final int TYPE_SEND_TEXT       = 6;

    // 图片
    private static final int TYPE_SEND_IMAGE      = 7;
    // 声音
    private static final int TYPE_SEND_VOICE      = 8;
    // 视频
    private static final int TYPE_SEND_VIDEO      = 9;
    // 话题
    private static final int TYPE_SEND_TOPIC      = 10;
    // 化妆品
    private static final int TYPE_SEND_COSMETIC    = 11;

    // 通知
    private static final int TYPE_NOTIFICATION = 12;

    /**
     * Returned by getViewTypeCount. Every type must fall in 0..12, which holds because receive
     * types 0 to 5 plus 6 give at most 11 and notifications are 12.
     */
    private static final int TYPE_COUNT = 13;


    private Context mContext;
    private List<ChatBean> mList;
    private LayoutInflater mLayoutInflater;

    /**
     * Holder of the row being bound right now; getView replaces it on each call.
     */
    private ViewHolder mViewHolder;

    /**
     * Type of the row being bound, overwritten on each getView call.
     */
    private int TYPE_WHAT = TYPE_RECEIVE_TEXT;

    public ChatAdapter(Context context, List<ChatBean> list) {
        super();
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
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // The list view only hands getView a recycled view of the same type, so the holder read
        // from a recycled tag matches a layout inflated for that type.
        return getTypeByChatBean(mList.get(position));
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View convertView = view;

        final ChatBean chatBean = mList.get(position);
        ChatBean chatBeanPre = null;
        // The first message has no predecessor, so isShowTimestamp compares it against time 0 and
        // shows its time whenever that time exceeds 300.
        if (position != 0) {
            chatBeanPre = mList.get(position - 1);
        }

        TYPE_WHAT = getItemViewType(position);
        // A new row gets the layout for its type and a holder stored as its tag; a recycled row
        // reuses the holder in its tag.
        if (convertView == null) {
            convertView = getViewByType(TYPE_WHAT);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        // Notification rows skip the timestamp, avatar and nickname binding.
        if (TYPE_WHAT != TYPE_NOTIFICATION) {
            if (isShowTimestamp(chatBeanPre, chatBean)) {
                mViewHolder.mTvTime.setVisibility(View.VISIBLE);
                // The time is in seconds, and appending "000" turns it into milliseconds for the
                // formatter, e.g. "1500000000" becomes 1500000000000.
                String time = TimeUtils.TimeStamp2date(Long.valueOf(chatBean.getTime()+"000"), "yyyy-MM-dd  HH:mm:ss");
                mViewHolder.mTvTime.setText(time);
            }else {
                // Visibility is set in both branches because a recycled row may still carry the
                // previous message's state.
                mViewHolder.mTvTime.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(chatBean.getUser().getAvatar())) {
                Picasso.with(mContext).load(chatBean.getUser().getAvatar())
                        .placeholder(R.drawable.default_avatar)
                        .resize(180, 180).centerCrop().into(mViewHolder.mIvAvatar);
            } else {
                // Cancelling first stops an earlier load for this recycled view from later
                // replacing the default avatar.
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
                // The content becomes a Spannable with emoji images, set as SPANNABLE so those
                // spans are kept.
                Spannable span = EmojiUtil.getSmiledText(mContext, chatBean.getContent());

                mViewHolder.mTvContent.setText(span, TextView.BufferType.SPANNABLE);
                break;
            case TYPE_RECEIVE_IMAGE:
            case TYPE_SEND_IMAGE:
                // For image messages the content string is the image location, used both for the
                // thumbnail and for the full-screen viewer opened on tap.
                Picasso.with(mContext).load(chatBean.getContent())
                        .placeholder(R.drawable.default_avatar)
                        .resize(180, 180).centerCrop().into(mViewHolder.mIvImage);
                mViewHolder.mLayoutImage.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        Router.openImageViewer(mContext, chatBean.getContent());
                    }
                });
                break;
            case TYPE_RECEIVE_COSMETIC:
            case TYPE_SEND_COSMETIC:
                // Cosmetic cards show a title and image; topic cards below also show a summary and
                // open the topic by the extra's id.
                mViewHolder.mTvTitle.setText(chatBean.getExtra().getTitle());
                showExtraImage(chatBean.getExtra().getImage());
                mViewHolder.mLayoutCosmetic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                break;
            case TYPE_RECEIVE_TOPIC:
            case TYPE_SEND_TOPIC:
                mViewHolder.mTvTitle.setText(chatBean.getExtra().getTitle());
                mViewHolder.mTvSummary.setText(chatBean.getExtra().getSummary());
                showExtraImage(chatBean.getExtra().getImage());
                mViewHolder.mLayoutTopic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Router.openTopicDetailFromPush(mContext, chatBean.getExtra().getId());
                    }
                });
                break;
            case TYPE_NOTIFICATION:
                // Notification text is shown as is, without emoji conversion.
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
        // With no image, any pending load for the recycled view is cancelled and the launcher icon
        // is shown instead.
        if (!TextUtils.isEmpty(image)) {
            Picasso.with(mContext).load(image)
                    .placeholder(R.drawable.default_avatar).into(mViewHolder.mIvImage);
        } else {
            Picasso.with(mContext).cancelRequest(mViewHolder.mIvImage);
            mViewHolder.mIvImage.setImageResource(R.drawable.ic_launcher);
        }
    }

    private int getTypeByChatBean(ChatBean chatBean) {
        // Starting from receive-text means an unrecognised type string is shown as a received text
        // row.
        int type = TYPE_RECEIVE_TEXT;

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
        }

        // Messages sent by the current user move into the send range by adding 6. For example, an
        // own "topic" message becomes 4 + 6 = 10, which is TYPE_SEND_TOPIC. "message" items stay
        // at 12 because they are excluded here.
        if (chatBean.getUser().getId().equals(uid)
                && !chatBean.getType().equals("message")) {
            // uid等于chatBean中的uid 且不是系统消息 消息类型添加6
            type += 6;
        }

        return type;
    }

    private View getViewByType(int type) {
        View convertView;
        // Voice and video types, sent or received, have no case here, so they fall to the default
        // receive-text layout.
        switch (type) {
            case TYPE_RECEIVE_TEXT:
                convertView = mLayoutInflater
                        .inflate(R.layout.item_chat_receive_text, null);
                break;
            case TYPE_RECEIVE_IMAGE:
                convertView = mLayoutInflater
                        .inflate(R.layout.item_chat_receive_image, null);
                break;
            case TYPE_RECEIVE_TOPIC:
                convertView = mLayoutInflater
                        .inflate(R.layout.item_chat_receive_topic, null);
                break;
            case TYPE_RECEIVE_COSMETIC:
                convertView = mLayoutInflater
                        .inflate(R.layout.item_chat_receive_cosmetic, null);
                break;
            case TYPE_SEND_TEXT:
                convertView = mLayoutInflater.inflate(R.layout.item_chat_send_text,
                        null);
                break;
            case TYPE_SEND_IMAGE:
                convertView = mLayoutInflater.inflate(R.layout.item_chat_send_image,
                        null);
                break;
            case TYPE_SEND_TOPIC:
                convertView = mLayoutInflater.inflate(R.layout.item_chat_send_topic,
                        null);
                break;
            case TYPE_SEND_COSMETIC:
                convertView = mLayoutInflater.inflate(
                        R.layout.item_chat_send_cosmetic, null);
                break;
            case TYPE_NOTIFICATION:
                convertView = mLayoutInflater.inflate(
                        R.layout.item_chat_notification, null);
                break;
            default:
                convertView = mLayoutInflater.inflate(R.layout.item_chat_receive_text,
                        null);
                break;
        }
        return convertView;
    }

    /**
     * Returns true only when the gap exceeds 300. For example, 1000 after 650 gives 350 and shows
     * the time, while 900 after 650 gives 250 and hides it. A time that fails to parse is logged
     * and yields false, which hides the timestamp.
     */
    private boolean isShowTimestamp(ChatBean chatBeanPre, ChatBean chatBean) {
        try {
            Double timePre = 0.0;
            if (chatBeanPre != null) {
                timePre = Double.parseDouble(chatBeanPre.getTime());
            }
            Double time = Double.parseDouble(chatBean.getTime());
            if (time - timePre > 300) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Holds the views of every chat layout; fields whose ids the inflated layout lacks stay null,
     * so each branch of getView touches only the fields its type's layout provides.
     */
    class ViewHolder {

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @Optional
        @InjectView(R.id.tv_notification)
        TextView mTvNotification;

        @Optional
        @InjectView(R.id.tv_time)
        TextView mTvTime;
        @Optional
        @InjectView(R.id.iv_avatar)
        ImageView mIvAvatar;
        @Optional
        @InjectView(R.id.tv_nick)
        TextView mTvNick;
        @Optional
        @InjectView(R.id.pb_loading)
        ProgressBar mPbLoading;
        @Optional
        @InjectView(R.id.tv_ack)
        TextView mTvAck;
        @Optional
        @InjectView(R.id.tv_content)
        TextView mTvContent;
        @Optional
        @InjectView(R.id.layout_image)
        RelativeLayout mLayoutImage;
        @Optional
        @InjectView(R.id.iv_image)
        ImageView mIvImage;
        @Optional
        @InjectView(R.id.layout_topic)
        LinearLayout mLayoutTopic;
        @Optional
        @InjectView(R.id.layout_cosmetic)
        LinearLayout mLayoutCosmetic;
        @Optional
        @InjectView(R.id.tv_title)
        TextView mTvTitle;
        @Optional
        @InjectView(R.id.tv_summary)
        TextView mTvSummary;
        // TODO 视频相关
    }
}
