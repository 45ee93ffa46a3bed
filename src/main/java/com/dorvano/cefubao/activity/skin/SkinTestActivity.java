/*
 * Runs the automatic skin-test capture. The rear camera previews in portrait, and one preview
 * frame at a time goes to a background thread that checks ambient light, looks for a face, and
 * takes a photo once a wide enough face is seen in normal light. Each frame callback removes
 * itself and is re-installed by restartFrameDetection until capture succeeds; the JPEG and the
 * light level then go to the analysis screen. The sensor listener keeps lightLevel current. camera
 * is shared between the UI and detection threads, so its release and callback reinstall are
 * synchronized.
 */
package com.dorvano.cefubao.activity.skin;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.activity.skin.capturev2.util.CamParaUtil;
import com.dorvano.cefubao.util.CommonUtils;
import com.dorvano.cefubao.util.LogUtil;
import com.dorvano.cefubao.util.Router;
import com.dorvano.cefubao.util.ToastUtil;
import com.faceplusplus.api.FaceDetecter;
import com.mideto.skintest.facedetect.FaceMask;

/**
 * 皮肤检测拍照界面：检测环境光线和人脸后自动拍照
 */
public class SkinTestActivity extends BaseActivity implements SensorEventListener {

    @InjectView(R.id.surfaceview)
    SurfaceView mSurfaceView;
    @InjectView(R.id.facemask)
    FaceMask mFaceMask;
    @InjectView(R.id.tv_cancel)
    TextView mTvCancel;
    @InjectView(R.id.tv_hint)
    TextView mTvHint;
    @InjectView(R.id.iv_brightness_1)
    ImageView mIvBrightness1;
    @InjectView(R.id.iv_brightness_2)
    ImageView mIvBrightness2;
    @InjectView(R.id.iv_brightness_3)
    ImageView mIvBrightness3;

    // 摄像头编号
    int cameraId = 0;
    // 是否有光线传感器
    boolean hasLightSensor = true;
    // 环境光线强度
    float lightLevel = 0;
    // 默认的环境光线强度
    private float defaultLightLevel = 500;
    // 当前光线是否正常
    boolean isNormalLight = true;

    Camera camera;
    private SurfaceHolder previewHolder;
    private Camera.Parameters cameraParameters;
    private Camera.Size previewSize, pictureSize;
    /**
     * Set from the chosen preview size in surfaceChanged before any frame callback is installed;
     * the detection thread uses them to size and rotate each frame.
     */
    int previewWidth, previewHeight;

    /**
     * 人脸检测相关
     */
    HandlerThread faceDetectThread;
    /**
     * Runs frame analysis on faceDetectThread so detection does not block the UI thread; onDestroy
     * also uses it to release the detector after any frames already queued.
     */
    private Handler faceDetectHandler;
    FaceDetecter faceDetecter;

