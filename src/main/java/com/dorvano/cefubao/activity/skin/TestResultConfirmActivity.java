/*
 * Shows a captured skin photo for confirmation and, on OK, runs ImageAnalysis on it in a
 * background thread. Success saves six processed images under a per-part cache directory and
 * returns their paths, the photo path and five scores to the caller as RESULT_OK. Failure shows a
 * toast and leaves the screen open for a retake. Retake finishes without setting a result.
 */
package com.dorvano.cefubao.activity.skin;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.activity.skin.core.ImageAnalysis;
import com.dorvano.cefubao.util.CommonUtils;
import com.dorvano.cefubao.util.DirectoryUtils;
import com.dorvano.cefubao.util.ImageUtils;
import com.dorvano.cefubao.util.LogUtil;
import com.dorvano.cefubao.util.ToastUtil;
import com.dorvano.cefubao.widget.CircleImageView;
import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;

public class TestResultConfirmActivity extends BaseActivity {

    public static final String RESULT_SCORE = "result_score";
    public static final String RESULT_FILE = "result_file";
    public static final String IMAGE_BEFORE_PROCESS = "image_before_process";
    public static final String TAKE_FILE = "take_file";
    /**
     * Fields are package-private because the injectors in this package assign them.
     */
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
        // Views are bound after setContentView, and extras before the Picasso load, which needs
        // mImageFile.
        ButterKnife.inject(this);
        Dart.inject(this);
        setTitle("拍照确认");
        // Picasso loads the file asynchronously, showing the gray drawable until it is ready.
        Picasso.with(this).load(new File(mImageFile)).placeholder(R.drawable.drawable_gray).into(mIvTake);
    }


    @OnClick(R.id.btn_ok)
    void onOkClick() {
        showLoading(true);
        // The analysis runs off the main thread; setResult, finish and the toast are posted back
        // with runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Intent result = analyse();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showLoading(false);
                        if (result == null) {
                            ToastUtil.show(mContext, "分析失败，请重新拍照");
                            return;
                        }
                        setResult(RESULT_OK, result);
                        finish();
                    }
                });
            }
        }).start();
    }

    /**
     * Runs the card analysis on the photo: the five levels go back as result_score, the processed
     * pictures are saved beside the photo (result_file, image_before_process). Null when it fails.
     */
    private Intent analyse() {
        ImageAnalysis analysis = new ImageAnalysis();
        Bitmap photo = ImageUtils.readBitMap(mImageFile);
        // Short-circuit order matters: the analysis is only initialised when the bitmap loaded,
        // and only run when initialisation succeeded; any false gives null.
        if (photo == null || !analysis.initWithSourceImage(photo, 0) || !analysis.doAllAnalysis()) {
            return null;
        }
        // One timestamp is shared by all six files so the names built again below match the files
        // just saved; for example time 1000 gives after_cali_1000.jpg and stain_1000.jpg in the
        // same directory.
        long time = System.currentTimeMillis();
        try {
            saveResultFile("before_cali", time, analysis.getSkinBeforeCaliUI());
            saveResultFile("after_cali", time, analysis.getSkinAfterCaliUI());
            saveResultFile("after_thres", time, analysis.getSkinAfterThresUI());
            saveResultFile("after_smoothness", time, analysis.getSkinAfterSmoothnessUI());
            saveResultFile("stain", time, analysis.getStainImgUI());
            saveResultFile("pore", time, analysis.getPoreImgUI());
        } catch (IOException e) {
            LogUtil.printStackTrace(e);
            return null;
        }
        Intent intent = new Intent();
        intent.putExtra(TAKE_FILE, mImageFile);
        // Score order is colour value, colour variance, smoothness, black value, stain value.
        // before_cali goes separately as IMAGE_BEFORE_PROCESS, so RESULT_FILE holds the other five
        // in save order.
        intent.putExtra(RESULT_SCORE, new float[]{analysis.getSkinColorValue(), analysis.getSkinColorVarience(),
                analysis.getSmoothnessValue(), analysis.getSkinBlackValue(), analysis.getStrainValue()});
        intent.putExtra(RESULT_FILE, new String[]{getFileName("after_cali", time), getFileName("after_thres", time),
                getFileName("after_smoothness", time), getFileName("stain", time), getFileName("pore", time)});
        intent.putExtra(IMAGE_BEFORE_PROCESS, getFileName("before_cali", time));
        return intent;
    }

    private String getFileName(String tag, long time) {
        // The part name is hashed with md5 so each part gets its own subdirectory of the test
        // cache image directory, the directory SkinOldFragment.clearResult passes to
        // CommonUtils.deleteFile.
        String magicDir = DirectoryUtils.getTestCacheImageDir(this).getPath() + "/" + CommonUtils.md5(mPart) + "/";
        return magicDir + tag + "_" + time + ".jpg";
    }

    private void saveResultFile(String tag, long time, Bitmap bitmap) throws IOException {
        String fileFullName = getFileName(tag, time);
        // An IOException here is caught in analyse and turns the whole result into null.
        ImageUtils.saveBitmap(fileFullName, bitmap);
        LogUtil.i("test skin save result file: " + fileFullName);
    }

    @OnClick(R.id.btn_retake)
    void onReTakeClick() {
        finish();
    }

}
