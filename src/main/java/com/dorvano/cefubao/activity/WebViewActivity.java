/*
 * Shows a web page with a progress bar. onCreate sets the layout, binds the view, reads the title
 * and url extras, sets the screen title and loads the url. When ExitUtil.isExit is set, both the
 * back menu and the back key just leave this page. Otherwise they open MainActivity and finish
 * this page.
 */
package com.dorvano.cefubao.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.util.ExitUtil;
import com.dorvano.cefubao.widget.ProgressWebView;
import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;

/**
 * 网页页面
 * 含进度条
 */
public class WebViewActivity extends BaseActivity {
    /**
     * Keys a caller must put in the launching intent; the injector throws if either is absent.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_URL = "url";
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;

    @InjectView(R.id.webview)
    ProgressWebView mWebView;
    @InjectExtra(EXTRA_TITLE)
    String mExtraTitle;
    @InjectExtra(EXTRA_URL)
    String mExtraUrl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Views and extras must be injected before the two lines below, or mWebView and the extra
        // fields are still null.
        ButterKnife.inject(this);
        Dart.inject(this);

        setTitle(mExtraTitle);
        mWebView.loadUrl(mExtraUrl);
    }

    @Override
    protected void onMenuSelected(int menuId) {
        // The superclass handles the menu id first; this page then acts on MENU_BACK only.
        super.onMenuSelected(menuId);
        switch (menuId) {
            // For MENU_BACK, return to MainActivity unless ExitUtil.isExit is set. This page
            // closes in both cases.
            case MENU_BACK:
                if (ExitUtil.isExit) {
                    finish();
                } else {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // In the exit case the back key defers to the superclass's back handling instead of
        // calling finish() directly as the menu path does.
        if (ExitUtil.isExit) {
            super.onBackPressed();
        } else {
            Intent intent = new Intent(mContext, MainActivity.class);
            startActivity(intent);
            finish();
        }

    }
}
