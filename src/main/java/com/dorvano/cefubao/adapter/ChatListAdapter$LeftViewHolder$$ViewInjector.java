/*
 * Binds the left chat row's views: inject finds the avatar and the message text by id inside the
 * row and stores them in LeftViewHolder, and reset sets both fields back to null.
 */
package com.dorvano.cefubao.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.widget.CircleImageView;

public class ChatListAdapter$LeftViewHolder$$ViewInjector
{
  /**
   * findRequiredView stops injection with an error quoting the field text when the row lacks an
   * id, and each cast expects the layout to declare that view class.
   */
  public static void inject(ButterKnife.Finder finder, ChatListAdapter.LeftViewHolder target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.iv_chat_left_avatar, "field 'mIvChatLeftAvatar'");
    target.mIvChatLeftAvatar = ((CircleImageView)view);
    view = finder.findRequiredView(source, R.id.tv_chat_left_content, "field 'mTvChatLeftContent'");
    target.mTvChatLeftContent = ((TextView)view);
  }

  public static void reset(ChatListAdapter.LeftViewHolder target)
  {
    target.mIvChatLeftAvatar = null;
    target.mTvChatLeftContent = null;
  }
}
