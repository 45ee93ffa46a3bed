/*
 * A WebView with JavaScript enabled that shows a thin horizontal ProgressBar along its top edge.
 * The WebChromeClient drives the bar from page load progress, and onScrollChanged moves the bar by
 * the scroll offsets so it stays at the top of the visible area.
 */
package com.dorvano.cefubao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * 带进度条的webview
 */
public class ProgressWebView extends WebView {
	ProgressBar progressBar;

	public ProgressWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// In the layout editor the constructor stops here, so progressBar stays null.
		if (isInEditMode()) {
			return;
		}
		progressBar = new ProgressBar(context, null,
				android.R.attr.progressBarStyleHorizontal);
		// WebView lays out children as an AbsoluteLayout: full width, 15 px high, at x 0, y 0.
		progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT,
				15, 0, 0));
		addView(progressBar);
		WebSettings webSettings = getSettings();
		webSettings.setJavaScriptEnabled(true);
		setWebViewClient(new WebViewClient() {
			@Override
			public void onLoadResource(WebView view, String url) {
				super.onLoadResource(view, url);
			}
		});
		setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView webView, int newProgress) {
				if (newProgress == 100) {
					// 网页加载完毕，隐藏ProgressBar,即初始化为可不见状态。
					progressBar.setVisibility(GONE);
				} else {
					// Any value below 100 makes the bar visible again, so it reappears on the next
					// load after being hidden.
					if (progressBar.getVisibility() == GONE)
						progressBar.setVisibility(VISIBLE);
					progressBar.setProgress(newProgress);// 设置进度值
				}
				super.onProgressChanged(webView, newProgress);
			}
		});
	}

	@Override
	protected void onScrollChanged(int left, int top, int oldl, int oldt) {
		AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) progressBar.getLayoutParams();
		// Child positions are in content coordinates, so setting them to the scroll offsets keeps
		// the bar pinned to the visible top edge.
		lp.x = left;
		lp.y = top;
		progressBar.setLayoutParams(lp);
		super.onScrollChanged(left, top, oldl, oldt);
	}
}
