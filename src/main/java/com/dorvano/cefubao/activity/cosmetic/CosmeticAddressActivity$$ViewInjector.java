/*
 * Binds the address list and submit button of CosmeticAddressActivity and sends button clicks,
 * with the clicked view, to onClicks. reset clears both fields but leaves the listener set on the
 * button.
 */
package com.dorvano.cefubao.activity.cosmetic;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class CosmeticAddressActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dorvano.cefubao.activity.cosmetic.CosmeticAddressActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_address, "field 'mLvAddress'");
    target.mLvAddress = (ListView) view;
    // The description string is used only in the error message if the btn_submit view is missing.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClicks'");
    target.mBtnSubmit = (Button) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  public static void reset(com.dorvano.cefubao.activity.cosmetic.CosmeticAddressActivity target) {
    target.mLvAddress = null;
    target.mBtnSubmit = null;
  }
}
