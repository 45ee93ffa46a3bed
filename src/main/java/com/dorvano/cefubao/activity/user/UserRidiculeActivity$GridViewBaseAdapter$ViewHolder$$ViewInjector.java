/*
 * Binds one grid cell's views. inject fills the holder's image and delete button from the cell
 * view and makes a click on the button call deletePic, which removes the picture at the holder's
 * current index. reset clears both fields.
 */
package com.dorvano.cefubao.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

// Generated code from Butter Knife. Do not modify!
public class UserRidiculeActivity$GridViewBaseAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dorvano.cefubao.activity.user.UserRidiculeActivity.GridViewBaseAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_grida_image, "field 'mImagePic'");
    target.mImagePic = (ImageView) view;
    view = finder.findRequiredView(source, R.id.item_grida_bt, "field 'mBtnDelete' and method 'deletePic'");
    target.mBtnDelete = (Button) view;
    // The handler passes no view, so deletePic relies only on the index that the adapter last set
    // on the holder.
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override public void onClick(
        android.view.View p0
      ) {
        target.deletePic();
      }
    });
  }

  public static void reset(com.dorvano.cefubao.activity.user.UserRidiculeActivity.GridViewBaseAdapter.ViewHolder target) {
    target.mImagePic = null;
    target.mBtnDelete = null;
  }
}
