/*
 * A centered dialog that shows an HTML summary and a close button, handed out as one shared
 * instance. Callers use show(), which stores the summary in a static field and then reuses or
 * rebuilds that instance; it returns the dialog without displaying it. onCreate reads the summary
 * once, so it must be set before the dialog is first created. onCreate also sizes the optional
 * root view to 85% of the screen. dismissCurrent() clears the shared instance, and onStop clears
 * it too when it still points at this dialog.
 */
package com.dorvano.cefubao.activity.skin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.util.LogUtil;

public class SkinDetailV3Dialog extends Dialog {
	protected int layoutId;
	protected Context context;
	protected static final String LOG_TAG = "SkinDetailV3Dialog";
	@InjectView(R.id.view_root)
	@Optional
	ViewGroup mViewRoot;
	@InjectView(R.id.layout_dialog)
	LinearLayout mLayoutDialog;
	@InjectView(R.id.iv_close)
	ImageView mIvClose;
	@InjectView(R.id.tv_summary)
	TextView mTvSummary;
	/**
	 * Shared by all instances and read only in onCreate.
	 */
	private static String summary;
	/**
	 * The one dialog handed out by show(); it is null when none is live.
	 */
	private static SkinDetailV3Dialog instance;

	public SkinDetailV3Dialog(Context context) {
		this(context, R.style.tc_dialog_theme_default);
	}

	/**
	 * Gravity is set on the window here, before onCreate, so the dialog is centered.
	 */
	public SkinDetailV3Dialog(Context context, int style) {
		super(context, style);
		LogUtil.info(LOG_TAG, "onConstruct");
		this.context = context;
		layoutId = R.layout.layout_skin_detail_v3_dialog;
		Window window = getWindow();
		window.setGravity(Gravity.CENTER);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layoutId);
		// Injection must come after setContentView, because the fields are looked up in the
		// content view.
		ButterKnife.inject(this);
		if (mViewRoot != null) {
			// Example: on a 1080x1920 screen the root becomes 918x1632 pixels. The int cast
			// truncates any fraction toward zero.
			int w = (int) (getScreenWidth(context) * 0.85);
			int h = (int) (getScreenHeight(context) * 0.85);
			setViewSize(mViewRoot, w, h);
		}

		// An exception from the listener or summary setup is logged, not thrown, so creation still
		// completes.
		try {
			mIvClose.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismissCurrent();
				}
			});
			// A null or empty summary leaves the layout's own text in place.
			if (mTvSummary != null && !TextUtils.isEmpty(summary)) {
				mTvSummary.setText(Html.fromHtml(summary));
				// 支持超链接
				mTvSummary.setMovementMethod(LinkMovementMethod.getInstance());
			}
		} catch (Exception e) {
			LogUtil.logException(e);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Only this dialog stopping clears the shared reference. An older dialog that stops after
		// a newer one was made leaves the newer one in place.
		if (instance == this) {
			instance = null;
		}
	}

	public static void setSummary(String summary) {
		SkinDetailV3Dialog.summary = summary;
	}

	/**
	 * The live instance is reused when its Context is the same object as mi; otherwise it is
	 * dismissed and a new one is built. The summary is always replaced. A reused dialog that was
	 * already created keeps its old text, because onCreate does not run again.
	 */
	public static SkinDetailV3Dialog show(Context mi, String summary) {
		setSummary(summary);
		boolean needNew = instance == null;
		if (instance != null) {
			if (mi != instance.getContext()) {// 此处引发泄露
				LogUtil.warn(LOG_TAG, "此处引发窗体泄露 | orign context -> " + instance.getContext() + " | now context -> " + mi);
				dismissCurrent();
				needNew = true;
			}
		}
		if (needNew) {
			instance = new SkinDetailV3Dialog(mi);
		}
		return instance;
	}

	/**
	 * A dialog that is showing is dismissed. The instance is cleared whether or not it was
	 * showing.
	 */
	public static void dismissCurrent() {
		if (instance != null) {
			try {
				if (instance.isShowing()) {
					instance.dismiss();
				}
			} catch (Exception e) {
				LogUtil.logException(e);
			}
			// This is cleared outside the try, so the reference is dropped even when dismiss
			// throws.
			instance = null;
		}
	}

	/**
	 * An Activity gives the metrics of its window's default display. Any other context falls back
	 * to its resources' display metrics.
	 */
	private static DisplayMetrics getDisplayMetrics2(Context ctx) {
		DisplayMetrics dm = null;
		if (ctx instanceof Activity) {
			dm = new DisplayMetrics();
			((Activity) ctx).getWindowManager().getDefaultDisplay().getMetrics(dm);
		} else {
			dm = ctx.getResources().getDisplayMetrics();
		}
		return dm;
	}

	public static int getScreenWidth(Context ctx) {
		DisplayMetrics dm = getDisplayMetrics2(ctx);
		return dm == null ? 0 : dm.widthPixels;
	}

	public static int getScreenHeight(Context ctx) {
		DisplayMetrics dm = getDisplayMetrics2(ctx);
		return dm == null ? 0 : dm.heightPixels;
	}

	/**
	 * Integer.MIN_VALUE means leave that dimension as it is; for example, setViewSize(v, 500,
	 * Integer.MIN_VALUE) sets only the width. The view must already have layout params, since they
	 * are read and changed in place.
	 */
	public static void setViewSize(View v, int w, int h) {
		ViewGroup.LayoutParams params = v.getLayoutParams();
		if (w != Integer.MIN_VALUE) {
			params.width = w;
		}
		if (h != Integer.MIN_VALUE) {
			params.height = h;
		}
		v.setLayoutParams(params);
	}

}
