/*
 * Runs a camera skin test. Preview frames go to a face detector on a background thread, the
 * detected faces are drawn over the preview, and a photo is taken once the first face is wide
 * enough. The photo is scaled, rotated and saved under a face directory in external storage, and
 * its path goes to the result screen before the activity finishes. The camera is opened in
 * onResume and released in onPause or after the picture is taken, while light-sensor readings are
 * shown as hint text. The preview callback is switched off while a frame is analysed and switched
 * back on afterwards, so a new frame arrives only after the previous one has been handled.
 */
package com.dorvano.cefubao.activity.skin;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.hardware.Camera.PreviewCallback;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.util.CommonUtils;
import com.dorvano.cefubao.util.DirectoryUtils;
import com.dorvano.cefubao.util.ImageUtil;
import com.dorvano.cefubao.util.LogUtil;
import com.dorvano.cefubao.util.Router;
import com.dorvano.cefubao.util.ToastUtil;
import com.faceplusplus.api.FaceDetecter;
import com.faceplusplus.api.FaceDetecter.Face;
import com.mideto.skintest.facedetect.FaceMask;

import java.io.File;
import java.io.IOException;

public class SkinActivity extends BaseActivity implements SurfaceHolder.Callback, PreviewCallback, SensorEventListener {
	private static int screenWidth = CommonUtils.getScreenWidth();
	private static int screenHeight = CommonUtils.getScreenHeight();

	@InjectView(R.id.surfaceview)
	SurfaceView mSurfaceView;
	@InjectView(R.id.facemask)
	FaceMask mFaceMask;
	@InjectView(R.id.iv_face_hint)
	ImageView mIvFaceHint;
	@InjectView(R.id.tv_hint)
	TextView mTvHint;

	/**
	 * Requested preview size; onPreviewFrame reads the first width times height bytes of each
	 * frame as luma, e.g. 320 times 240 gives 76800 bytes.
	 */
	private int width = 320;
	private int height = 240;

	private FaceDetecter facedetecter;
	private Camera mCamera;

