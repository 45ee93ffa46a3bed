/*
 * Binds the settings screen's views to ChatSettingActivity fields, sends their clicks to its
 * handler methods, and can clear those fields again. inject looks up each id through the finder,
 * which raises an error for any id missing from the layout. It casts each view to its field's type
 * and gives clickable views a listener that forwards to onLayouts, onIvAvatar, onCbConfig,
 * onTvInvite or onBtn. reset sets to null every field that inject assigned.
 */
package com.dorvano.cefubao.activity.topic;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class ChatSettingActivity$$ViewInjector {
  /**
   * source is the object searched for the ids. The activity passes itself, so its content view
   * must already be set when this runs.
   */
  public static void inject(ButterKnife.Finder finder, final ChatSettingActivity target, Object source) {
    View view;
    // The description string only names the field, and the handler if there is one, in the error
    // raised when the id is not found.
    view = finder.findRequiredView(source, R.id.layout_part_1, "field 'mLayoutpart1'");
    target.mLayoutpart1 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layout_part_2, "field 'mLayoutpart2'");
    target.mLayoutpart2 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layout_part_3, "field 'mLayoutpart3'");
    target.mLayoutpart3 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layout_part_4, "field 'mLayoutpart4'");
    target.mLayoutpart4 = (LinearLayout) view;
    // Five layouts share onLayouts, which tells them apart by view id, so each of their listeners
    // passes the clicked view p0 along.
    view = finder.findRequiredView(source, R.id.layout_header, "field 'mLayoutHeader' and method 'onLayouts'");
    target.mLayoutHeader = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onLayouts(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onIvAvatar'");
    target.mIvAvatar = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          // onIvAvatar takes no argument, so the clicked view is not passed on.
          target.onIvAvatar();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_tri_header, "field 'mIvTriHeader'");
    target.mIvTriHeader = (ImageView) view;
    view = finder.findRequiredView(source, R.id.layout_description, "field 'mLayoutDescription' and method 'onLayouts'");
    target.mLayoutDescription = (LinearLayout) view;
    view.setOnClickListener(
    new android.view.View.OnClickListener() {
      @Override public void onClick(
        android.view.View p0
      ) {
        target.onLayouts(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_description, "field 'mTvDescription'");
    target.mTvDescription = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_tri_description, "field 'mIvTriDesription'");
    target.mIvTriDesription = (ImageView) view;
    view = finder.findRequiredView(source, R.id.layout_announcement, "field 'mLayoutAnnouncement' and method 'onLayouts'");
    target.mLayoutAnnouncement = (LinearLayout) view;
    view.setOnClickListener(
    new android.view.View.OnClickListener() {
      @Override public void onClick(
        android.view.View p0
      ) {
        target.onLayouts(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_announcement, "field 'mTvAnnouncement'");
    target.mTvAnnouncement = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_tri_annoucement, "field 'mIvTriAnnoucement'");
    target.mIvTriAnnoucement = (ImageView) view;
    view = finder.findRequiredView(source, R.id.layout_users_number, "field 'mLayoutUsersNumber'");
    target.mLayoutUsersNumber = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_user_number, "field 'mTvUserNumber'");
    target.mTvUserNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_users, "field 'mLayoutUsers' and method 'onLayouts'");
    target.mLayoutUsers = (LinearLayout) view;
    view.setOnClickListener(
    new android.view.View.OnClickListener() {
      @Override public void onClick(
        android.view.View p0
      ) {
        target.onLayouts(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_users_apply, "field 'mLayoutUsersApply' and method 'onLayouts'");
    target.mLayoutUsersApply = (LinearLayout) view;
    view.setOnClickListener(
    new android.view.View.OnClickListener() {
      @Override public void onClick(
        android.view.View p0
      ) {
        target.onLayouts(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_red, "field 'mIvRed'");
    target.mIvRed = (ImageView) view;
    view = finder.findRequiredView(source, R.id.layout_config, "field 'mLayoutConfig'");
    target.mLayoutConfig = (LinearLayout) view;
    // Clicks on the checkbox go to onCbConfig. The server request for the checked state is sent
    // from a checked-change listener that the activity sets, not from this click listener.
    view = finder.findRequiredView(source, R.id.cb_config, "field 'mCbConfig' and method 'onCbConfig'");
    target.mCbConfig = (CheckBox) view;
    view.setOnClickListener(
    new android.view.View.OnClickListener() {
      @Override public void onClick(
        android.view.View p0
      ) {
        target.onCbConfig();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_invite, "field 'mLayoutInvite'");
    target.mLayoutInvite = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_invite, "field 'mTvInvite' and method 'onTvInvite'");
    target.mTvInvite = (TextView) view;
    view.setOnClickListener(
    new android.view.View.OnClickListener() {
      @Override public void onClick(
        android.view.View p0
      ) {
        target.onTvInvite();
      }
    });
    // The logout and apply buttons share onBtn, which branches on the view id.
    view = finder.findRequiredView(source, R.id.btn_logout, "field 'mBtnLogout' and method 'onBtn'");
    target.mBtnLogout = (Button) view;
    view.setOnClickListener(
    new android.view.View.OnClickListener() {
      @Override public void onClick(
        android.view.View p0
      ) {
        target.onBtn(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_apply, "field 'mBtnApply' and method 'onBtn'");
    target.mBtnApply = (Button) view;
    view.setOnClickListener(
    new android.view.View.OnClickListener() {
      @Override public void onClick(
        android.view.View p0
      ) {
        target.onBtn(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_chat_md, "field 'mIv_md'");
    target.mIv_md = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_qzname, "field 'mTv_qzName'");
    target.mTv_qzName = (TextView) view;
    // The seven avatar slots are listed in order from iv_image_1 to iv_image_7. The activity
    // indexes this list from 0 to 6, so this order decides which slot shows which user, e.g. the
    // third user goes into iv_image_3.
    target.mIvImages = ButterKnife.Finder.listOf(
        (ImageView) finder.findRequiredView(source, R.id.iv_image_1, "mIvImages"), 
        (ImageView) finder.findRequiredView(source, R.id.iv_image_2, "mIvImages"), 
        (ImageView) finder.findRequiredView(source, R.id.iv_image_3, "mIvImages"), 
        (ImageView) finder.findRequiredView(source, R.id.iv_image_4, "mIvImages"), 
        (ImageView) finder.findRequiredView(source, R.id.iv_image_5, "mIvImages"), 
        (ImageView) finder.findRequiredView(source, R.id.iv_image_6, "mIvImages"), 
        (ImageView) finder.findRequiredView(source, R.id.iv_image_7, "mIvImages")
    );
  }

  /**
   * Clears every view field that inject set, including the avatar list. The click listeners
   * attached to the views themselves are not removed here.
   */
  public static void reset(ChatSettingActivity target) {
    target.mLayoutpart1 = null;
    target.mLayoutpart2 = null;
    target.mLayoutpart3 = null;
    target.mLayoutpart4 = null;
    target.mLayoutHeader = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvNum = null;
    target.mIvTriHeader = null;
    target.mLayoutDescription = null;
    target.mTvDescription = null;
    target.mIvTriDesription = null;
    target.mLayoutAnnouncement = null;
    target.mTvAnnouncement = null;
    target.mIvTriAnnoucement = null;
    target.mLayoutUsersNumber = null;
    target.mTvUserNumber = null;
    target.mLayoutUsers = null;
    target.mLayoutUsersApply = null;
    target.mIvRed = null;
    target.mLayoutConfig = null;
    target.mCbConfig = null;
    target.mLayoutInvite = null;
    target.mTvInvite = null;
    target.mBtnLogout = null;
    target.mBtnApply = null;
    target.mIv_md = null;
    target.mTv_qzName = null;
    target.mIvImages = null;
  }
}
