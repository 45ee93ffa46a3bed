/*
 * Shows the disclaimer layout with its title and makes the floating button call
 * Router.OpenYiJianFanKui with mContext, which comes from BaseActivity.
 */
package com.dorvano.cefubao.activity.user;

import android.os.Bundle;
import android.view.View;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.util.Router;
import com.melnykov.fab.FloatingActionButton;

public class DisclaimerActivity extends BaseActivity {

	private FloatingActionButton mFloatBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_disclaimer);
		setTitle(R.string.title_activity_disclaimer);
        // The cast requires f_btn in activity_disclaimer to be the com.melnykov
        // FloatingActionButton.
        mFloatBtn = (FloatingActionButton) findViewById(R.id.f_btn);
        mFloatBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Router.OpenYiJianFanKui(mContext);
            }
        });
	}

}
