package com.dorvano.cefubao.activity.skin;

import android.graphics.Bitmap;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.util.CommonUtils;
import com.dorvano.cefubao.util.DirectoryUtils;
import com.dorvano.cefubao.util.ImageUtils;
import com.dorvano.cefubao.util.LogUtil;
import com.dorvano.cefubao.widget.CircleImageView;
import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;

/**
 * Shows the captured photo for confirmation. Retake closes this screen and returns to the capture.
 */
public class TestResultConfirmActivity extends BaseActivity {

    public static final String RESULT_SCORE = "result_score";
    public static final String RESULT_FILE = "result_file";
    public static final String IMAGE_BEFORE_PROCESS = "image_before_process";
    public static final String TAKE_FILE = "take_file";
    @InjectExtra(TAKE_FILE)
    String mImageFile;
    @InjectExtra("intent_part")
    String mPart;

    @InjectView(R.id.iv_take)
    CircleImageView mIvTake;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_result_confirm);
        // Views and extras are both injected before Picasso reads mImageFile and mIvTake.
        ButterKnife.inject(this);
        Dart.inject(this);
        setTitle("拍照确认");
        Picasso.with(this).load(new File(mImageFile)).placeholder(R.drawable.drawable_gray).into(mIvTake);
    }


    @OnClick(R.id.btn_ok)
    void onOkClick() {
        showLoading(true);
    }

    private String getFileName(String tag, long time) {
        // Each part gets a subdirectory named by CommonUtils.md5(mPart) under the test cache image
        // dir. For example, tag "result" with time 1000 gives that subdirectory plus
        // "result_1000.jpg". clearResult removes all of it.
        String magicDir = DirectoryUtils.getTestCacheImageDir(this) + CommonUtils.md5(mPart) + "/";
        String fileFullName = magicDir + tag + "_" + time + ".jpg";
        return fileFullName;
    }

    private void saveResultFile(String tag, long time, Bitmap bitmap) throws IOException {
        String fileFullName = getFileName(tag, time);
        ImageUtils.saveBitmap(fileFullName, bitmap);
        LogUtil.i("test skin save result file: " + fileFullName);
    }

    @OnClick(R.id.btn_retake)
    void onReTakeClick() {
        // Finishes without setting a result.
        finish();
    }

}
