/*
 * Finds the time label of a chat time row by id and stores it in TimeViewHolder; reset sets the
 * field back to null so the holder no longer refers to the row.
 */
package com.dorvano.cefubao.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class ChatListAdapter$TimeViewHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, ChatListAdapter.TimeViewHolder target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.tv_chat_time, "field 'mTvChatTime'");
    target.mTvChatTime = ((TextView)view);
  }

  public static void reset(ChatListAdapter.TimeViewHolder target)
  {
    target.mTvChatTime = null;
  }
}
