/*
 * Shows a two-person chat as a list with three row kinds: time separators, messages from the left
 * user and messages from the right user. getItemViewType classifies each ChatMessage, and
 * getViewHolder, getItemLayoutId and initView each switch on that same type to pick the holder,
 * the layout and the binding. setUser has to run before the list is displayed, because
 * classification reads the left user's uid and binding reads both users' avatar URLs.
 */
package com.dorvano.cefubao.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.bean.ChatMessage;
import com.dorvano.cefubao.bean.entity.Author;
import com.dorvano.cefubao.util.TimeUtils;
import com.dorvano.cefubao.widget.BaseListAdapter;
import com.dorvano.cefubao.widget.CircleImageView;
import com.dorvano.cefubao.widget.MultiTypeBaseListAdapter;
import com.squareup.picasso.Picasso;

public class ChatListAdapter extends MultiTypeBaseListAdapter<ChatMessage> {

    /**
     * Row type ids; Android list adapters need item view types from 0 to getViewTypeCount() minus
     * one, which is why these are 0, 1 and 2.
     */
    private static final int TYPE_TIME = 0;
    private static final int TYPE_LEFT = 1;
    private static final int TYPE_RIGHT = 2;
    /**
     * Both users stay null until setUser is called, and they are shared by every row rather than
     * read from each message.
     */
    private Author mLeftUser;
    private Author mRightUser;

    public ChatListAdapter(Context context) {
        super(context);
    }

    public void setUser(Author leftUser,Author rightUser){
        mLeftUser = leftUser;
        mRightUser = rightUser;
    }

    @Override
    protected BaseListAdapter.BaseViewHolder getViewHolder(int type) {
        // Unknown types fall back to the left-row holder, matching the left-row fallback in
        // getItemLayoutId, so the holder and the layout always agree.
        switch (type){
            case TYPE_TIME:
                return new TimeViewHolder();
            case TYPE_LEFT:
                return new LeftViewHolder();
            case TYPE_RIGHT:
                return new RightViewHolder();
            default:
                return new LeftViewHolder();
        }
    }

    @Override
    protected int getItemLayoutId(int type) {
        switch (type){
            case TYPE_TIME:
                return R.layout.layout_chat_time;
            case TYPE_LEFT:
                return R.layout.layout_chat_left;
            case TYPE_RIGHT:
                return R.layout.layout_chat_right;
            default:
                return R.layout.layout_chat_left;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        ChatMessage message = getListItem(position);
        // Time rows are typed first, whatever their uid. The left user (the partner) has the left
        // side, beside that user's avatar.
        return message.isTime()?TYPE_TIME:TextUtils.equals(message.getUid(),mLeftUser.getUid())?
                TYPE_LEFT:TYPE_RIGHT;
    }

    /**
     * Binds one row; viewType is the value getItemViewType gave for this position, so the holder
     * cast in each branch matches the holder that getViewHolder built for that type.
     */
    @Override
    protected void initView(View v, int viewType, BaseListAdapter.BaseViewHolder holder, int position) {
        ChatMessage data = getListItem(position);
        switch (viewType){
            case TYPE_TIME:
                TimeViewHolder timeViewHolder = (TimeViewHolder) holder;
                // Appending "000" to the time text turns seconds into milliseconds before
                // formatting, e.g. 1500000000 becomes 1500000000000; Long.valueOf then parses the
                // string, so a non-numeric time throws NumberFormatException.
                timeViewHolder.mTvChatTime.setText(
                        TimeUtils.TimeStamp2date(Long.valueOf(data.getTime() + "000")
                                , "yyyy-MM-dd HH:mm:ss")
                );
                break;
            case TYPE_LEFT:
                LeftViewHolder leftViewHolder = (LeftViewHolder) holder;
                leftViewHolder.mTvChatLeftContent.setText(data.getContent());
                // With an empty head URL no image is requested and the avatar keeps what it showed
                // before; otherwise Picasso shows default_avatar while loading, then scales and
                // crops the image to fill 180 by 180 pixels.
                if(!TextUtils.isEmpty(mLeftUser.getHead())){
                    Picasso.with(mContext).
                            load(mLeftUser.getHead()).
                            placeholder(R.drawable.default_avatar)
                            .resize(180, 180).centerCrop().into(leftViewHolder.mIvChatLeftAvatar);
                }
                break;
            // The default branch serves TYPE_RIGHT, the only type getItemViewType can return
            // besides the two above.
            default:
                RightViewHolder rightViewHolder = (RightViewHolder) holder;
                rightViewHolder.mTvChatRightContent.setText(data.getContent());
                if(!TextUtils.isEmpty(mRightUser.getHead())){
                    Picasso.with(mContext).
                            load(mRightUser.getHead()).
                            placeholder(R.drawable.default_avatar)
                            .resize(180, 180).centerCrop().
                            into(rightViewHolder.mIvChatRightAvatar);
                }
                break;
        }
    }

    /**
     * Holder fields are package-visible so the matching ViewInjector classes in this package can
     * assign them by id.
     */
    static class TimeViewHolder extends BaseListAdapter.BaseViewHolder{
        @InjectView(R.id.tv_chat_time)
        TextView mTvChatTime;
    }
    static class LeftViewHolder extends BaseListAdapter.BaseViewHolder{
        @InjectView(R.id.tv_chat_left_content)
        TextView mTvChatLeftContent;
        @InjectView(R.id.iv_chat_left_avatar)
        CircleImageView mIvChatLeftAvatar;
    }
    static class RightViewHolder extends BaseListAdapter.BaseViewHolder{
        @InjectView(R.id.tv_chat_right_content)
        TextView mTvChatRightContent;
        @InjectView(R.id.iv_chat_right_avatar)
        CircleImageView mIvChatRightAvatar;
    }

}
