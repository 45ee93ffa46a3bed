package com.dorvano.cefubao.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dorvano.cefubao.R;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * 基于 Picasso 的图片加载工具类
 */
public class PicassoUtil {
	/**
	 * 
	 * @param mContext
	 *            上下文
	 * @param url
	 *            网络资源
	 * @param imageView
	 *            图片
	 */
	public static void display(Context mContext, String url, ImageView imageView) {
		display(mContext, url, imageView, R.drawable.ic_launcher);
	}

	/**
	 * 
	 * @param mContext
	 *            上下文
	 * @param url
	 *            网络资源
	 * @param imageView
	 *            图片
	 * @param defaultImageID
	 *            默认图片（当前未使用）
	 */
	public static void display(Context mContext, String url,
			ImageView imageView, int defaultImageID) {
		// A null or empty url returns without touching the ImageView, so it keeps whatever it
		// showed before.
		if (!TextUtils.isEmpty(url)) {
			// The same 225×225 drawable is used both while loading and on error; defaultImageID
			// plays no part in this.
			Drawable defaultDrawable = BitmapUtil.getBitmap(mContext, 225, 225);
			Picasso.with(mContext).load(url).placeholder(defaultDrawable)
					.error(defaultDrawable).into(imageView);
		}
	}

	/**
	 * 显示本地图片
	 * @param mContext
	 * @param file
	 * @param imageView
	 */
	public static void displayLocal(Context mContext, File file,
			ImageView imageView) {
		// A null file does nothing. The launcher icon is shown while the file loads and if it
		// fails.
		if (file != null) {
			Picasso.with(mContext).load(file).placeholder(R.drawable.ic_launcher)
					.error(R.drawable.ic_launcher).into(imageView);
		}
	}
}
