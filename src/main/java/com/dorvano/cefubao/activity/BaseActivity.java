/*
 * Base screen for the app's activities. onCreate fixes portrait orientation, builds a
 * RequestAdapter that reports back through callback, adds the activity to ExitUtil and replaces
 * the action bar's content with an inflated custom bar holding title, left and right containers.
 * Views added to those containers, and the four fixed image and text slots, route their clicks to
 * onMenuSelected, where subclasses handle their own menu ids. After the first onResume the
 * activity listens for chat broadcasts until onDestroy and posts a notification when the app is in
 * the background. One shared loading dialog, driven by showLoading, cancels all of the adapter's
 * requests when the user cancels it.
 */
package com.dorvano.cefubao.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.bean.entity.ChatBean;
import com.dorvano.cefubao.net.RequestAdapter;
import com.dorvano.cefubao.util.CommonUtils;
import com.dorvano.cefubao.util.ExitUtil;
import com.dorvano.cefubao.util.GsonUtil;
import com.dorvano.cefubao.util.LogUtil;
import com.dorvano.cefubao.util.PageUtil;
import com.dorvano.cefubao.util.Router;
import com.dorvano.cefubao.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 用户Activity基类
 */
public class BaseActivity extends ActionBarActivity implements RequestAdapter.DataCallback{
    /**
     * 调试标识
     */
    protected final String TAG = this.getClass().toString();
    /**
     * 上下文
     */
    protected Context mContext;
    /**
     * Activity
     */
    protected Activity mActivity;
    /**
     * ActionBar
     */
    private ActionBar mActionBar;
    /**
     * ToolBar
     */
    private Toolbar mToolBar;

    /**
     * ActionBar View
     */
    protected View mViewActionBar;

    /**
     * title(s) container
     */
    protected LinearLayout mTitleContainer;
    /**
     * title text view
     */
    protected TextView mTvTitle;

    /**
     * Left(s) container
     */
    protected LinearLayout mLeftContainer;
    /**
     * Left image view
     */
    protected ImageView mIvLeft;
    /**
     * Left text view
     */
    protected TextView mTvLeft;

    /**
     * Right(s) container
     */
    protected LinearLayout mRightContainer;

    /**
     * Right image view
     */
    protected ImageView mIvRight;

    /**
     * Right text view
     */
    protected TextView mTvRight;

    /**
     * ToolBar View
     */
    protected View mViewToolBar;

    /**
     * Intent
     */
    protected Intent mIntent;

    // 文字
    protected final int MENU_LEFT_IMAGE = 0xfe;
    /**
     * Together with MENU_LEFT_IMAGE, these ids pick one of the four fixed slots in
     * showDefaultMenu, and a click on that slot reports the same id to onMenuSelected.
     */
    protected final int MENU_LEFT_TEXT = 0xff;
    protected final int MENU_RIGHT_IMAGE = 0x100;
    protected final int MENU_RIGHT_TEXT = 0x101;

    // 按钮
    protected final int MENU_TEST = 0x102;
    /**
     * Ids for the add*View methods. onMenuSelected here acts only on MENU_TEST and MENU_BACK, and
     * addRightTextView gives MENU_SUBMIT a fixed label, so the remaining ids do nothing unless a
     * subclass overrides onMenuSelected.
     */
    protected final int MENU_BACK = 0x103;
    protected final int MENU_COLLECT = 0x104;
    protected final int MENU_SHARE = 0x105;
    protected final int MENU_SUBMIT = 0x106;

    protected boolean mIsNetworkCallback = false;
    /**
     * Page number kept as a string, starting from whatever PageUtil.pageReset() returns.
     */
    protected String mRequestPage = String.valueOf(PageUtil.pageReset());

    /**
     * Loading dialog
     */
    private LoadingDialog mLoadingDialog;


    /**
     * 请求适配器
     */
    private RequestAdapter mRequestAdapter;

