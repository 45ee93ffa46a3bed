/*
 * Runs a camera preview with single-shot capture. The camera is opened in onResume and released in
 * onPause. The surface callbacks, registered in onCreate, attach the preview whenever the surface
 * reports its size. mCamera is null outside the resumed state, and surfaceChanged, onCapture and
 * onPause each check that before using it. A capture writes the JPEG bytes to a time-named file in
 * the external image cache, restarts the preview and opens the picture screen with that path.
 */
package com.dorvano.cefubao.test.cwac_camera;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.util.DirectoryUtils;
import com.dorvano.cefubao.util.Router;
import com.dorvano.cefubao.util.ToastUtil;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 相机演示: a camera preview and a button that takes a picture, saves it to the image cache and
 * shows it in the picture screen.
 */
public class TestCwacCameraActivity extends BaseActivity implements SurfaceHolder.Callback {

    @InjectView(R.id.surfaceview)
    SurfaceView mSurfaceView;

    private Camera mCamera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_cwac_camera);
        ButterKnife.inject(this);
        setTitle("相机演示");
        mSurfaceView.getHolder().addCallback(this);
        mSurfaceView.setKeepScreenOn(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mCamera = Camera.open();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mCamera != null) {
            mCamera.stopPreview();
            // release frees the camera for other apps. mCamera is then cleared so that
            // surfaceChanged and onCapture skip it until onResume opens the camera again.
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Rotates only the shown preview 90 degrees clockwise; the JPEG bytes delivered to
        // onPictureTaken are not turned by this call.
        mCamera.setDisplayOrientation(90);
        mCamera.startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @OnClick(R.id.btn_capture)
    void onCapture(View v) {
        if (mCamera == null) {
            return;
        }
        // Only the JPEG callback is given; the shutter and raw callbacks are null.
        mCamera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                // The file name is the current time in milliseconds plus .jpg, so pictures taken
                // in different milliseconds never overwrite each other.
                String path = DirectoryUtils.getExternalCacheImage(mContext, System.currentTimeMillis() + ".jpg");
                try {
                    FileOutputStream fos = new FileOutputStream(path);
                    fos.write(data);
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtil.show(mContext, "保存失败");
                    // After a failed write, neither is the preview restarted nor the picture
                    // screen opened.
                    return;
                }
                // The preview stops once a picture is taken; it goes on for the next one.
                camera.startPreview();
                // The path is handed on only after the file has been written and closed.
                Router.openTestCameraShow(mContext, path);
            }
        });
    }

}
