/*
 * Binds TestActivity's views once its layout is in place. It looks up the text view and fifteen
 * buttons in the given source and stores the text view in the activity's field. Every button's
 * click goes to the activity's single onClicks method, which tells the buttons apart by view id.
 * reset clears only the stored text view, because the button listeners are attached to the views
 * rather than kept in fields.
 */
package com.dorvano.cefubao.test;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class TestActivity$$ViewInjector {
  /**
   * Reached through ButterKnife.inject in TestActivity.onCreate, so setContentView has to run
   * before it or the lookups find nothing.
   */
  public static void inject(ButterKnife.Finder finder, final TestActivity target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, and uses the quoted
    // description only to name the missing binding in that error.
    view = finder.findRequiredView(source, R.id.textview, "field 'mTextView'");
    // The cast assumes the view with id textview is a TextView; any other widget type there throws
    // ClassCastException.
    target.mTextView = (TextView) view;
    // The same local is reused for each button, so after registration only the listener keeps the
    // button wired to the activity.
    view = finder.findRequiredView(source, R.id.btn_pulltorefresh, "method 'onClicks'");

    // target is final so the anonymous listener can capture it; the clicked view is passed on
    // unchanged because onClicks switches on its id.
    view.setOnClickListener(new android.view.View.OnClickListener() {
      public void onClick(View p0) {
        target.onClicks(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.btn_update, "method 'onClicks'");

    view.setOnClickListener(new android.view.View.OnClickListener() {
      public void onClick(View p0) {
        target.onClicks(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.btn_feedback, "method 'onClicks'");

    view.setOnClickListener(new android.view.View.OnClickListener() {
      public void onClick(View p0) {
        target.onClicks(p0);
      }
    });

    // Each button follows the same pattern of a required lookup and then a listener forwarding to
    // onClicks, so adding a button means one more such pair.
    view = finder.findRequiredView(source, R.id.btn_online_param, "method 'onClicks'");

    view.setOnClickListener(new android.view.View.OnClickListener() {
      public void onClick(View p0) {
        target.onClicks(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.btn_login, "method 'onClicks'");

    view.setOnClickListener(new android.view.View.OnClickListener() {
      public void onClick(View p0) {
        target.onClicks(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.btn_share, "method 'onClicks'");

    view.setOnClickListener(new android.view.View.OnClickListener() {
      public void onClick(View p0) {
        target.onClicks(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.btn_image_qiniu, "method 'onClicks'");

    view.setOnClickListener(new android.view.View.OnClickListener() {
      public void onClick(View p0) {
        target.onClicks(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.btn_image_old, "method 'onClicks'");

    view.setOnClickListener(new android.view.View.OnClickListener() {
      public void onClick(View p0) {
        target.onClicks(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.btn_local_cache, "method 'onClicks'");

    view.setOnClickListener(new android.view.View.OnClickListener() {
      public void onClick(View p0) {
        target.onClicks(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.btn_home_card, "method 'onClicks'");

    view.setOnClickListener(new android.view.View.OnClickListener() {
      public void onClick(View p0) {
        target.onClicks(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.btn_sortlistview, "method 'onClicks'");

    view.setOnClickListener(new android.view.View.OnClickListener() {
      public void onClick(View p0) {
        target.onClicks(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.btn_cwac_camera, "method 'onClicks'");

    view.setOnClickListener(new android.view.View.OnClickListener() {
      public void onClick(View p0) {
        target.onClicks(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.btn_face_detector_offline, "method 'onClicks'");

    view.setOnClickListener(new android.view.View.OnClickListener() {
      public void onClick(View p0) {
        target.onClicks(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.btn_face_plus, "method 'onClicks'");

    view.setOnClickListener(new android.view.View.OnClickListener() {
      public void onClick(View p0) {
        target.onClicks(p0);
      }
    });

    // Last of the fifteen buttons; its id must also appear in the activity's @OnClick list.
    view = finder.findRequiredView(source, R.id.btn_camera, "method 'onClicks'");

    view.setOnClickListener(new android.view.View.OnClickListener() {
      public void onClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  /**
   * Only mTextView is nulled; listeners already set on the buttons stay attached to those views.
   */
  public static void reset(TestActivity target) {
    target.mTextView = null;
  }
}
