package com.dorvano.cefubao.util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Placeholders for pictures still loading, and decoding options that bound a picture's size.
 */
public class BitmapUtil {

	/** A plain light-grey drawable of the given size in pixels, shown while a picture loads. */
	public static Drawable getBitmap(Context context, int width, int height) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setColor(0xFFE8E8E8);
		drawable.setSize(width, height);
		return drawable;
	}

	/**
	 * Options that decode the picture at path with at most maxPixels pixels, by halving its sides
	 * (inSampleSize 1, 2, 4 ...) until it fits.
	 */
	public static BitmapFactory.Options getOptions(String path, int maxPixels) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		while ((long) (options.outWidth / sample) * (options.outHeight / sample) > maxPixels) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return options;
	}
}
