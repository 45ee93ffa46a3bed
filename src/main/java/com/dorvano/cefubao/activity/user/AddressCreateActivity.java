/*
 * Shows the add-address screen with its title set; it loads the layout and injects views, and no
 * other work happens here.
 */
package com.dorvano.cefubao.activity.user;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;

public class AddressCreateActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_create);
        ButterKnife.inject(this);
        setTitle("添加地址");
    }
}
