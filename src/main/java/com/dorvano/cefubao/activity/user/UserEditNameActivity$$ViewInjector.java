/*
 * Binds the name field and the clear icon of UserEditNameActivity. inject casts each required view
 * into its field and makes a click on the icon call deleteName, so the field, its listener and the
 * @OnClick on deleteName must name the same id. reset sets both fields to null but leaves the
 * listener on the view.
 */
package com.dorvano.cefubao.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class UserEditNameActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dorvano.cefubao.activity.user.UserEditNameActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'mNameEt'");
    target.mNameEt = (EditText) view;
    // The description names both the field and the method, for the error raised when iv_delete is
    // not found.
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'mIv_delete' and method 'deleteName'");
    target.mIv_delete = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.deleteName();
        }
      });
  }

  public static void reset(com.dorvano.cefubao.activity.user.UserEditNameActivity target) {
    target.mNameEt = null;
    target.mIv_delete = null;
  }
}
