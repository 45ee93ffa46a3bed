/*
 * Shows a full-screen camera preview and runs a CaptureActivityHandler built for the part in
 * mPart, then passes a captured bitmap to a confirmation screen. The camera opens only when the
 * activity is resumed and the preview surface exists. onResume opens it at once if hasSurface is
 * already true; otherwise surfaceCreated opens it. onPause stops the handler and closes the
 * driver. handleTestResult saves a bitmap and starts the confirmation screen for a result. When
 * that screen returns OK, its scores and files are packed into a TestResultBean and returned to
 * this activity's caller.
 */
package com.dorvano.cefubao.activity.skin.capture;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.skin.TestResultConfirmActivity;
import com.dorvano.cefubao.bean.entity.TestResultBean;
import com.dorvano.cefubao.util.CommonUtils;
import com.dorvano.cefubao.util.DirectoryUtils;
import com.dorvano.cefubao.util.ImageUtils;
import com.dorvano.cefubao.util.LogUtil;
import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;

import java.io.File;
import java.io.IOException;

public class CaptureActivity extends ActionBarActivity implements
		SurfaceHolder.Callback {

	public static final String INTENT_PART = "intent_part";
	public static final String INTENT_TEST_RESULT = "intent_test_result";
	public static final int REQUEST_CONFIRM_RESULT = 1;

	@InjectView(R.id.preview_view)
	SurfaceView mPreviewView;

	@InjectView(R.id.iv_seek_bg)
	ImageView mSeekBg;
	private CameraManager cameraManager;
	private CaptureActivityHandler handler;
	/**
	 * True from surfaceCreated until surfaceDestroyed; onResume uses it to decide whether to open
	 * the camera itself or wait for the callback.
	 */
	private boolean hasSurface;

	@InjectExtra(INTENT_PART)
	String mPart;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.activity_capture);
		ButterKnife.inject(this);
		Dart.inject(this);

		int screenWidth = getResources().getDisplayMetrics().widthPixels;
		// The overlay is square and takes 256/320 of the screen width; a 1080 px wide screen gives
		// 864 x 864.
		int size = (int) (screenWidth * 256f / 320f);
		ViewGroup.LayoutParams layoutParams = mSeekBg.getLayoutParams();
		layoutParams.height = size;
		layoutParams.width = size;
		mSeekBg.setLayoutParams(layoutParams);

		hasSurface = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A fresh manager is made on each resume because onPause closed the driver of the previous
		// one.
		cameraManager = new CameraManager(getApplication());

		SurfaceHolder surfaceHolder = mPreviewView.getHolder();
		if (hasSurface) {
			// The activity was paused but not stopped, so the surface still
			// exists. Therefore
			// surfaceCreated() won't be called, so init the camera here.
			initCamera(surfaceHolder);
		} else {
			// Install the callback and wait for surfaceCreated() to init the
			// camera.
			surfaceHolder.addCallback(this);
		}

	}

	@Override
	protected void onPause() {

		// Nulling the handler lets initCamera build a new one on the next resume.
		if (handler != null) {
			handler.quitSynchronously();
			handler = null;
		}
		cameraManager.closeDriver();
		// Without a surface, the callback added in onResume is still pending; removing it stops a
		// late surfaceCreated from opening the camera while paused.
		if (!hasSurface) {
			SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
			SurfaceHolder surfaceHolder = surfaceView.getHolder();
			surfaceHolder.removeCallback(this);
		}
		super.onPause();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;
		switch (keyCode) {
		// Focus and camera keys are consumed with no action, and volume keys switch the torch
		// instead of the volume; only other keys reach the default handling.
		case KeyEvent.KEYCODE_FOCUS:
		case KeyEvent.KEYCODE_CAMERA:
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			cameraManager.setTorch(false);
			break;
		case KeyEvent.KEYCODE_VOLUME_UP:
			cameraManager.setTorch(true);
			break;
		default:
			ret = super.onKeyDown(keyCode, event);
			break;
		}
		return ret;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (holder == null) {
			LogUtil
					.e("*** WARNING *** surfaceCreated() gave us a null surface!");
		}
		// Guards against a repeated callback opening the camera twice.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than OK, including a cancelled confirmation, leaves this screen open.
		if (resultCode != RESULT_OK) {
			return;
		}
		switch (requestCode) {
		case REQUEST_CONFIRM_RESULT:
			// The bean is built from mPart and the extras returned by the confirmation screen,
			// then sent back under INTENT_TEST_RESULT as this activity's own OK result.
			TestResultBean testResult = new TestResultBean(mPart);
			String takeFile = data.getStringExtra("take_file");
			float[] resultScore = data.getFloatArrayExtra("result_score");
			String[] resultFile = data.getStringArrayExtra("result_file");
			String imageBeforeProcess = data
					.getStringExtra("image_before_process");
			testResult.setScore(resultScore);
			testResult.setPhotoFile(takeFile);
			testResult.setResultFiles(resultFile);
			testResult.setImageBeforeProcess(imageBeforeProcess);

			Intent resultIntent = new Intent();
			resultIntent.putExtra(INTENT_TEST_RESULT, testResult);
			setResult(RESULT_OK, resultIntent);
			finish();
			break;

		default:
			break;
		}

	}

	private void initCamera(SurfaceHolder surfaceHolder) {
		if (surfaceHolder == null) {
			throw new IllegalStateException("No SurfaceHolder provided");
		}
		// Skipping a second open covers a surface callback that arrives after onResume has already
		// opened the camera.
		if (cameraManager.isOpen()) {
			LogUtil
					.w("initCamera() while already open -- late SurfaceView callback?");
			return;
		}
		try {
			cameraManager.openDriver(surfaceHolder);
			// An existing handler is kept, so a repeated open does not start a second one.
			if (handler == null) {
				handler = new CaptureActivityHandler(this, mPart, cameraManager);
			}
		} catch (RuntimeException re) {
			LogUtil.printStackTrace(re);
			displayFrameworkBugMessageAndExit();
		} catch (IOException ioe) {
			LogUtil.printStackTrace(ioe);
			finish();
		}
	}

	private void displayFrameworkBugMessageAndExit() {
		finish();
	}

	public void restartPreviewAfterDelay(long delayMS) {
		if (handler != null) {
			// Once onPause has cleared the handler, this does nothing.
			handler.sendEmptyMessageDelayed(R.id.restart_preview, delayMS);
		}
	}

	public CameraManager getCameraManager() {
		return cameraManager;
	}

	public CaptureActivityHandler getHandler() {
		return handler;
	}

	public void handleTestResult(Bitmap bitmap, String intentPart) {
		File cacheDir = DirectoryUtils.getTestCacheImageDir(this);
		// Each part gets its own folder, named by the MD5 of intentPart, and that folder goes to
		// deleteFile before saving, so earlier captures for the part are removed.
		String partDir = CommonUtils.md5(intentPart);

		String savePath = cacheDir.getPath() + "/" + partDir;
		
		File dir = new File(savePath);
		
		CommonUtils.deleteFile(dir);
		
		// The millisecond timestamp makes a name such as origin_<millis>.jpg.
		String takeFileName = dir.getPath() + "/" + "origin_"
				+ System.currentTimeMillis() + ".jpg";

		LogUtil.i("test skin origin file:" + takeFileName);
		try {
			ImageUtils.saveBitmap(takeFileName, bitmap);
			CommonUtils.Vibrate(this, 300);

			Intent intent = new Intent(this, TestResultConfirmActivity.class);
			intent.putExtra("take_file", takeFileName);
			intent.putExtra(INTENT_PART, intentPart);
			startActivityForResult(intent, REQUEST_CONFIRM_RESULT);
		} catch (IOException e) {
			LogUtil.printStackTrace(e);
			restartPreviewAfterDelay(100);
		}

	}

	@OnClick(R.id.iv_cancel)
	public void onCancelClick() {
		finish();
	}

}
