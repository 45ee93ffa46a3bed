package com.dorvano.cefubao.util;

import android.content.Context;

import java.io.File;

/**
 * Folders for the app's pictures: the external cache (temporary copies, cleared by the settings
 * screen) and the external files root (skin test photos).
 */
public class DirectoryUtils {

	/** The app's external files folder, or its internal one when no external storage is there. */
	public static File getExternalStorageRoot(Context context) {
		File dir = context.getExternalFilesDir(null);
		if (dir == null) {
			dir = context.getFilesDir();
		}
		dir.mkdirs();
		return dir;
	}

	/** The app's external cache folder, or its internal one when no external storage is there. */
	public static String getExternalCachePath(Context context) {
		File dir = context.getExternalCacheDir();
		if (dir == null) {
			dir = context.getCacheDir();
		}
		dir.mkdirs();
		return dir.getPath();
	}

	/** The path of a picture named name in the cache's image folder (the folder is created). */
	public static String getExternalCacheImage(Context context, String name) {
		File dir = new File(getExternalCachePath(context), "image");
		dir.mkdirs();
		return new File(dir, name).getPath();
	}

	/** The cache folder of the skin test's photos (created). */
	public static File getTestCacheImageDir(Context context) {
		File dir = new File(getExternalCachePath(context), "test");
		dir.mkdirs();
		return dir;
	}
}