	private HandlerThread mHandlerThread;
	private Handler mDetectHandler;
	private SensorManager mSensorManager;
	private Sensor mSensor;
	/**
	 * Holds a fixed description of the light sensor, built once in onCreate; it stays null when
	 * the device has no light sensor.
	 */
	private StringBuilder builder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_skin);
		ButterKnife.inject(this);
		setTitle(R.string.title_activity_skin);
		showActionBar(false);

		// Detection runs on this thread's looper, which keeps face finding off the UI thread.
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

		// 获取传感器管理者，经由它获取传感器
		mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);// 光线传感器
		if (mSensor != null) {
			// The sensor's fixed properties are gathered once, so each reading only adds the
			// current light values.
			builder = new StringBuilder();
			builder.append("\n最大取值范围" + mSensor.getMaximumRange());
			builder.append("\n设备名称" + mSensor.getName());
			builder.append("\n功率" + mSensor.getPower());
			builder.append("\n精度" + mSensor.getResolution());
			builder.append("\n传感器类型" + mSensor.getType());
			builder.append("\n设备版本号" + mSensor.getVersion());
		} else {
			ToastUtil.show(mContext, "该设备没有光线传感器");
		}

	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	@Override
	protected void onResume() {
		super.onResume();
		// Opens camera id 0 on every resume; onPause releases it, so each resume and pause pair
		// owns one camera instance.
		mCamera = Camera.open(0);
		Camera.Parameters para = mCamera.getParameters();
		para.setPreviewSize(width, height);
		para.setAutoExposureLock(false);// 不锁定自动曝光
		para.setPictureFormat(ImageFormat.JPEG);
		mCamera.setParameters(para);
		// When the surface is still valid, no new surfaceChanged call will arrive, so it is made
		// here to attach the camera and start the preview.
		if (mSurfaceView.getHolder().getSurface() != null && mSurfaceView.getHolder().getSurface().isValid()) {
			surfaceChanged(mSurfaceView.getHolder(), 0, 0, 0);
		}
		// 注册监听函数
		mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 解绑监听器
		mSensorManager.unregisterListener(this);
		// The preview callback is cleared before release so no further frames reach
		// onPreviewFrame.
		if (mCamera != null) {
			mCamera.setPreviewCallback(null);
			mCamera.stopPreview();
			mCamera.release();
			// Nulling the field lets the detection worker and its UI runnable see that the camera
			// is gone.
			mCamera = null;
		}
	}

	@Override
	protected void onDestroy() {
		LogUtil.i("onDestroy");
		super.onDestroy();
		facedetecter.release(this);
		// Quitting stops the detection looper, and anything posted after that is dropped.
		mHandlerThread.quit();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		try {
			// Attaches the preview to the holder; the size arguments are ignored, since the
			// preview size was set in onResume.
			mCamera.setPreviewDisplay(holder);
		} catch (IOException e) {
			e.printStackTrace();
		}
		mCamera.setDisplayOrientation(90);// 将摄像头顺时针旋转90° 这样显示正的frame
		mCamera.startPreview();
		// The callback is registered after startPreview, and from then on onPreviewFrame drives
		// detection.
		mCamera.setPreviewCallback(this);
	}

	/**
	 * surface销毁
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	/**
	 * 预览数据回调
	 */
	@Override
	public void onPreviewFrame(final byte[] data, Camera camera) {
		// Unregistering here means no more frames arrive until the worker registers again, so
		// detection work does not pile up.
		mCamera.setPreviewCallback(null);

		mDetectHandler.post(new Runnable() {

			@Override
			public void run() {
				// The loop copies luma column by column, turning a width by height frame into
				// height by width: with 320 and 240, pixel (x, y) lands at index x*240 + y, so the
				// detector gets a 240-wide, 320-high image.
				byte[] ori = new byte[width * height];
				int index = 0;
				// 取出YUV中的Y分量并转置，只用Y来识别人脸
				for (int x = 0; x <= width - 1; x++)
					for (int y = 0; y <= height - 1; y++)
						ori[index++] = data[y * width + x];

				final Face[] faceinfo = facedetecter.findFaces(ori, height, width);

				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The mask is updated on every analysed frame, including frames where no
						// face was found.
						mFaceMask.setFaceInfo(faceinfo);
						if (mCamera != null && faceinfo != null && faceinfo.length > 0) {
							Face face = faceinfo[0];
							Camera.Parameters para = mCamera.getParameters();
							int exposureCompensation = para.getExposureCompensation();
							LogUtil.e("Camera.Parameters", "\nexposureCompensation:" + exposureCompensation);
							// Only the first face is checked. When it qualifies, the detection
							// thread is stopped so later frames are no longer analysed, and
							// autofocus then runs, with its callback taking the picture.
							if (face.right - face.left > 0.6) {// 人脸宽度超过画面宽度的60%时拍照
								mHandlerThread.quit();
								mIvFaceHint.setImageResource(R.drawable.ic_skin_test_face);
								CommonUtils.Vibrate(mContext, 100);
								mCamera.autoFocus(autoFocusCallback);
							}
						}
					}
				});

				// Registers for the next frame unless onPause or the picture callback has already
				// released the camera.
				if (mCamera != null) {
					mCamera.setPreviewCallback(SkinActivity.this);
				}
			}
		});
	}

	/**
	 * 自动聚焦后拍照
	 */
	Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
		@Override
		public void onAutoFocus(boolean b, Camera camera) {
			// The picture is taken whether focusing succeeded or not.
			mCamera.takePicture(null, null, pictureCallback);
		}
	};

	/*
	 * 得到图片后
	 */
	Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {

		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
			CommonUtils.Vibrate(mContext, 100);
			showLoading(true);
			// The camera is released before the image work starts, and the field is nulled for the
			// checks elsewhere.
			if (mCamera != null) {
				mCamera.setPreviewCallback(null);
				mCamera.stopPreview();
				mCamera.release();
				mCamera = null;
			}
			try {
				Bitmap b = ImageUtil.byte2bitmap(data);

				// 宽度不足1000时拉伸图片
				if (b.getWidth() < 1000) {
					b = Bitmap.createScaledBitmap(b, 1000, b.getHeight() * 1600 / b.getWidth(), true);
				}

				Matrix m = new Matrix();
				// Rotates 90 degrees about the centre, matching the preview's display orientation;
				// createBitmap with this matrix returns a bitmap with width and height swapped.
				m.setRotate(90, ((float) b.getWidth() / 2), ((float) b.getHeight() / 2));
				b = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true);

				// 保存到 /face/origin_[时间戳].jpg
				File testResultDir = DirectoryUtils.getExternalStorageRoot(mContext);
				String partName = "face";
				String partPath = testResultDir.getPath() + "/" + partName;
				File fileDir = new File(partPath);
				CommonUtils.deleteFile(fileDir);
				String fileName = fileDir.getPath() + "/" + "origin_" + System.currentTimeMillis() + ".jpg";
				LogUtil.i("test skin origin file:" + fileName);
				ImageUtil.saveBitmap(b, fileName);

				showLoading(false);
				startResult(fileName);
			} catch (Exception e) {
				e.printStackTrace();
				showLoading(false);
				finish();
			}
		}
	};

	private void startResult(String filePath) {
		Router.openSkinResult(mContext, filePath);
		finish();
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// Shows the raw lux value and its share of the sensor's maximum range: a reading of 500
		// with a maximum of 10000 shows as 5.0%.
		mTvHint.setText(builder.toString() + "\n光的强度为：" + event.values[0] + "\n光的强度比率为：" + (event.values[0] / mSensor.getMaximumRange() * 100) + "%");
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
