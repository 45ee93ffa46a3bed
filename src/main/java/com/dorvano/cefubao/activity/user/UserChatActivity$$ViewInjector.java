/*
 * Binds the chat screen's list, input box and send button from the layout into UserChatActivity
 * fields, and routes send-button clicks to onSendClick; reset nulls the same three fields.
 */
package com.dorvano.cefubao.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class UserChatActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dorvano.cefubao.activity.user.UserChatActivity target, Object source) {
    View view;
    // findRequiredView fails when an id is missing from the inflated layout, so every field is
    // non-null once inject returns.
    view = finder.findRequiredView(source, R.id.list_chat, "field 'mListView'");
    target.mListView = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.ed_content, "field 'mEdContent'");
    target.mEdContent = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onSendClick'");
    target.mBtnSend = (Button) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        target.onSendClick();
      }
    });
  }

  /**
   * Drops the view references; inject must run again before any of these fields is read.
   */
  public static void reset(com.dorvano.cefubao.activity.user.UserChatActivity target) {
    target.mListView = null;
    target.mEdContent = null;
    target.mBtnSend = null;
  }
}
