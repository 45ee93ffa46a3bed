package com.dorvano.cefubao.test;

import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.util.LogUtil;
import com.faceplusplus.api.FaceDetecter;
import com.faceplusplus.api.FaceDetecter.Face;
import com.mideto.skintest.facedetect.FaceMask;

import java.io.IOException;

/**
 * 离线人脸检测: each preview frame goes to the offline detector on a background thread, and the
 * face found is boxed by the FaceMask over the preview. Nothing is taken or saved.
 */
public class TestFaceDetectorOfflineActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    @InjectView(R.id.surfaceview)
    SurfaceView mSurfaceView;
    @InjectView(R.id.facemask)
    FaceMask mFaceMask;
    @InjectView(R.id.tv_hint)
    TextView mTvHint;

    /**
     * Preview size asked of the camera; the frame code reads the frame at exactly this size.
     */
    private int width = 320;
    private int height = 240;

    private FaceDetecter facedetecter;
    private Camera mCamera;
    private HandlerThread mHandlerThread;
    private Handler mDetectHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_face_detector_offline);
        ButterKnife.inject(this);
        setTitle("离线人脸检测");

        mHandlerThread = new HandlerThread("dt");
        mHandlerThread.start();
        mDetectHandler = new Handler(mHandlerThread.getLooper());

        mSurfaceView.getHolder().addCallback(this);
        mSurfaceView.setKeepScreenOn(true);

        facedetecter = new FaceDetecter();
        if (!facedetecter.init(this, "YOUR_FACEPP_API_KEY")) {
            LogUtil.e(TAG, "有错误");
        }
        facedetecter.setTrackingMode(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mCamera = Camera.open(0);
        Camera.Parameters para = mCamera.getParameters();
        para.setPreviewSize(width, height);
        mCamera.setParameters(para);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        facedetecter.release(this);
        mHandlerThread.quit();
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
        // Only the display turns; frame bytes stay landscape, hence the transpose below.
        mCamera.setDisplayOrientation(90);
        mCamera.startPreview();
        mCamera.setPreviewCallback(this);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        // One frame at a time: the callback is set again once this frame is shown.
        mCamera.setPreviewCallback(null);
        mDetectHandler.post(new Runnable() {
            @Override
            public void run() {
                // The Y plane of the NV21 frame, transposed to 240 wide and 320 tall.
                byte[] ori = new byte[width * height];
                int index = 0;
                for (int x = 0; x <= width - 1; x++)
                    for (int y = 0; y <= height - 1; y++)
                        ori[index++] = data[y * width + x];

                final Face[] faceinfo = facedetecter.findFaces(ori, height, width);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mFaceMask.setFaceInfo(faceinfo);
                        if (faceinfo != null && faceinfo.length > 0) {
                            Face face = faceinfo[0];
                            mTvHint.setText("人脸: " + face.left + ", " + face.top + ", " + face.right + ", " + face.bottom);
                        } else {
                            mTvHint.setText("未检测到人脸");
                        }
                        // The camera is gone when the screen was paused meanwhile.
                        if (mCamera != null) {
                            mCamera.setPreviewCallback(TestFaceDetectorOfflineActivity.this);
                        }
                    }
                });
            }
        });
    }

}
