/*
 * Binds DialogActivity's views and click handling from its inflated layout. inject looks up each
 * id with findRequiredView and stores the three section layouts and the cancel text in the
 * target's fields. It gives the cancel text and each of the thirteen option texts a listener that
 * forwards to target.onClicks, which then switches on the view id. reset clears only the four
 * stored fields. It is run through ButterKnife.inject(this), which must follow setContentView so
 * that the ids can be found.
 */
package com.dorvano.cefubao.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class DialogActivity$$ViewInjector {
  /**
   * source is the object searched for views, here the activity itself; target is declared final
   * because every anonymous listener below keeps a reference to it.
   */
  public static void inject(ButterKnife.Finder finder, final com.dorvano.cefubao.activity.user.DialogActivity target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field when the id is missing, so the
    // layout must contain every id listed in this method.
    view = finder.findRequiredView(source, R.id.layout_gender, "field 'mGenderLayout'");
    // The cast throws ClassCastException if the layout declares this id on something other than a
    // LinearLayout.
    target.mGenderLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layout_age, "field 'mAgeLayout'");
    target.mAgeLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layout_skin, "field 'mSkinLayout'");
    target.mSkinLayout = (LinearLayout) view;
    // tv_cancel is the only view bound both to a field and to the click handler, which is why its
    // description names both.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClicks'");
    target.tvCancel = (TextView) view;
    // Each listener passes the clicked view through unchanged, so onClicks can tell the options
    // apart only by v.getId().
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
    // From here on, the option views are bound for clicks only and get no field, so the activity
    // cannot reach them later except through the view passed to onClicks.
    view = finder.findRequiredView(source, R.id.tv_gender01, "method 'onClicks'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
    // This is the second gender option; onClicks maps it to "f", and tv_gender01 to "m".
    view = finder.findRequiredView(source, R.id.tv_gender02, "method 'onClicks'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
    // The six age options follow, and onClicks maps tv_age01 through tv_age06 to the age strings
    // "1" through "6".
    view = finder.findRequiredView(source, R.id.tv_age01, "method 'onClicks'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_age02, "method 'onClicks'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_age03, "method 'onClicks'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_age04, "method 'onClicks'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_age05, "method 'onClicks'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_age06, "method 'onClicks'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
    // The five skin options follow, and onClicks maps tv_skin01 through tv_skin05 to skin type
    // strings "1" through "5".
    view = finder.findRequiredView(source, R.id.tv_skin01, "method 'onClicks'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_skin02, "method 'onClicks'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_skin03, "method 'onClicks'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_skin04, "method 'onClicks'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_skin05, "method 'onClicks'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClicks(p0);
        }
      });
  }

  /**
   * Only the four fields are nulled; the listeners stay attached to their views and still hold the
   * target until those views are released.
   */
  public static void reset(com.dorvano.cefubao.activity.user.DialogActivity target) {
    target.mGenderLayout = null;
    target.mAgeLayout = null;
    target.mSkinLayout = null;
    target.tvCancel = null;
  }
}
