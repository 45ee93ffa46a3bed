/*
 * Displays a photo loaded from a local file path passed in as an extra. The OK button only shows a
 * toast, and cancel closes the screen.
 */
package com.dorvano.cefubao.test.carema;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.util.ToastUtil;
import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * 拍照后相片显示Activity
 */

public class TestPictureShowActivity extends BaseActivity {

    /**
     * Must match the key the generated injector looks up.
     */
    public static final String EXTRA_LOCAL_PATH = "extra_local_path";
    @InjectView(R.id.imageview)
    ImageView mImageView;
    @InjectExtra(EXTRA_LOCAL_PATH)
    String mExtraLocalPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_picture_show);
        ButterKnife.inject(this);
        // Fills mExtraLocalPath and throws if the extra is absent, so it must run before
        // initImageView.
        Dart.inject(this);
        initImageView();
    }

    @OnClick({R.id.btn_ok, R.id.btn_cancel})
    void onClicks(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                ToastUtil.show(mContext, "图片处理");
                break;
            case R.id.btn_cancel:
                finish();
                break;
        }
    }

    private void initImageView() {
        // An empty path skips loading and leaves the image view blank.
        if (!TextUtils.isEmpty(mExtraLocalPath)) {
            // Picasso decodes the file in the background and then sets the image into the view.
            Picasso.with(mContext).load(new File(mExtraLocalPath)).into(mImageView);
        }
    }


}
