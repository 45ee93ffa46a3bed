package com.dorvano.cefubao.util;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;

import com.dorvano.cefubao.R;

import java.lang.reflect.Field;

/**
 * Shows the my_popup_gold layout over other apps as a system alert window as soon as the service
 * is created, and removes it again in onDestroy. Positioning goes through updatePosition, which
 * writes the shared layoutParams and calls show. show adds the view once and only updates its
 * layout after that. The view has no touch handling, so it stays where init puts it.
 */
public class GetCoinService extends Service {
    Context context;
    WindowManager windowManager;
	LinearLayout coinView;
	WindowManager.LayoutParams layoutParams;

	/**
	 * A value of 0 means not yet known. updatePosition fills it from the visible display frame the
	 * first time it runs.
	 */
	int statusBarHeight;// 状态栏高度
	float rawX;
	boolean attached;
	
	private int screenWidth;// 手机屏幕的宽度
	private int screenHeight;// 屏幕高度

	private float downRawX;
	private float lastRawX;
	private float downRawY;
	private float lastRawY;

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
		init();// 初始化悬浮视图
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * 初始化悬浮视图
	 */
	public void init() {
		windowManager = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
		layoutParams = new WindowManager.LayoutParams();
		// The system alert type draws above other apps. Not being focusable keeps key input going
		// to the windows behind it.
		layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		layoutParams.format = PixelFormat.RGBA_8888;
		layoutParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE;
		// Top-left gravity makes layoutParams.x and y offsets from the screen's top-left corner.
		layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
		layoutParams.width = LayoutParams.WRAP_CONTENT;
		layoutParams.height = LayoutParams.WRAP_CONTENT;
		screenWidth = windowManager.getDefaultDisplay().getWidth();
		screenHeight =windowManager.getDefaultDisplay().getHeight();		
		coinView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.my_popup_gold, null);	
		// Places the view on the right edge at half the screen height. Because attached is still
		// false, this call also adds it to the window.
		updatePosition(screenWidth, screenHeight/2);		
		// The measure runs after the first placement, so the first position does not take the
		// view's size into account.
		coinView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
	}

	/**
	 * 移除悬浮视图
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (coinView != null) {
			// The coinView null check keeps the removal from running when init never inflated the
			// view.
			windowManager.removeView(coinView);
		}
	}
	
	private int getStatusBarHeight() {
		if (statusBarHeight == 0) {
			try {
				Class<?> c = Class.forName("com.android.internal.R$dimen");
				Object o = c.newInstance();
				Field field = c.getField("status_bar_height");
				int resId = (Integer) field.get(o);
				statusBarHeight = getResources().getDimensionPixelSize(resId);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return statusBarHeight;
	}

	public void updatePosition(int x, int y) {
		if (statusBarHeight == 0) {
			View rootView = coinView.getRootView();
			Rect r = new Rect();
			rootView.getWindowVisibleDisplayFrame(r);
			statusBarHeight = r.top;// 状态栏高度
		}
		layoutParams.x = x;
		// The status bar height is subtracted from y. With y 960 and a 60 px bar, the window's y
		// offset is 900.
		layoutParams.y = y - statusBarHeight;// 在系统状态栏下方,需要减去系统状态栏高度
		show();
	}

	/**
	 * 显示或更新悬浮视图
	 */
	public void show() {
		// attached keeps the view from being added twice. Every later call only moves the existing
		// window.
		if (attached) {
			windowManager.updateViewLayout(coinView, layoutParams);
		} else {
			windowManager.addView(coinView, layoutParams);
			attached = true;
		}
	}
}
