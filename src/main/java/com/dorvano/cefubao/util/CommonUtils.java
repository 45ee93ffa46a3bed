package com.dorvano.cefubao.util;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.bean.entity.ChatBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class CommonUtils {

	/** Reads the stream to its end as UTF-8 text. */
	public static String convertStreamToString(InputStream is) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		while ((n = is.read(buf)) != -1) {
			out.write(buf, 0, n);
		}
		return out.toString("UTF-8");
	}

	public static void closeQuietly(InputStream is) {
		if (is != null) {
			try {
				is.close();
			} catch (IOException e) {
				// nothing to do
			}
		}
	}

	// =======================================================
	// Sign-in
	// =======================================================

	/** Whether someone is signed in (the account's user info is stored). */
	public static boolean checkLoginStatus() {
		return App.get().getSharedUtil().getUserInfo() != null;
	}

	/** True when nobody is signed in; then the sign-in screen is opened (Router.openLogin). */
	public static boolean checkIsNotLogin(Context context) {
		if (checkLoginStatus()) {
			return false;
		}
		Router.openLogin(context);
		return true;
	}

	// =======================================================
	// Keyboard, clipboard, vibration
	// =======================================================

	public static void hideKeyBoard(Context context, View view) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	public static void showKeyBoard(Context context, View view) {
		view.requestFocus();
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
	}

	public static void copyToClipboard(Context context, String text) {
		ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		cm.setPrimaryClip(ClipData.newPlainText(null, text));
	}

	public static void vibrate(Context context, long milliseconds) {
		Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		if (vibrator != null) {
			vibrator.vibrate(milliseconds);
		}
	}

	public static void Vibrate(Context context, int milliseconds) {
		vibrate(context, (long) milliseconds);
	}

	// =======================================================
	// App state and chat notifications
	// =======================================================

	/** Whether the app's process is not the one in front of the user. */
	public static boolean isBackground(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
		if (processes != null) {
			for (ActivityManager.RunningAppProcessInfo process : processes) {
				if (process.processName.equals(context.getPackageName())) {
					return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
				}
			}
		}
		return true;
	}

	private static final int CHAT_NOTIFICATION_ID = 1;

	/**
	 * Raises the notification of a chat message that came while the app was in the background:
	 * the sender's nick over the message (a placeholder for pictures, the title of a topic or
	 * cosmetic card). Tapping it opens the app.
	 */
	public static void showChatNotification(Context context, ChatBean bean) {
		String text = bean.getContent();
		if ("image".equals(bean.getType())) {
			text = "[图片]";
		} else if (("topic".equals(bean.getType()) || "cosmetic".equals(bean.getType())) && bean.getExtra() != null) {
			text = bean.getExtra().getTitle();
		}
		String title = bean.getUser() != null ? bean.getUser().getNick() : context.getString(R.string.app_name);

		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder = new Notification.Builder(context)
				.setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(title)
				.setContentText(text)
				.setAutoCancel(true);
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		if (intent != null) {
			builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
		}
		nm.notify(CHAT_NOTIFICATION_ID, builder.build());
	}

	// =======================================================
	// Text and drawables
	// =======================================================

	/** A score as text: whole numbers without decimals ("8"), others with one ("8.5"). */
	public static String fmt(float value) {
		if (value == (long) value) {
			return String.valueOf((long) value);
		}
		return String.format(java.util.Locale.US, "%.1f", value);
	}

	private static final int[] LEVEL_AVATARS = {R.drawable.v0, R.drawable.v1, R.drawable.v2,
			R.drawable.v3, R.drawable.v4, R.drawable.v5, R.drawable.v6, R.drawable.v7, R.drawable.v8};

	/** The badge of a user level (0 to 8; lower and higher levels get the nearest badge). */
	public static int getDrawableByLevelAvatar(int level) {
		return LEVEL_AVATARS[Math.max(0, Math.min(level, LEVEL_AVATARS.length - 1))];
	}

	/** The view a list shows when it has no rows: the message, centred. */
	public static View getErrorView(Context context, String message) {
		TextView view = new TextView(context);
		view.setText(message);
		view.setGravity(Gravity.CENTER);
		view.setTextColor(context.getResources().getColor(R.color.com_gray));
		return view;
	}

	public static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException | IOException e) {
			throw new IllegalStateException(e);
		}
	}

	// =======================================================
	// Screen metrics
	// =======================================================

	public static int getStatusBarHeight(Context context) {
		int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
	}

	public static int getActionbarHeight(Context context) {
		TypedValue value = new TypedValue();
		if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
			return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
		}
		return 0;
	}

	/** Screen width in pixels; needs no Activity (read in static initialisers). */
	public static int getScreenWidth() {
		return Resources.getSystem().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight() {
		return Resources.getSystem().getDisplayMetrics().heightPixels;
	}

	// =======================================================
	// Files
	// =======================================================

	/** Deletes file, or a folder with everything in it. */
	public static void deleteFile(File file) {
		if (file == null || !file.exists()) {
			return;
		}
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteFile(child);
			}
		}
		file.delete();
	}
}