    /**
     * 广播接收器是否已注册
     */
    private boolean mReceiverRegistered = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        mActionBar = getSupportActionBar();
        // This activity is passed as both context arguments and registered as the DataCallback, so
        // the adapter reports to callback(Message) below or to a subclass override of it.
        mRequestAdapter = new RequestAdapter(this, this, this);
        ExitUtil.addActivity(BaseActivity.this);
        // 禁止旋转屏幕
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        try {
            if (mActionBar != null) {
                // Inflated with a null parent, so the bar's size comes from the MATCH_PARENT
                // LayoutParams passed to setCustomView below and not from the layout root's own
                // attributes.
                mViewActionBar = LayoutInflater.from(this).inflate(R.layout.layout_action_bar, null);
                mTitleContainer = (LinearLayout) mViewActionBar.findViewById(R.id.layout_title_container);
                mTvTitle = (TextView) mViewActionBar.findViewById(R.id.tv_title);

                mLeftContainer = (LinearLayout) mViewActionBar.findViewById(R.id.layout_left_container);
                mIvLeft = (ImageView) mViewActionBar.findViewById(R.id.iv_left);
                mTvLeft = (TextView) mViewActionBar.findViewById(R.id.tv_left);

                mRightContainer = (LinearLayout) mViewActionBar.findViewById(R.id.layout_right_container);
                mIvRight = (ImageView) mViewActionBar.findViewById(R.id.iv_right);
                mTvRight = (TextView) mViewActionBar.findViewById(R.id.tv_right);

                ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
                // Turns off the standard home, logo and title pieces so that only the custom view
                // occupies the bar.
                mActionBar.setDisplayHomeAsUpEnabled(false);
                mActionBar.setDisplayShowHomeEnabled(false);
                mActionBar.setHomeButtonEnabled(false);
                mActionBar.setDisplayUseLogoEnabled(false);
                mActionBar.setDisplayShowTitleEnabled(false);
                mActionBar.setDisplayShowCustomEnabled(false);
                mActionBar.setIcon(getResources().getDrawable(R.drawable.ic_com_back));
                mActionBar.setLogo(getResources().getDrawable(R.drawable.ic_launcher));
                // setDisplayOptions replaces every display flag at once and leaves only
                // DISPLAY_SHOW_CUSTOM set. This is what makes the custom view visible despite
                // setDisplayShowCustomEnabled(false) a few lines above, so this call must come
                // after those setters.
                mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
                mActionBar.setCustomView(mViewActionBar, params);
                // Zero elevation removes the shadow under the bar.
                mActionBar.setElevation(0);
                disableABCShowHideAnimation(mActionBar);
            }
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }

        // Every subclass starts with a back image in the left container, wired to MENU_BACK, which
        // finishes the activity. A subclass that doesn't want it can call clearLeftView after
        // super.onCreate.
        addLeftImageView(R.drawable.ic_com_back, MENU_BACK);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the resume to the analytics agent, paired with the onPause report below.
        MobclickAgent.onResume(this);
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(BROADCAST_ACTION);
            // Highest priority, so that for ordered broadcasts this receiver is among the first to
            // get them.
            intentFilter.setPriority(Integer.MAX_VALUE);
            // onResume runs on every return to the foreground, but unregistering happens only in
            // onDestroy. The flag keeps the receiver from being registered a second time.
            if (!mReceiverRegistered) {
                // Only senders holding BROADCAST_PERMISSION reach the receiver. The null scheduler
                // means onReceive runs on the main thread.
                mActivity.registerReceiver(myReceiver, intentFilter, BROADCAST_PERMISSION, null);
                mReceiverRegistered = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Dismisses a dialog that is still up when the activity is destroyed, so its window
            // does not outlive the activity.
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver isn't
            // registered, for example when registration in onResume failed. The catch absorbs
            // that, and the flag is reset only after a successful unregister.
            mActivity.unregisterReceiver(myReceiver);
            mReceiverRegistered = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        try {
            // Both the custom title view and the ActionBar's own title are set. Only the custom
            // view is displayed, so mTvTitle is what the user sees.
            if (mTvTitle != null) {
                mTvTitle.setText(title);
            }
            if (mActionBar != null) {
                mActionBar.setTitle(title);
            }
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }

    }

