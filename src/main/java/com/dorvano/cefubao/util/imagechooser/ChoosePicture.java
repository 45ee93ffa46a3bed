/*
 * Starts ImageChooser for a result and hands the chosen paths to a listener. chooseSinglePicture
 * or chooseMultiPicture launches the chooser with a maximum count and optional preselected paths
 * under a fixed request code. The host activity or fragment must then pass its own
 * onActivityResult arguments to this object's onActivityResult. That method matches the code and,
 * on success, reads the path list back from the result intent.
 */
package com.dorvano.cefubao.util.imagechooser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

public class ChoosePicture {
	private static final int REQUEST_CHOOSE_PICTURE = 0x1102;

	private ChoosePictureListener mChoosePictureListener;

	public ChoosePicture(ChoosePictureListener choosePictureListener) {
		mChoosePictureListener = choosePictureListener;
	}

	/**
	 * A maxCount of 1 makes the grid return as soon as one image is tapped; larger values let the
	 * user toggle up to that many. A null selectedFiles is left out of the intent.
	 */
	private Intent getChoosePictureIntent(Context c, int maxCount, ArrayList<String> selectedFiles) {
		Intent intent = new Intent(c, ImageChooser.class);
		intent.putExtra(ImageChooser.INTENT_MAX_SELECTED_COUNT, maxCount);
		if (selectedFiles != null) {
			intent.putExtra(ImageChooser.INTENT_SELECTED_FILES, selectedFiles);
		}

		return intent;
	}

	/**
	 * 选择多张图片
	 * 
	 * @param activity
	 * @param maxCount
	 *            最多选择张数
	 * @param selectedFiles
	 *            传入已选中的图片
	 */
	public void chooseMultiPicture(Activity activity, int maxCount, ArrayList<String> selectedFiles) {
		Intent intent = getChoosePictureIntent(activity, maxCount, selectedFiles);
		activity.startActivityForResult(intent, REQUEST_CHOOSE_PICTURE);
	}

	/**
	 * 选择一张图片
	 * 
	 * @param activity
	 */
	public void chooseSinglePicture(Activity activity) {
		Intent intent = getChoosePictureIntent(activity, 1, null);
		activity.startActivityForResult(intent, REQUEST_CHOOSE_PICTURE);
	}

	/**
	 * 选择一张图片
	 * 
	 * @param fragment
	 */
	public void chooseSinglePicture(Fragment fragment) {
		// The result arrives in the fragment's onActivityResult, so the fragment must forward it
		// to this object.
		Intent intent = getChoosePictureIntent(fragment.getActivity(), 1, null);
		fragment.startActivityForResult(intent, REQUEST_CHOOSE_PICTURE);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case REQUEST_CHOOSE_PICTURE:
			// A cancelled result or a missing listener ends here without any callback.
			if (mChoosePictureListener != null && resultCode == Activity.RESULT_OK) {
				ArrayList<String> filesPath = data.getStringArrayListExtra(ImageChooser.INTENT_SELECTED_FILES);
				mChoosePictureListener.onChoosePictureSuccess(filesPath);
			}
			break;
		default:
			break;
		}
	}

	public interface ChoosePictureListener {

		public void onChoosePictureSuccess(ArrayList<String> filesPath);

		public void onChoosePictureError();

	}
}
