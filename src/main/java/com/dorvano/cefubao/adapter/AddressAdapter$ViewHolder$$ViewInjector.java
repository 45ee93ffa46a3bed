/*
 * Binds the six address text views of an AddressAdapter row holder by id and later unbinds them.
 * inject looks up each view as required and casts it to TextView, so a missing id fails at lookup
 * and the error names the field in quotes.
 */
package com.dorvano.cefubao.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class AddressAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AddressAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mName'");
    target.mName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_province, "field 'mProvince'");
    target.mProvince = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_city, "field 'mCity'");
    target.mCity = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_area, "field 'mArea'");
    target.mArea = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'mDetail'");
    target.mDetail = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mPhone'");
    target.mPhone = (android.widget.TextView) view;
  }

  /**
   * Nulls all six fields so the holder stops referencing the row's views.
   */
  public static void reset(AddressAdapter.ViewHolder target) {
    target.mName = null;
    target.mProvince = null;
    target.mCity = null;
    target.mArea = null;
    target.mDetail = null;
    target.mPhone = null;
  }
}
