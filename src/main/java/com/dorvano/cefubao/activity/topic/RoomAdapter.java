/*
 * Shows a list of chats as rows, reusing row views through a holder kept in each view's tag. Each
 * row shows the chat's avatar, title, description and member count, plus an add icon shown only
 * when the adapter was built with showAdd and the chat is not joined.
 */
package com.dorvano.cefubao.activity.topic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.bean.entity.Chat;
import com.dorvano.cefubao.util.PicassoUtil;

import java.util.List;

public class RoomAdapter extends BaseAdapter {

    private Context mContext;
    private List<Chat> mList;
    /**
     * mViewHolder and mChat hold only the row most recently bound in getView and are overwritten
     * on every call.
     */
    private ViewHolder mViewHolder;
    private Chat mChat;

    private boolean mIsShowAdd;

    public RoomAdapter(Context context, List<Chat> list, boolean showAdd) {
        mContext = context;
        mList = list;
        mIsShowAdd = showAdd;
    }

    /**
     * The two-argument form hides the add icon on every row.
     */
    public RoomAdapter(Context context, List<Chat> list) {
        this(context, list, false);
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
        // Ids are positions, so they shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated and its holder stored in the tag only when no view is recycled; a
        // recycled view reuses the holder from its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_room, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        mChat = mList.get(position);

        // Visibility is reset on every bind so a recycled row keeps no state from its last chat; a
        // joined chat then hides the icon even when mIsShowAdd is true.
        mViewHolder.mIvAdd.setVisibility(mIsShowAdd ? View.VISIBLE : View.GONE);
        if (Boolean.valueOf(mChat.getJoined())) {
            mViewHolder.mIvAdd.setVisibility(View.GONE);
        }

        PicassoUtil.display(mContext, mChat.getImg(), mViewHolder.mIvAvatar, R.drawable.default_avatar);

        mViewHolder.mTvTitle.setText(mChat.getTitle());
        mViewHolder.mTvDescription.setText(mChat.getDes());
        mViewHolder.mTvUserNum.setText(mChat.getUser_num() + "人群");

        return convertView;
    }

    class ViewHolder {

        @InjectView(R.id.iv_avatar)
        ImageView mIvAvatar;
        @InjectView(R.id.tv_title)
        TextView mTvTitle;
        @InjectView(R.id.iv_unread)
        ImageView mIvUnread;
        @InjectView(R.id.tv_description)
        TextView mTvDescription;
        @InjectView(R.id.tv_user_num)
        TextView mTvUserNum;
        @InjectView(R.id.iv_add)
        ImageView mIvAdd;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
