package com.dorvano.cefubao.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Pictures to and from bytes (camera data, uploads).
 */
public class ImageUtil {

	public static Bitmap byte2bitmap(byte[] data) {
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	/** The bitmap as JPEG bytes. */
	public static byte[] bitmap2byte(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		return out.toByteArray();
	}

	public static void saveBitmap(Bitmap bitmap, String path) throws IOException {
		ImageUtils.saveBitmap(path, bitmap);
	}
}
