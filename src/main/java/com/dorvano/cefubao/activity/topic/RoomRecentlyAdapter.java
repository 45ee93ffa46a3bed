/*
 * Renders each Chat of the recent list as a row showing avatar, title, sender-prefixed message and
 * unread count. It supplies BaseSimpleAdapter with the item_room_recent layout and a fresh
 * ViewHolder, and initView fills that holder's views from one Chat.
 */
package com.dorvano.cefubao.activity.topic;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.adapter.BaseAdapter;
import com.dorvano.cefubao.adapter.BaseSimpleAdapter;
import com.dorvano.cefubao.bean.entity.Chat;
import com.dorvano.cefubao.util.PicassoUtil;

public class RoomRecentlyAdapter extends BaseSimpleAdapter<Chat> {

    public RoomRecentlyAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_room_recent;
    }

    @Override
    protected BaseAdapter.BaseViewHolder getViewHolder() {
        return new ViewHolder();
    }

    @Override
    protected void initView(final Chat item, BaseAdapter.BaseViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        PicassoUtil.display(mContext, item.getImg(), holder.mIvAvatar, R.drawable.default_avatar);
        holder.mTvTitle.setText(item.getTitle());
        // Nick and message content are joined by a colon, for example a nick of "nick" and content
        // "hi" show as "nick:hi".
        holder.mTvMessage.setText(item.getUser_nick() + ":" + item.getMsg_content());
        holder.mTvUnread.setText(item.getUnread_num());
    }

    /**
     * The fields are package-private rather than private because the generated injector in this
     * package assigns them directly.
     */
    class ViewHolder extends BaseAdapter.BaseViewHolder {
        @InjectView(R.id.iv_avatar)
        ImageView mIvAvatar;
        @InjectView(R.id.tv_title)
        TextView mTvTitle;
        @InjectView(R.id.tv_message)
        TextView mTvMessage;
        @InjectView(R.id.tv_unread)
        TextView mTvUnread;
    }
}
