/*
 * Fills RightViewHolder from a right chat row: inject finds the message text and the avatar by id
 * and assigns them, and reset clears both fields.
 */
package com.dorvano.cefubao.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.widget.CircleImageView;

public class ChatListAdapter$RightViewHolder$$ViewInjector
{
  /**
   * The two lookups do not depend on each other, so their order is free; a missing id ends
   * injection with an error naming the field.
   */
  public static void inject(ButterKnife.Finder finder, ChatListAdapter.RightViewHolder target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.tv_chat_right_content, "field 'mTvChatRightContent'");
    target.mTvChatRightContent = ((TextView)view);
    view = finder.findRequiredView(source, R.id.iv_chat_right_avatar, "field 'mIvChatRightAvatar'");
    target.mIvChatRightAvatar = ((CircleImageView)view);
  }

  public static void reset(ChatListAdapter.RightViewHolder target)
  {
    target.mTvChatRightContent = null;
    target.mIvChatRightAvatar = null;
  }
}
