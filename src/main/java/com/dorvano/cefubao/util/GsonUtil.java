package com.dorvano.cefubao.util;

import com.dorvano.cefubao.bean.ImageInfoData;
import com.dorvano.cefubao.bean.ImageInfoTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The app's one Gson: dates as "yyyy-MM-dd HH:mm:ss"; a non-object imgInfo ("" or []) reads as null.
 */
public class GsonUtil {

	private static Gson sGson;

	public static synchronized Gson getDefaultGson() {
		if (sGson == null) {
			sGson = new GsonBuilder()
					.setDateFormat("yyyy-MM-dd HH:mm:ss")
					.registerTypeAdapter(ImageInfoData.class, new ImageInfoTypeAdapter())
					.create();
		}
		return sGson;
	}
}
