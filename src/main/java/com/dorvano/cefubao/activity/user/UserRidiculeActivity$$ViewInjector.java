/*
 * Binds the feedback activity's views by resource id. inject looks up the text box, the picture
 * grid and the submit button, and casts each one to its field type. It also sends the button's
 * clicks to the activity's onClick. reset sets the same three fields to null, so the activity no
 * longer holds those views.
 */
package com.dorvano.cefubao.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

// Generated code from Butter Knife. Do not modify!
public class UserRidiculeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dorvano.cefubao.activity.user.UserRidiculeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_ridicule, "field 'mEt_ridicule'");
    target.mEt_ridicule = (EditText) view;
    view = finder.findRequiredView(source, R.id.gvpics, "field 'mGridView'");
    target.mGridView = (GridView) view;
    view = finder.findRequiredView(source, R.id.bt_comment, "field 'mBt_comment' and method 'onClick'");
    target.mBt_comment = (Button) view;
    // The listener passes on the clicked view itself, so the activity's shared onClick can tell
    // this button apart by its id.
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override public void onClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  public static void reset(com.dorvano.cefubao.activity.user.UserRidiculeActivity target) {
    target.mEt_ridicule = null;
    target.mGridView = null;
    target.mBt_comment = null;
  }
}