    /**
     * 光线传感器相关
     */
    private SensorManager sensorManager;
    private Sensor lightSensor;
    private StringBuilder sensorInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skin_test);
        ButterKnife.inject(this);
        setTitle(R.string.title_activity_skin_test);
        setBackEnabled(false);
        initActionBar();
        App.getInstance().getConfig().setEnabled(false);

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        // sensorInfo is only built when a sensor exists; without one, lightLevel is fixed at the
        // default and frame processing hides all brightness icons.
        if (lightSensor != null) {
            hasLightSensor = true;
            sensorInfo = new StringBuilder();
            sensorInfo.append("\n最大取值范围" + lightSensor.getMaximumRange());
            sensorInfo.append("\n设备名称" + lightSensor.getName());
            sensorInfo.append("\n功率" + lightSensor.getPower());
            sensorInfo.append("\n精度" + lightSensor.getResolution());
            sensorInfo.append("\n传感器类型" + lightSensor.getType());
            sensorInfo.append("\n设备版本号" + lightSensor.getVersion());
        } else {
            hasLightSensor = false;
            lightLevel = defaultLightLevel;
            ToastUtil.show(mContext, "该设备没有光线传感器");
        }


        faceDetectThread = new HandlerThread("face_detect");
        faceDetectThread.start();
        faceDetectHandler = new Handler(faceDetectThread.getLooper());
        faceDetecter = new FaceDetecter();
        // The result is only logged; setup continues either way.
        boolean isFaceppInitOk = faceDetecter.init(this, "YOUR_FACEPP_API_KEY");
        if (!isFaceppInitOk) {
            LogUtil.e(mTag, "FACEPP_API_KEY_DETECT 不可用");
        }
        faceDetecter.setTrackingMode(true);

        mSurfaceView.setKeepScreenOn(true);
        previewHolder = mSurfaceView.getHolder();
        previewHolder.setFormat(PixelFormat.TRANSPARENT);
        previewHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // The callback opens and configures the camera, so nothing camera-related starts until the
        // surface exists.
        previewHolder.addCallback(new MySurfaceHolderCallback());

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Light updates arrive only while the activity is in the foreground; onPause unregisters
        // them.
        sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseCamera();
        // Releasing on the detection thread makes it run after any frame already queued there.
        // post returns false once that looper has quit, which the capture path does, and the
        // release then happens here on the main thread.
        final Runnable releaseDetecter = new Runnable() {
            @Override
            public void run() {
                faceDetecter.release(SkinTestActivity.this);
                faceDetectThread.quit();
            }
        };
        if (!faceDetectHandler.post(releaseDetecter)) {
            faceDetecter.release(this);
        }
    }

    @Override
    public void onSensorChanged(final SensorEvent sensorEvent) {
        // For TYPE_LIGHT, values[0] is the illuminance in lux. The hint shows the sensor details
        // plus the level as a share of the maximum range; for example, 250 lux with a 10000
        // maximum gives 2.5%.
        lightLevel = sensorEvent.values[0];
        final StringBuilder sb = new StringBuilder();
        sb.append(sensorInfo.toString());
        sb.append("\n光的强度为：" + lightLevel);
        sb.append("\n光的强度比率为：" + (lightLevel / lightSensor.getMaximumRange() * 100) + "%");
        mTvHint.setText(sb.toString());
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @OnClick({R.id.tv_cancel})
    void onCancelClick(View v) {
        // The view injector wires the cancel button to this method; it records an analytics event
        // before closing.
        switch (v.getId()) {
            case R.id.tv_cancel:
                com.dorvano.cefubao.util.UmengUtil.onEvent(mContext, "skintest_canceltest");
                finish();
                break;
        }
    }


    /**
     * Nulling camera makes repeated calls (from surfaceDestroyed, onDestroy and pictureCallback)
     * no-ops. The method is synchronized with restartFrameDetection, so a reinstall cannot act on
     * a camera that is being released.
     */
    final synchronized void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Installs a fresh one-shot frame callback so the next preview frame is analysed. It does
     * nothing once the camera is released or the activity is finishing, which ends the detection
     * loop.
     */
    final synchronized void restartFrameDetection() {
        if (camera != null && !isFinishing()) {
            camera.setPreviewCallback(new MyCameraPreviewCallback());
        }
    }

    /**
     * 获取照片并跳转
     */
    Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(final byte[] data, Camera camera) {
            ToastUtil.showDebug(mContext, "拍照成功，开始准备处理");
            CommonUtils.vibrate(mContext, 100L);
            // Releases the camera first. Unless the activity is already closing, the JPEG bytes
            // and the current lightLevel then go to the analysis screen.
            releaseCamera();
            if (!isFinishing()) {
                Router.startSkinAnalysis(mContext, data, lightLevel);
                finish();
            }
        }
    };

    /**
     * 自动对焦成功后拍照
     */
    Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean b, Camera camera) {
            ToastUtil.showDebug(mContext, "对焦成功，开始拍照");
            // The focus result b is ignored, so a picture is taken whether or not focus succeeded.
            SkinTestActivity.this.camera.takePicture(null, null, pictureCallback);
        }
    };

    /**
     * 人脸检测回调
     */
    class MyCameraPreviewCallback implements Camera.PreviewCallback {

        private MyCameraPreviewCallback() {
        }

        @Override
        public void onPreviewFrame(final byte[] bytes, Camera camera) {
            // Removing the callback first keeps at most one frame in flight. The posted runnable
            // either re-arms detection through restartFrameDetection or ends the loop by taking a
            // picture.
            SkinTestActivity.this.camera.setPreviewCallback(null);
            faceDetectHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {

                        /**************************** 环境光线强度判断 **********************/
                        if (hasLightSensor) {
                            if (lightLevel < 5) {
                                // 过暗
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mIvBrightness1.setVisibility(View.GONE);
                                        mIvBrightness2.setVisibility(View.VISIBLE);
                                        mIvBrightness3.setVisibility(View.GONE);
                                        isNormalLight = false;
                                    }
                                });
                            } else if (lightLevel > 1800) {
                                // 过亮
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mIvBrightness1.setVisibility(View.GONE);
                                        mIvBrightness2.setVisibility(View.GONE);
                                        mIvBrightness3.setVisibility(View.VISIBLE);
                                        isNormalLight = false;
                                    }
                                });
                            } else {
                                // 光线正常
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mIvBrightness1.setVisibility(View.VISIBLE);
                                        mIvBrightness2.setVisibility(View.GONE);
                                        mIvBrightness3.setVisibility(View.GONE);
                                        isNormalLight = true;
                                    }
                                });
                            }
                        } else {
                            // Without a sensor all three icons stay hidden and isNormalLight keeps
                            // its current value.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mIvBrightness1.setVisibility(View.GONE);
                                    mIvBrightness2.setVisibility(View.GONE);
                                    mIvBrightness3.setVisibility(View.GONE);
                                }
                            });
                        }

                        /**************************** 人脸检测 ****************************/
                        byte[] data = new byte[previewWidth * previewHeight];

                        // 将预览帧的亮度数据旋转为竖屏
                        int index = 0;
                        // Both branches transpose the frame so each column becomes a row: output
                        // index i*previewHeight+j holds the source pixel at column i, row j. With
                        // a 4x3 preview, the rear case writes bytes 0, 4, 8 first (column 0 top to
                        // bottom); the front case walks both axes backwards and writes bytes 11,
                        // 7, 3 first.
                        switch (cameraId) {
                            case 0:
                                // 后置摄像头
                                for (int i = 0; i <= previewWidth - 1; i++) {
                                    for (int j = 0; j <= previewHeight - 1; j++) {
                                        data[index++] = bytes[j * previewWidth + i];
                                    }
                                }
                                break;
                            case 1:
                                // 前置摄像头，反向旋转
                                for (int i = previewWidth - 1; i >= 0; i--) {
                                    for (int j = previewHeight - 1; j >= 0; j--) {
                                        data[index++] = bytes[j * previewWidth + i];
                                    }
                                }
                                break;
                        }

                        // After transposing, the image is previewHeight wide and previewWidth
                        // tall, hence the swapped arguments.
                        final FaceDetecter.Face[] faces = faceDetecter.findFaces(data, previewHeight, previewWidth);
                        if (faces != null && faces.length > 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The mask draws every detected face, but only the first face
                                    // drives the capture decision.
                                    mFaceMask.setFaceInfo(faces);
                                }
                            });
                            FaceDetecter.Face face = faces[0];
                            ToastUtil.showDebug(mContext, "face.left:" + face.left + "\nface.right:" + face.right + "\nface.top:"
                                    + face.top + "\nface.bottom:" + face.bottom + "\nface宽度占比:" + (face.right - face.left)
                                    + "\nface高度占比:" + (face.bottom - face.top));

                            // 判断是否取样成功: a large face in normal light
                            if (face.right - face.left > 0.5 && isNormalLight) {
                                // Quitting the detection looper drops any later posts, so no
                                // further frames are processed after this runnable.
                                faceDetectThread.quit();
                                CommonUtils.vibrate(mContext, 100L);
                                ToastUtil.showDebug(mContext, "取样成功，开始对焦");
                                // autoFocus gets no callback; this thread waits 1500 ms instead
                                // and then takes the picture regardless of the focus outcome.
                                SkinTestActivity.this.camera.autoFocus(null);
                                Thread.sleep(1500);
                                ToastUtil.showDebug(mContext, "对焦成功超时，强行开始拍照");
                                SkinTestActivity.this.camera.takePicture(null, null, pictureCallback);
                            } else {
                                restartFrameDetection();
                            }
                        } else {
                            restartFrameDetection();
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                        restartFrameDetection();
                    }
                }
            });
        }
    }

    private class MySurfaceHolderCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            try {
                // If opening fails the screen closes and camera stays null, so a later
                // surfaceChanged only lands in its catch.
                camera = Camera.open(cameraId);
            } catch (RuntimeException exception) {
                finish();
            } catch (Exception exception) {
                finish();
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            try {
                // This runs on every surface change. Any error, including a null camera after a
                // failed open, is only logged, and the preview then does not start.
                cameraParameters = camera.getParameters();
                previewSize = CamParaUtil.getInstance().
                        getPreviewSize(cameraParameters.getSupportedPreviewSizes());
                pictureSize = CamParaUtil.getInstance().
                        getPictureSize(cameraParameters.getSupportedPictureSizes());
                previewWidth = previewSize.width;
                previewHeight = previewSize.height;

                // 预览竖屏显示，按预览宽高比和屏幕宽度计算SurfaceView高度
                int surfaceViewHeight = (int) ((previewWidth * 1.0f / previewHeight) * CommonUtils.getScreenWidth());
                // The current params are copied into RelativeLayout params, keeping width and
                // margins while only the height is replaced.
                ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(mSurfaceView.getLayoutParams());
                RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(lp);
                rlp.height = surfaceViewHeight;
                mSurfaceView.setLayoutParams(rlp);

                cameraParameters.setPictureFormat(ImageFormat.JPEG);
                cameraParameters.setPictureSize(pictureSize.width, pictureSize.height);
                cameraParameters.setPreviewSize(previewSize.width, previewSize.height);

                // 设置连续对焦
                List<String> focusModes = cameraParameters.getSupportedFocusModes();
                // Continuous-video focus is set only when supported; otherwise the camera's
                // default focus mode stays.
                if (focusModes.contains("continuous-video")) {
                    cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                }

                // Orientation, parameters, display surface and the first frame callback are all
                // set before startPreview, so the first frames already feed detection.
                camera.setDisplayOrientation(90);
                camera.setParameters(cameraParameters);
                camera.setPreviewDisplay(surfaceHolder);
                camera.setPreviewCallback(new MyCameraPreviewCallback());
                camera.startPreview();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            // onDestroy calls releaseCamera again, and its null check makes the second call a
            // no-op.
            releaseCamera();
        }
    }
}
