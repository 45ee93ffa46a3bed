/*
 * Shows a live camera preview and offers two ways to take a photo: hand off to the system camera
 * app, which writes to a fixed file in the public downloads folder, or shoot directly with the
 * opened camera and save the JPEG bytes to a file on external storage. Either path ends by routing
 * the saved file's path to the picture-show screen. The camera is opened and its preview started
 * when the surface is created, and released when the surface is destroyed, so direct capture only
 * works while the surface exists.
 */
package com.dorvano.cefubao.test.carema;

import android.app.Activity;
import android.hardware.Camera;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.util.LogUtil;
import com.dorvano.cefubao.util.Router;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 照相Activity
 */

public class TestCameraActivity extends BaseActivity {

    @InjectView(R.id.cameraview)
    CameraView mCameraView;

    /**
     * Assigned in surfaceCreated and set back to null in surfaceDestroyed.
     */
    private Camera mCamera;
    /**
     * Kept as a field so onActivityResult can pass its path on after the external camera app
     * returns.
     */
    private File mFileLocal;
    private final int RESULT_ACTION_IMAGE_CAPTURE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_camera);
        // Injection must come before initSurfaceholder, which reads mCameraView.
        ButterKnife.inject(this);
        initSurfaceholder();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture returns a non-OK result, so no show screen opens.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RESULT_ACTION_IMAGE_CAPTURE:
                    Router.openTestCameraShow(mContext, mFileLocal.getPath());
                    break;

            }
        }
    }

    @OnClick({R.id.btn_system, R.id.btn_front, R.id.btn_focus, R.id.btn_capture})
    void onClicks(View v) {
        switch (v.getId()) {
            case R.id.btn_system:
                // The name is fixed, so each system capture overwrites the previous temp.jpeg.
                mFileLocal = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "temp.jpeg");
                mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // With EXTRA_OUTPUT the camera app writes the full image to this file instead of
                // returning a thumbnail in the result intent.
                mIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mFileLocal));
                startActivityForResult(mIntent, RESULT_ACTION_IMAGE_CAPTURE);
                break;

            case R.id.btn_capture:
                // Only the JPEG callback is given; the shutter and raw callbacks are null.
                mCamera.takePicture(null, null, new Camera.PictureCallback() {
                    @Override
                    public void onPictureTaken(byte[] data, Camera camera) {
                        try {
                            File storageDir = Environment.getExternalStorageDirectory();
                            // Naming by the current millisecond time keeps successive shots from
                            // overwriting each other.
                            File pictureFile = new File(storageDir, System.currentTimeMillis() + ".jpg");
                            FileOutputStream fos = new FileOutputStream(pictureFile);
                            // The inner finally closes the stream even if write throws; the
                            // exception then reaches the outer catch.
                            try {
                                fos.write(data);
                            } finally {
                                fos.close();
                            }
                            Router.openTestCameraShow(mContext, pictureFile.getPath());
                            // Taking a picture stops the preview, so it is restarted to keep the
                            // viewfinder live for the next shot.
                            camera.startPreview();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(TestCameraActivity.this, "Failed to save picture", Toast.LENGTH_SHORT).show();
                            // The preview is restarted on failure too, so the screen does not stay
                            // frozen.
                            camera.startPreview();
                        }
                    }
                });
                break;
        }
    }

    private void initSurfaceholder() {
        SurfaceHolder surfaceHolder = mCameraView.getHolder();
        // Fixes the surface buffer size regardless of the view's own size.
        surfaceHolder.setFixedSize(176, 155);
        surfaceHolder.setKeepScreenOn(true);
        // Older Android versions need push buffers for a camera preview surface; newer ones ignore
        // this setting.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.addCallback(new MySurfaceCallback());
    }

    private final class MySurfaceCallback implements SurfaceHolder.Callback {

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            try {
                // With no argument, open() picks the first back-facing camera.
                mCamera = Camera.open();
                Camera.Parameters parameters = mCamera.getParameters();
                parameters.setJpegQuality(80);//设置照片质量
                parameters.setPictureSize(1024, 768);
                parameters.setPreviewFrameRate(5);
                // If the device rejects these values, the error is only logged and the preview
                // starts with the camera's current settings.
                try {
                    mCamera.setParameters(parameters);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                // Logs the requested parameters, which may differ from what the camera applied if
                // setParameters failed.
                LogUtil.i(parameters.flatten());
                // The preview display must be attached before startPreview.
                mCamera.setPreviewDisplay(mCameraView.getHolder());
                mCamera.startPreview();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Releasing frees the camera for other apps; nulling it marks it closed for the next
            // surfaceCreated.
            if (mCamera != null) {
                mCamera.release();
                mCamera = null;
            }
        }
    }

}
