package com.dorvano.cefubao.util;

import android.content.Context;

import com.dorvano.cefubao.R;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

/**
 * The servers the app talks to, from the settings in res/values/config.xml: the chat host, the upload host and the
 * prefix of uploaded pictures.
 */
public class ServerConfig {

	public static String chatUrl(Context context) {
		return context.getString(R.string.chat_url);
	}

	/** The address an uploaded file is served at. */
	public static String pictureUrl(Context context, String key) {
		return context.getString(R.string.picture_url_prefix) + key;
	}

	/** An UploadManager that uploads to the upload host of the settings. */
	public static UploadManager newUploadManager(Context context) {
		Configuration config = new Configuration.Builder()
				.zone(new FixedZone(new String[]{context.getString(R.string.upload_host)}))
				.useHttps(false)
				.build();
		return new UploadManager(config);
	}
}
