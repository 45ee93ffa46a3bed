/*
 * Runs the settings screen: onCreate lays out the page, binds its views and shows the external
 * cache size, and one click handler routes each tapped row to logout, navigation, app rating,
 * cache clearing or an update check. Logout clears the stored account and posts a LoginStateEvent,
 * so subscribers such as UserCenterFragment rebuild their view. The update check changes
 * update-agent settings and restores them in its own result callback.
 */
package com.dorvano.cefubao.activity.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.event.LoginStateEvent;
import com.dorvano.cefubao.util.DataCleanManager;
import com.dorvano.cefubao.util.Router;
import com.dorvano.cefubao.util.ToastUtil;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import de.greenrobot.event.EventBus;

public class SettingActivity extends BaseActivity {

    @InjectView(R.id.tv_cache_size)
    public TextView mTv_clear_size;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Must follow setContentView, because the views are looked up in the activity's layout,
        // and must precede getCacheData, which writes to the injected label.
        ButterKnife.inject(this);
        setTitle("设置");

        getCacheData();
    }

    @OnClick({R.id.btn_logout, R.id.layout_help, R.id.layout_about, R.id.layout_responsibility_description, R.id.layout_friend_recommendation, R.id.layout_praise, R.id.layout_criticize, R.id.layout_clear_cache, R.id.layout_check_update})
    void onClicks(View v) {
        switch (v.getId()) {
            case R.id.btn_logout:
                // 删除登录信息
                App.get().getSharedUtil().clearAccount();
                // Posted after the account is cleared, so a subscriber that re-reads stored user
                // info, as UserCenterFragment's onEvent does, sees the logged-out state.
                EventBus.getDefault().post(new LoginStateEvent(false));
                finish();
                break;
            case R.id.layout_help:
                Router.openHelpVideo(mContext);
                break;
            case R.id.layout_about:
                Router.openAboutActivity(mContext);
                break;
            case R.id.layout_responsibility_description:
                Router.openDisclaimerActivity(mContext);
                break;
            // Listed in the click annotation, but tapping it has no effect.
            case R.id.layout_friend_recommendation:
                break;
            case R.id.layout_praise:
                onScoreAppClick();
                break;
            case R.id.layout_criticize:
                Router.OpenUserRidicule(mContext);
                break;
            case R.id.layout_clear_cache:
                // Deletion runs on a new thread; the label is blanked right away without waiting
                // for it to finish, and nothing recomputes the size afterwards.
                Runnable clearTask = new Runnable() {
                    @Override
                    public void run() {
                        DataCleanManager.deleteExternalCache(SettingActivity.this);
                    }
                };
                new Thread(clearTask).start();
                mTv_clear_size.setText("");
                break;
            case R.id.layout_check_update:
                // Auto popup is turned off so this listener decides what to show; both settings
                // live on the static update agent, which is why the callback resets them.
                UmengUpdateAgent.setUpdateAutoPopup(false);
                UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
                    @Override
                    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
                        // Statuses other than 0 to 3 show nothing but still reach the reset below.
                        switch (updateStatus) {
                            case 0: // has update
                                UmengUpdateAgent.showUpdateDialog(SettingActivity.this,
                                        updateInfo);
                                break;
                            case 1: // has no update
                                android.widget.Toast.makeText(SettingActivity.this, "您使用的是最新的版本",
                                        android.widget.Toast.LENGTH_SHORT).show();
                                break;
                            case 2: // none wifi
                                android.widget.Toast.makeText(SettingActivity.this,
                                        "没有wifi连接， 只在wifi下才能更新", android.widget.Toast.LENGTH_SHORT)
                                        .show();
                                break;
                            case 3: // time out
                                android.widget.Toast.makeText(SettingActivity.this, "检查更新超时",
                                        android.widget.Toast.LENGTH_SHORT).show();
                                break;
                        }
                        // Clears this one-shot listener and turns auto popup back on after any
                        // status, so the next check starts from the agent's default behaviour.
                        UmengUpdateAgent.setUpdateListener(null);
                        UmengUpdateAgent.setUpdateAutoPopup(true);
                    }
                });
                UmengUpdateAgent.forceUpdate(this);
                break;
        }
    }

    private void onScoreAppClick() {
        Uri uri;
        try {
            // The market scheme opens the store page for this app's own package; when no app can
            // handle it, startActivity throws and the catch shows a toast instead.
            uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
            ToastUtil.show(this, "您的手机未安装应用市场");
        }
    }

    public void getCacheData() {
        try {
            // Sums the files under the external cache directory; a size of 0 leaves the label with
            // its layout text, and any exception is only printed.
            long size = DataCleanManager.getFolderSize(getExternalCacheDir());
            if (size != 0) {
                mTv_clear_size.setText(DataCleanManager.getFormatSize(size));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
