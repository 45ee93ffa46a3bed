/*
 * Shows the activity_fake layout and then calls finish() right away, so this screen closes as soon
 * as it is created.
 */
package com.dorvano.cefubao.activity;

import android.os.Bundle;

import com.dorvano.cefubao.R;

public class FakeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fake);
        finish();
    }
}
