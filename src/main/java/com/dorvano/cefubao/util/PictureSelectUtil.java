/*
 * Offers a bottom-sheet dialog for taking a photo or picking one from the gallery, and decodes the
 * result afterwards. The camera is told to write to a fixed temp.jpg in the public Downloads
 * folder under request code 14; the gallery is opened under request code 15. The calling
 * Activity's onActivityResult must match these codes and call onActivityResultCareme or
 * onActivityResultImage to get a Bitmap. The Context passed in must be an Activity, because it is
 * cast to one in order to start activities and read the display.
 */
package com.dorvano.cefubao.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.dorvano.cefubao.R;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

/**
 * 图片选取(相机/相册)
 */
public class PictureSelectUtil {

	private static final String TAG = "PictureSelectUtil";

	/** 图片类型：相机 */
	public static final int TYPE_PICTURE_CAREMA = 14;
	/** 图片类型：相册 */
	public static final int TYPE_PICTURE_MEDIA = 15;
	/**
	 * Holds only the most recently shown dialog; each showDialog call replaces it, and hideDialog
	 * and the button listeners dismiss whatever it holds when they run.
	 */
	private static Dialog mDialog;
	
	/**
	 * 显示选择框
	 */
	public static void showDialog(final Context dialogContext) {
		View mView = LayoutInflater.from(dialogContext).inflate(R.layout.dialog_picture_select, null);
		Button btCarema = (Button) mView.findViewById(R.id.btn_take_photo);//相机
		Button btMedia = (Button) mView.findViewById(R.id.btn_pick_photo);//相册
		Button btCancel = (Button) mView.findViewById(R.id.btn_cancel);//取消
		
		btCarema.setOnClickListener(new View.OnClickListener() {//相机
			@Override
			public void onClick(View v) {
				camera(dialogContext);
				// The listener reads mDialog at click time; by then it has been assigned below,
				// before show().
				mDialog.dismiss();
			}
		});

		btMedia.setOnClickListener(new View.OnClickListener() {//相册
			@Override
			public void onClick(View v) {
				image(dialogContext);
				mDialog.dismiss();
			}
		});

		btCancel.setOnClickListener(new View.OnClickListener() {//取消
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
			}
		});
		mDialog = new Dialog(dialogContext, R.style.MyDialogTheme);
		mDialog.setContentView(mView);
		Window dialogWindow = mDialog.getWindow();
		WindowManager.LayoutParams mLayoutParams = dialogWindow.getAttributes();
		// A Context that is not an Activity makes this cast throw ClassCastException.
		Display d = ((Activity) dialogContext).getWindowManager().getDefaultDisplay(); // 获取屏幕宽度
		// Stretches the dialog to the full display width so that it spans the bottom of the
		// screen.
		mLayoutParams.width = d.getWidth() * 1; // 宽度
		dialogWindow.setAttributes(mLayoutParams);
		dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		dialogWindow.setWindowAnimations(R.style.AnimBottom);
		mDialog.show();
	}

	/**
	 * 隐藏选择框
	 */
	public static void hideDialog() {
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
	}

	/**
	 * 相机
	 */
	public static void camera(Context context) {
		Intent mIntent = new Intent();
		mIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
		// Every capture targets the same path, so a new photo overwrites the previous temp.jpg.
		mIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(getDefaultPicturePath())));
		try {
			((Activity) context).startActivityForResult(mIntent, TYPE_PICTURE_CAREMA);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
			ToastUtil.show(context, "相机初始化失败");
		}
	}

	/**
	 * 相册
	 */
	@SuppressLint("InlinedApi")
	public static void image(Context context) {
		Intent mIntent = new Intent();
		// Below API 19 the generic content picker is used; from 19 on, the document picker is
		// used.
		if (Build.VERSION.SDK_INT < 19) {
			mIntent.setAction(Intent.ACTION_GET_CONTENT);
		} else {
			mIntent.setAction(Intent.ACTION_OPEN_DOCUMENT);
		}
		mIntent.setType("image/*");
		mIntent.addCategory(Intent.CATEGORY_OPENABLE);
		try {
			((Activity) context).startActivityForResult(mIntent, TYPE_PICTURE_MEDIA);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
			ToastUtil.show(context, "请先安装一个图片浏览器");
		}
	}

	/**
	 * 拍照返回路径
	 * @return
	 */
	public static String onActivityResultCaremePath(Intent mIntent) {
		// The intent is ignored; the result is always the fixed path the camera was told to write
		// to.
		Log.i(TAG, "图片文件路径:" + getDefaultPicturePath());
		return getDefaultPicturePath();
	}
	
	/**
	 * 相机拍照回调
	 * @param mIntent
	 * @return
	 */
	public static Bitmap onActivityResultCareme(Intent mIntent) {
		String path = onActivityResultCaremePath(mIntent);
		return path2Bitmap(path);
	}
	
	/**
	 * 相册图片回调
	 */
	public static Bitmap onActivityResultImage(Context context, Intent data) {
		Bitmap mBitmap = null;
		if (data != null) {
			Uri selectedImage = data.getData();
			try {
				String path = FileUtil.getPath(context, selectedImage);
				// Any exception from resolving the path or decoding is caught, leaving the result
				// null; a null data intent also gives null.
				mBitmap = BitmapFactory.decodeFile(path, BitmapUtil.getOptions(path, 640000));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return mBitmap;
	}
	
	/**
	 * 相册图片回调
	 */
	public static String onActivityResultImagePath(Context context, Intent data) {
		String path = null;
		if (data != null) {
			Uri selectedImage = data.getData();
			// A null data intent returns null without resolving anything.
			path  = FileUtil.getPath(context, selectedImage);
			Log.i(TAG, "图片文件路径:" + path);
		}
		return path;
	}

	/**
	 * 获取文件路径
	 */
	private static String getPicturePath() {
		String directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/";
		// The file name is built from the current date and time down to the second, with a .jpg
		// suffix.
		String fileName = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
		return directory + fileName;
	}

	/**
	 * 获取默认文件路径
	 */
	private static String getDefaultPicturePath() {
		String directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/";
		String fileName = "temp.jpg";
		return directory + fileName;
	}

	/**
	 * 图片路径转Bitmap
	 */
	public static Bitmap path2Bitmap(String path) {
		// BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded.
		return BitmapFactory.decodeFile(path, BitmapUtil.getOptions(path, 640000));
	}

}
