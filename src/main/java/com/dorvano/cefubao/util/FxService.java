/*
 * Runs a service that puts a draggable button over other apps as a system alert window. init
 * inflates the view, places it on the right edge at half the screen height and wires the touch
 * handling. Every move goes through updatePosition, which writes the shared layoutParams, and then
 * through show, which adds the view the first time and only updates its layout after that.
 * Releasing the button snaps it to the nearer side. A touch with no movement opens
 * UserRidiculeActivity. The cached statusBarHeight is shared by getStatusBarHeight and
 * updatePosition, and whichever sets it first wins.
 */
package com.dorvano.cefubao.util;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.user.UserRidiculeActivity;

import java.lang.reflect.Field;

public class FxService extends Service {
    Context context;
    WindowManager windowManager;
	LinearLayout floatView;
	WindowManager.LayoutParams layoutParams;
	/**
	 * ACTION_UP compares the down and last coordinates. If every move sample left them equal to
	 * the down values, the touch counts as a tap.
	 */
	float downRawX;// 按下时横坐标
    float lastRawX;// 最后的横坐标
	float downOffsetY;// 按下时纵坐标
	float lastOffsetY;// 最后的纵坐标
	int screenWidth;// 手机屏幕的宽度
	private int screenHeight;// 屏幕高度
	int statusBarHeight;// 状态栏高度
	float rawX;
	/**
	 * Set once addView has run, so that show updates the window instead of adding the same view a
	 * second time, which WindowManager refuses.
	 */
	boolean attached;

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
		// The system alert type lets the view show above other apps. Not being focusable lets key
		// input go on to the windows behind it.
		layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		layoutParams.format = PixelFormat.RGBA_8888;
		layoutParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE;
		// With top-left gravity, layoutParams.x and y are offsets from the screen's top-left
		// corner.
		layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
		layoutParams.width = LayoutParams.WRAP_CONTENT;
		layoutParams.height = LayoutParams.WRAP_CONTENT;
		screenWidth = windowManager.getDefaultDisplay().getWidth();
		screenHeight =windowManager.getDefaultDisplay().getHeight();
		
		floatView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.float_layout, null);
		
		// This first call also adds the view to the window manager, because attached is still
		// false.
		updatePosition(screenWidth, screenHeight/2);
		
		final ImageView btnFloat = (ImageView) floatView.findViewById(R.id.float_id);
		// Measuring with UNSPECIFIED specs makes getMeasuredWidth and getMeasuredHeight available
		// to centre the view under the finger while dragging.
		floatView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		btnFloat.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:								
					downRawX = event.getRawX();
					downOffsetY = event.getRawY() - getStatusBarHeight();
					lastRawX = event.getRawX();
					lastOffsetY = event.getRawY() - getStatusBarHeight();
					break;
				case MotionEvent.ACTION_MOVE:
					lastRawX = event.getRawX();
					lastOffsetY = event.getRawY() - getStatusBarHeight();
					// The view is centred on the finger and lifted a further 25 px. For a 100x80
					// view and a touch at (500, 900): x = 500 - 50 = 450 and y = 900 - 40 - 25 =
					// 835. updatePosition then subtracts the status bar height, giving 775 for a
					// 60 px bar.
					updatePosition((int) event.getRawX() - floatView.getMeasuredWidth() / 2,
							(int) event.getRawY() - floatView.getMeasuredHeight() / 2 - 25);
					break;
				case MotionEvent.ACTION_UP:
					rawX = event.getRawX();
					// 松手后贴到较近的屏幕边缘
					if (rawX > screenWidth / 2) {
						updatePosition(screenWidth, (int) event.getRawY() - floatView.getMeasuredHeight() / 2 - 25);
					} else {
						updatePosition(0, (int) event.getRawY() - floatView.getMeasuredHeight() / 2 - 25);
					}
					// 没有移动过，视为点击
					if (downRawX == lastRawX && downOffsetY == lastOffsetY) {
						Intent intent = new Intent(context, UserRidiculeActivity.class);
						UmengUtil.onEvent(context, "window_floatidear");
						// A new-task flag is needed because the activity is started from the
						// application context and not from an activity.
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
					}
					break;
				case MotionEvent.ACTION_CANCEL:

					break;
				default:
					break;
				}
				
				// Returning false leaves the event unconsumed, so the view's own click handling
				// still sees the touch.
				return false;
			}
		});
		btnFloat.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
	}

	/**
	 * 移除悬浮视图
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (floatView != null) {
			windowManager.removeView(floatView);
		}
	}
	
	/**
	 * Reads the internal status_bar_height dimension through reflection and caches it. If
	 * reflection fails, the value stays 0 and is retried on the next call. If updatePosition has
	 * already set the field, that value is returned instead.
	 */
	final int getStatusBarHeight() {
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
		// Computed only while the cache is 0. It takes the top of the root view's visible display
		// frame as the bar height.
		if (statusBarHeight == 0) {
			View rootView = floatView.getRootView();
			Rect r = new Rect();
			rootView.getWindowVisibleDisplayFrame(r);
			statusBarHeight = r.top;// 状态栏高度
		}
		layoutParams.x = x;
		layoutParams.y = y - statusBarHeight;// 在系统状态栏下方,需要减去系统状态栏高度
		show();
	}

	/**
	 * 显示或更新悬浮视图
	 */
	public void show() {
		if (attached) {
			windowManager.updateViewLayout(floatView, layoutParams);
		} else {
			windowManager.addView(floatView, layoutParams);
			attached = true;
		}
	}
}
