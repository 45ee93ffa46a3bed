// Stand-in for the BottomView library's BottomView (the library is not served by any registry).
package com.tandong.bottomview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog that shows a layout across the bottom of the screen. The layout is inflated when the
 * BottomView is made, so its views can be looked up before it is shown.
 */
public class BottomView {

    private final Dialog mDialog;
    private final View mView;

    public BottomView(Context context, int themeStyle, int layoutRes) {
        mDialog = new Dialog(context, themeStyle);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mView = LayoutInflater.from(context).inflate(layoutRes, null);
        mDialog.setContentView(mView);
    }

    /** @param animationStyle a style holding the window's enter and exit animations */
    public void setAnimation(int animationStyle) {
        mDialog.getWindow().setWindowAnimations(animationStyle);
    }

    /** @param cancelOnTouchOutside whether a touch outside the layout closes it */
    public void showBottomView(boolean cancelOnTouchOutside) {
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mDialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        mDialog.show();
    }

    public void dismissBottomView() {
        mDialog.dismiss();
    }

    public View getView() {
        return mView;
    }
}
