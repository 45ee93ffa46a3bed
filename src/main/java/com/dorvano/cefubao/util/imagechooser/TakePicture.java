/*
 * Launches the camera to save a photo at a fresh cache path and hands that path to a listener.
 * takePicture, from an Activity or a support Fragment, names a new timestamped .jpg file, deletes
 * any file already at that path or creates its parent folders, then starts the capture intent with
 * that file as its output under request code 4353. The caller must forward its own
 * onActivityResult to this object's onActivityResult, which reports the stored path once the
 * camera returns RESULT_OK.
 */
package com.dorvano.cefubao.util.imagechooser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.dorvano.cefubao.util.DirectoryUtils;
import com.dorvano.cefubao.util.LogUtil;

import java.io.File;

/**
 * 通过照片获得图片路径
 *
 */
public class TakePicture {

    private final TakePictureListener mTakePictureListener;

    public interface TakePictureListener {
        public abstract void onTakePictureSuccess(String filePath);

        public abstract void onTakePictureError();
    }

    public TakePicture(Context context, TakePictureListener listener) {
        this.mTakePictureListener = listener;
        this.mContext = context;
    }

    private String mTakePictureFile;
    /**
     * Static, so the latest name is shared by every instance; each initFileName call overwrites
     * it.
     */
    private static String TAKE_PICTURE_NAME = "temp_take_picture";
    private Context mContext;

    private Intent getTakePictureIntent() {
        File out = new File(mTakePictureFile);
        Uri uri = Uri.fromFile(out);
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        return intent;
    }

    private void cleanTakePictureTemp() {
        File tempFile = new File(mTakePictureFile);
        if (tempFile.exists()) {
            boolean deleteResult = tempFile.delete();
            if (!deleteResult) {
                LogUtil.e("delete " + tempFile.toString() + " error");
            }
        } else {
            // When no file exists yet, the parent directories are created so the output path can
            // be written.
            tempFile.getParentFile().mkdirs();
        }
    }

    public void initFileName() {
        // The name comes from the current time in milliseconds, so two calls within the same
        // millisecond produce the same file name.
        TAKE_PICTURE_NAME = System.currentTimeMillis() + ".jpg";
        mTakePictureFile = DirectoryUtils.getExternalCacheImage(mContext, TAKE_PICTURE_NAME);
    }

    public void takePicture(Activity activity) {
        initFileName();
        cleanTakePictureTemp();
        Intent intent = getTakePictureIntent();
        // 4353 must match the request code checked in onActivityResult, or the result is ignored.
        activity.startActivityForResult(intent, 4353);
    }

    public void takePicture(Fragment fragment) {
        initFileName();
        cleanTakePictureTemp();
        Intent intent = getTakePictureIntent();
        fragment.startActivityForResult(intent, 4353);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 4353: {
                // Without a listener the result is dropped.
                if (mTakePictureListener == null)
                    return;
                // Other result codes, such as a cancelled capture, call neither listener method.
                if (resultCode == Activity.RESULT_OK) {
                    // Error is reported only for a null or empty stored path; whether the file
                    // exists is not checked.
                    if (TextUtils.isEmpty(mTakePictureFile)) {
                        mTakePictureListener.onTakePictureError();
                    } else {
                        mTakePictureListener.onTakePictureSuccess(mTakePictureFile);
                    }
                }
                break;
            }

        }
    }
}
