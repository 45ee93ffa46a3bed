/*
 * Fills CosmeticCategoryAdapter.ViewHolder from a category cell: inject finds the icon and name
 * views by id and stores them, and reset sets both fields back to null.
 */
package com.dorvano.cefubao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class CosmeticCategoryAdapter$ViewHolder$$ViewInjector
{
  /**
   * A missing id stops injection with an error naming the field.
   */
  public static void inject(ButterKnife.Finder finder, CosmeticCategoryAdapter.ViewHolder target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = ((ImageView)view);
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = ((TextView)view);
  }

  public static void reset(CosmeticCategoryAdapter.ViewHolder target)
  {
    target.mIvIcon = null;
    target.mTvName = null;
  }
}