    @Override
    public void setTitle(int titleId) {
        // Resolves the string resource and goes through the CharSequence overload, so both title
        // targets are updated.
        setTitle(getResources().getString(titleId));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Empty by default. Subclasses override it to handle the Message that RequestAdapter delivers.
     */
    @Override
    public void callback(Message msg) {
    }

    public void showLoading(boolean show) {
        // Decides whether the call changes anything. A show is skipped while the activity is
        // finishing or while the dialog is already up, and a hide is skipped when there is no
        // dialog or it isn't showing. For example, two showLoading(true) calls in a row open one
        // dialog, and a later showLoading(false) closes it.
        boolean canShow = true;
        // Processing reduplicated loading
        if (show && isFinishing()) {
            canShow = false;
        } else if (show && mLoadingDialog != null && mLoadingDialog.isShowing()) {
            canShow = false;
        } else if (!show && (mLoadingDialog == null || !mLoadingDialog.isShowing())) {
            canShow = false;
        }

        try {
            if (canShow) {
                // The dialog is created on the first real show and reused afterwards. Its cancel
                // listener aborts every pending request of this activity's adapter when the user
                // cancels the dialog.
                if (mLoadingDialog == null) {
                    mLoadingDialog = LoadingDialog.createDialog(this);
                    mLoadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            if (mRequestAdapter != null) {
                                mRequestAdapter.cancelAll();
                            }
                        }
                    });
                }

                if (show) {
                    mLoadingDialog.show();
                } else {
                    mLoadingDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public RequestAdapter getRequestAdapter() {
        return mRequestAdapter;
    }

    /**
     * 广播接收
     */
    public static final String BROADCAST_ACTION = "broadcast_action";
    /** Held by the sender and the receiver of BROADCAST_ACTION; the manifest declares it signature-level. */
    public static final String BROADCAST_PERMISSION = "com.dorvano.cefubao.permission.BROADCAST";
    public static final String EXTRA_CONTENT = "content";

    /**
     * Parses the EXTRA_CONTENT string as JSON into a ChatBean. JSON that fails to parse is logged
     * and leaves messageBean null, which skips the notification.
     */
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String data = intent.getStringExtra(EXTRA_CONTENT);
                ChatBean messageBean = null;
                try {
                    messageBean = GsonUtil.getDefaultGson().fromJson(data, ChatBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A notification is posted only while the app is in the background and the
                // message's user id differs from the current user id, which is "0" when nobody is
                // logged in. Messages carrying the current user's own id therefore never notify.
                if (messageBean != null && CommonUtils.isBackground(mContext) && !messageBean.getUser().getId().equals(App.get().getUserId_2())) {
                    CommonUtils.showChatNotification(context, messageBean);
                }
            }
        }
    };

    // =======================================================
    // 可供子类调用的方法
    // =======================================================

    /**
     * 显示/隐藏actionBar
     *
     * @param isShow
     */
    public void showActionBar(boolean isShow) {
        // Hides or shows the whole bar, including the custom view with its title and menu
        // containers.
        if (isShow) {
            mActionBar.show();
        } else {
            mActionBar.hide();
        }
    }

    /**
     * 显示/隐藏标题
     *
     * @param isShow
     */
    public void showTitle(boolean isShow) {
        mTvTitle.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示/隐藏默认菜单
     *
     * @param menuId
     * @param isShow
     */
    public void showDefaultMenu(int menuId, boolean isShow, int iconResId, String text) {
        // Defaults: an icon of 0 falls back to the back arrow and a null text to an empty string,
        // so setImageResource and setText always get a usable value.
        if (iconResId == 0) {
            iconResId = R.drawable.ic_com_back;
        }
        if (text == null) {
            text = "";
        }
        // Only the four MENU_LEFT/RIGHT_IMAGE/TEXT ids select a slot, and any other id does
        // nothing. Each call replaces that slot's click listener, which always reports the slot's
        // own id to onMenuSelected.
        switch (menuId) {
            case MENU_LEFT_IMAGE:
                mIvLeft.setImageResource(iconResId);
                mIvLeft.setVisibility(isShow ? View.VISIBLE : View.GONE);
                mIvLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onMenuSelected(MENU_LEFT_IMAGE);
                    }
                });
                break;

            case MENU_LEFT_TEXT:
                mTvLeft.setText(text);
                mTvLeft.setVisibility(isShow ? View.VISIBLE : View.GONE);
                mTvLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onMenuSelected(MENU_LEFT_TEXT);
                    }
                });
                break;

            case MENU_RIGHT_IMAGE:
                mIvRight.setImageResource(iconResId);
                mIvRight.setVisibility(isShow ? View.VISIBLE : View.GONE);
                mIvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onMenuSelected(MENU_RIGHT_IMAGE);
                    }
                });
                break;

            case MENU_RIGHT_TEXT:
                mTvRight.setText(text);
                mTvRight.setVisibility(isShow ? View.VISIBLE : View.GONE);
                mTvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onMenuSelected(MENU_RIGHT_TEXT);
                    }
                });
                break;

            default:
                break;
        }
    }

    public void showDefaultMenu(final int menuId, boolean isShow) {
        // Uses the default icon and empty text, so showing an image slot through this overload
        // displays the back arrow.
        showDefaultMenu(menuId, isShow, 0, null);
    }

    /**
     * 添加标题View
     *
     * @param v
     * @param menuId
     */
    public void addTitleView(View v, final int menuId) {
        // The container is made visible and the view is appended after any existing ones, so
        // repeated calls stack views side by side. Each view's click reports its own menuId.
        mTitleContainer.setVisibility(View.VISIBLE);
        mTitleContainer.addView(v);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenuSelected(menuId);
            }
        });
    }

    /**
     * 快速添加文本标题
     *
     * @param text
     * @param menuId
     */
    public void addTitleTextView(String text, final int menuId) {
        // Inflated against the container without attaching it, so the TextView gets LinearLayout
        // params. addTitleView then attaches it.
        TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_action_bar_title_text, mTitleContainer, false);
        tv.setText(text);
        addTitleView(tv, menuId);
    }

    /**
     * 清除标题容器所有视图
     */
    public void clearTitleView() {
        // Removes the views but leaves the container visible.
        mTitleContainer.removeAllViews();
    }

    /**
     * 添加左侧视图
     *
     * @param v
     * @param menuId
     */
    public void addLeftView(View v, final int menuId) {
        // Same pattern as addTitleView, applied to the left container that holds the default back
        // image.
        mLeftContainer.setVisibility(View.VISIBLE);
        mLeftContainer.addView(v);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenuSelected(menuId);
            }
        });
    }

    /**
     * 添加左侧文本菜单
     *
     * @param text
     * @param menuId
     */
    public void addLeftTextView(String text, final int menuId) {
        // Text menu item inflated against the left container and attached by addLeftView.
        TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_action_bar_menu_text, mLeftContainer, false);
        tv.setText(text);
        addLeftView(tv, menuId);
    }

    /**
     * 添加左侧图片菜单
     *
     * @param resId
     * @param menuId
     */
    public void addLeftImageView(int resId, final int menuId) {
        // Used by onCreate for the default back button, so subclasses can add more images beside
        // it.
        ImageView iv = (ImageView) LayoutInflater.from(this).inflate(R.layout.layout_action_bar_menu_image, mLeftContainer, false);
        iv.setImageResource(resId);
        addLeftView(iv, menuId);
    }

    /**
     * 清除左侧容器所有视图
     */
    public void clearLeftView() {
        // Also removes the default back image added in onCreate.
        mLeftContainer.removeAllViews();
    }

    /**
     * 添加右侧视图
     *
     * @param v
     * @param menuId
     */
    public void addRightView(View v, final int menuId) {
        // Same pattern as addLeftView, for the right-hand container.
        mRightContainer.setVisibility(View.VISIBLE);
        mRightContainer.addView(v);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenuSelected(menuId);
            }
        });
    }

    /**
     * 添加右侧文本菜单
     *
     * @param text
     * @param menuId
     */
    public void addRightTextView(String text, final int menuId) {
        TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_action_bar_menu_text, mRightContainer, false);
        // For MENU_SUBMIT the text argument is ignored and the submit string resource is shown
        // instead.
        if (MENU_SUBMIT == menuId) {
            tv.setText(R.string.submit);
        } else {
            tv.setText(text);
        }
        addRightView(tv, menuId);
    }

    /**
     * 添加右侧图片菜单
     *
     * @param resId
     * @param menuId
     */
    public void addRightImageView(int resId, final int menuId) {
        // Image menu item inflated against the right container and attached by addRightView.
        ImageView iv = (ImageView) LayoutInflater.from(this).inflate(R.layout.layout_action_bar_menu_image, mRightContainer, false);
        iv.setImageResource(resId);
        addRightView(iv, menuId);
    }

    /**
     * 清除右侧容器所有视图
     */
    public void clearRightView() {
        // Removes the views but leaves the container visible.
        mRightContainer.removeAllViews();
    }

    /**
     * 菜单选择
     *
     * @param menuId
     */
    protected void onMenuSelected(int menuId) {
        // Default handling: MENU_TEST opens the test screen through Router, MENU_BACK finishes the
        // activity, and any other id is ignored. Overrides should pass unhandled ids to super so
        // the back image from onCreate keeps working.
        switch (menuId) {
            case MENU_TEST:
                Router.openTest(mContext);
                break;

            case MENU_BACK:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * 反射调用, 关闭ActionBar动画
     *
     * @param ab
     */
    public static void disableABCShowHideAnimation(ActionBar ab) {
        try {
            // First looks up setShowHideAnimationEnabled(boolean) on the runtime ActionBar class
            // and calls it with false. getDeclaredMethod finds only methods declared on that exact
            // class, so an inherited or absent method throws and control falls into the catch.
            Method setShowHideAnimationEnabledMethod = ab.getClass().getDeclaredMethod("setShowHideAnimationEnabled",
                    new Class[]{boolean.class});
            setShowHideAnimationEnabledMethod.invoke(ab, new Object[]{false});
        } catch (Exception e) {
            try {
                // Fallback: reads the private mActionBar field declared in the superclass to reach
                // the wrapped action bar, then sets its mShowHideAnimationEnabled to false and
                // clears mCurrentShowAnim. If any field is missing, the failure is only logged and
                // the animations stay on.
                Field mActionBarField = ab.getClass().getSuperclass().getDeclaredField("mActionBar");
                mActionBarField.setAccessible(true);
                Object icsActionBar = mActionBarField.get(ab);

                Field mShowHideAnimationEnabledField = icsActionBar.getClass().getDeclaredField("mShowHideAnimationEnabled");
                mShowHideAnimationEnabledField.setAccessible(true);
                mShowHideAnimationEnabledField.set(icsActionBar, false);

                Field mCurrentShowAnimField = icsActionBar.getClass().getDeclaredField("mCurrentShowAnim");
                mCurrentShowAnimField.setAccessible(true);
                mCurrentShowAnimField.set(icsActionBar, null);
            } catch (Exception ex) {
                LogUtil.printStackTrace(ex);
            }
        }
    }

}
