/*
 * Binds the load-all row's one text view into its holder on inject, and nulls it again on reset.
 */
package com.dorvano.cefubao.activity.topic;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class TopicDetailsAdapter$LoadAllViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TopicDetailsAdapter.LoadAllViewHolder target, Object source) {
    View view;
    // Fails, naming the field in its message, if the inflated row lacks this id.
    view = finder.findRequiredView(source, R.id.tv_all_comment, "field 'mTvAllComment'");
    target.mTvAllComment = (TextView) view;
  }

  public static void reset(TopicDetailsAdapter.LoadAllViewHolder target) {
    target.mTvAllComment = null;
  }
}
