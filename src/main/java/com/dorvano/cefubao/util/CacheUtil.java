/*
 * Stores result beans as JSON text files under FileUtil.APP_CACHE_FILES and reads them back. Each
 * setter serializes a bean with one Gson instance and writes it under a fixed file name. The
 * matching getter reads that same file and deserializes it. One instance, created lazily by get,
 * keeps the Context and Gson that every caller then shares.
 */
package com.dorvano.cefubao.util;

import android.content.Context;
import android.text.TextUtils;

import com.dorvano.cefubao.bean.CosmeticCategoryResult;
import com.dorvano.cefubao.bean.CosmeticHotResult;
import com.dorvano.cefubao.bean.HomeBeanResult;
import com.dorvano.cefubao.bean.MainIndexResult;
import com.dorvano.cefubao.bean.SinaStatusesResult;
import com.google.gson.Gson;

public class CacheUtil {

	/**
	 * Created on the first get call and reused afterwards.
	 */
	private static CacheUtil mCacheUtil;
	private final String TAG = "CacheUtil";
	/**
	 * Each cached type has its own file name, and a setter and its getter must use the same one,
	 * or reads find nothing.
	 */
	private final String CACHE_WEIBO = "cache_weibo.data";
	private final String CACHE_HOME = "cache_home.data";
	private final String CACHE_TOPIC = "cache_topic.data";
	private final String CACHE_COSMETIC_CATEGORY = "cache_cosmetic_category.data";
	private final String CACHE_COSMETIC_HOT = "cache_cosmetic_hot.data";
	private final String CACHE_COSMETIC_PERFER = "cache_cosmetic_perfer.data";

	private Context mContext;
	private Gson mGson;

	/**
	 * Private so that instances come only from get.
	 */
	private CacheUtil(Context context) {
		mContext = context;
		mGson = GsonUtil.getDefaultGson();
	}

	/**
	 * Keeps the context of the first call. For example, get(a) followed by get(b) returns the
	 * instance still holding a.
	 */
	public static CacheUtil get(Context context) {
		if (mCacheUtil == null) {
			mCacheUtil = new CacheUtil(context);
		}
		return mCacheUtil;
	}

	// CACHE_WEIBO
	public void setCacheWeibo(SinaStatusesResult sinaStatusesResult) {
		// A null argument serializes to the text null, which Gson parses back to null on read.
		String json = mGson.toJson(sinaStatusesResult);
		FileUtil.get(mContext).writeToFile(FileUtil.APP_CACHE_FILES,
				CACHE_WEIBO, json);
		// Logs the whole JSON payload, so large results produce long log lines.
		LogUtil.i(TAG, "SET CACHE_WEIBO:" + json);
	}

	/**
	 * Returns null when the text read is null or empty. Otherwise Gson maps the text onto
	 * SinaStatusesResult, and malformed text makes fromJson throw instead of returning null.
	 */
	public SinaStatusesResult getCacheWeibo() {
		SinaStatusesResult feedResult = null;
		String jsonResult = FileUtil.get(mContext).readFromFile(
				FileUtil.APP_CACHE_FILES, CACHE_WEIBO);
		if (!TextUtils.isEmpty(jsonResult)) {
			LogUtil.i(TAG, "GET CACHE_WEIBO:" + jsonResult);
			feedResult = mGson.fromJson(jsonResult, SinaStatusesResult.class);
		}
		return feedResult;
	}

	// CACHE_HOME
	public void setCacheHome(HomeBeanResult result) {
		String json = mGson.toJson(result);
		FileUtil.get(mContext).writeToFile(FileUtil.APP_CACHE_FILES,
				CACHE_HOME, json);
		LogUtil.i(TAG, "SET CACHE_HOME:" + json);
	}

	/**
	 * Same read rules as getCacheWeibo: null for empty text, HomeBeanResult otherwise.
	 */
	public HomeBeanResult getCacheHome() {
		HomeBeanResult result = null;
		String jsonResult = FileUtil.get(mContext).readFromFile(
				FileUtil.APP_CACHE_FILES, CACHE_HOME);
		if (!TextUtils.isEmpty(jsonResult)) {
			LogUtil.i(TAG, "GET CACHE_HOME:" + jsonResult);
			result = mGson.fromJson(jsonResult, HomeBeanResult.class);
		}
		return result;
	}

	// CACHE_TOPIC
	public void setCacheTopic(MainIndexResult result) {
		String json = mGson.toJson(result);
		FileUtil.get(mContext).writeToFile(FileUtil.APP_CACHE_FILES,
				CACHE_TOPIC, json);
		LogUtil.i(TAG, "SET CACHE_TOPIC:" + json);
	}

	public MainIndexResult getCacheTopic() {
		MainIndexResult result = null;
		String jsonResult = FileUtil.get(mContext).readFromFile(
				FileUtil.APP_CACHE_FILES, CACHE_TOPIC);
		if (!TextUtils.isEmpty(jsonResult)) {
			LogUtil.i(TAG, "GET CACHE_TOPIC:" + jsonResult);
			result = mGson.fromJson(jsonResult, MainIndexResult.class);
		}
		return result;
	}

	// CACHE_COSMETIC_CATEGORY
	public void setCacheCosmeticCategory(CosmeticCategoryResult result) {
		String json = mGson.toJson(result);
		FileUtil.get(mContext).writeToFile(FileUtil.APP_CACHE_FILES,
				CACHE_COSMETIC_CATEGORY, json);
		LogUtil.i(TAG, "SET CACHE_COSMETIC_CATEGORY:" + json);
	}

	public CosmeticCategoryResult getCacheCosmeticCategory() {
		CosmeticCategoryResult result = null;
		String jsonResult = FileUtil.get(mContext).readFromFile(
				FileUtil.APP_CACHE_FILES, CACHE_COSMETIC_CATEGORY);
		if (!TextUtils.isEmpty(jsonResult)) {
			LogUtil.i(TAG, "GET CACHE_COSMETIC_CATEGORY:" + jsonResult);
			result = mGson.fromJson(jsonResult, CosmeticCategoryResult.class);
		}
		return result;
	}

	// CACHE_COSMETIC_HOT
	public void setCacheCosmeticHot(CosmeticHotResult result) {
		String json = mGson.toJson(result);
		FileUtil.get(mContext).writeToFile(FileUtil.APP_CACHE_FILES,
				CACHE_COSMETIC_HOT, json);
		LogUtil.i(TAG, "SET CACHE_COSMETIC_HOT:" + json);
	}

	/**
	 * Reads CACHE_COSMETIC_HOT, returning null when it yields empty text.
	 */
	public CosmeticHotResult getCacheCosmeticHot() {
		CosmeticHotResult result = null;
		String jsonResult = FileUtil.get(mContext).readFromFile(
				FileUtil.APP_CACHE_FILES, CACHE_COSMETIC_HOT);
		if (!TextUtils.isEmpty(jsonResult)) {
			LogUtil.i(TAG, "GET CACHE_COSMETIC_HOT:" + jsonResult);
			result = mGson.fromJson(jsonResult, CosmeticHotResult.class);
		}
		return result;
	}
}
