/*
 * Binds the single edit field R.id.edittext of ChatSettingModityActivity to mEditText on inject,
 * and sets it back to null on reset.
 */
package com.dorvano.cefubao.activity.topic;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class ChatSettingModityActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dorvano.cefubao.activity.topic.ChatSettingModityActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edittext, "field 'mEditText'");
    target.mEditText = (EditText) view;
  }

  public static void reset(com.dorvano.cefubao.activity.topic.ChatSettingModityActivity target) {
    target.mEditText = null;
  }
}
