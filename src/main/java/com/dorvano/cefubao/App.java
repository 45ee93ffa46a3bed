/*
 * Keeps the process-wide Application instance in a static field, set in onCreate, so other code
 * can reach it through get() without a Context. The Volley request queue and the SharedUtil
 * wrapper are each built on first request and then reused.
 */
package com.dorvano.cefubao;

import android.app.Application;
import android.text.TextUtils;

import com.dorvano.cefubao.bean.entity.Author;
import com.dorvano.cefubao.util.SharedUtil;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * 应用类
 * 
 */
public class App extends Application {

	private static App mApplication;
	private final String TAG = toString();

	private RequestQueue mRequestQueue;
	private SharedUtil mSharedUtil;

	private Author mUser;

	@Override
	public void onCreate() {
		super.onCreate();
		mApplication = this;
		initApp();
	}

	// 应用初始化工作
	private void initApp() {

	}


	/**
	 * Returns null until onCreate has run.
	 */
	public static App get() {
		return mApplication;
	}

	/**
	 * 获取网络请求队列
	 * 
	 * @return
	 */
	public RequestQueue getRequestQueue() {
		if (mRequestQueue == null) {
			mRequestQueue = Volley.newRequestQueue(this);
		}
		return mRequestQueue;
	}

	/**
	 * 获取共享参数工具类
	 * 
	 * @return
	 */
	public SharedUtil getSharedUtil() {
		if (mSharedUtil == null) {
			mSharedUtil = SharedUtil.getInstance(getApplicationContext());
		}
		return mSharedUtil;
	}

	/**
	 * 获取用户信息，若未登录，则返回0
	 * 
	 * @return 用户ID
	 */

	public String getUserId_2() {
		Author user = getSharedUtil().getUserInfo();
		// "0" stands for no logged-in user. It is kept when no user is stored or when the stored
		// id is empty.
		String userId = "0";
		if (user != null && !TextUtils.isEmpty(user.getId())) {
			userId = user.getId();
		}
		return userId;
	}

}
