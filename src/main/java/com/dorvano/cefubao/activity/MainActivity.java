/*
 * Runs the app's main screen: a ViewPager with five fragment pages switched by a row of tab
 * TextViews, plus a skin button that opens the skin guide. onCreate binds views, sets the
 * first-launch flag to false and hides the action bar. initApp then sets up logging, analytics,
 * update checks and push registration, and initViewPager installs the adapter and the page
 * listener. Tab taps and page swipes both update which entry of mTvTabs is selected, and that
 * list's size also gives the page count.
 */
package com.dorvano.cefubao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.BuildConfig;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.cosmetic.CosmeticFragment;
import com.dorvano.cefubao.activity.home.HomeFragment;
import com.dorvano.cefubao.activity.skin.SkinFragment;
import com.dorvano.cefubao.activity.topic.TopicFragment;
import com.dorvano.cefubao.activity.user.UserCenterFragment;
import com.dorvano.cefubao.bean.BaseResult;
import com.dorvano.cefubao.util.CommonUtils;
import com.dorvano.cefubao.util.LogUtil;
import com.dorvano.cefubao.util.Router;
import com.dorvano.cefubao.util.SharedUtil;
import com.dorvano.cefubao.util.UmengUtil;
import com.android.volley.VolleyLog;
import com.squareup.picasso.Picasso;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.service.XGPushService;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;
import com.umeng.socialize.utils.Log;

import java.util.List;

import org.json.JSONObject;

public class MainActivity extends BaseActivity {
    /**
     * These page indexes must follow mTvTabs' order (home, bbs, testskin, cosmetic, usercenter),
     * because a tab tap selects the page by its list index.
     */
    private final int FRAGMENT_HOME = 0;
    private final int FRAGMENT_TOPIC = 1;
    private final int FRAGMENT_SKIN = 2;
    private final int FRAGMENT_COSMETIC = 3;
    private final int FRAGMENT_USER = 4;
    /**
     * This equals 5, the number of pages, and is used as the offscreen page limit.
     */
    private final int FRAGMENT_ALL_COUNT = FRAGMENT_USER + 1;

    private final int MENU_COSMETIC_SEARCH = 101;
    private final int MENU_MY_ROOM = 102;
    private final int MENU_MY_MESSAGE = 103;
    private final int MENU_SKIN_NO_CARD = 104;

    @InjectView(R.id.viewpager)
    public ViewPager mViewPager;
    @InjectView(R.id.iv_tab_skin)
    ImageView mIvTabSkin;
    @InjectViews({ R.id.tv_tab_home, R.id.tv_tab_bbs, R.id.tv_tab_testskin, R.id.tv_tab_cosmetic, R.id.tv_tab_usercenter })
    List<TextView> mTvTabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.inject(this);
        // Clears the first-launch flag each time this screen is created.
        App.get()
           .getSharedUtil()
           .setIsFirst(false);

        showActionBar(false);
        initApp();
        initViewPager();
    }

    @Override
    protected void onMenuSelected(int which) {
        super.onMenuSelected(which);
    }

    @OnClick({ R.id.tv_tab_home, R.id.tv_tab_bbs, R.id.tv_tab_testskin, R.id.tv_tab_cosmetic, R.id.tv_tab_usercenter, R.id.iv_tab_skin })
    public void onClicks(View v) {
        // Any TextView counts as a tab; other views go to the id switch. Tabs are compared by
        // identity, so only the tapped tab is selected, and indexOf gives its page. Tapping
        // tv_tab_cosmetic gives 3, which is FRAGMENT_COSMETIC. The false argument switches pages
        // without the scroll animation.
        if (v instanceof TextView) {
            for (TextView tv : mTvTabs)
                tv.setSelected(tv == v);
            mViewPager.setCurrentItem(mTvTabs.indexOf(v), false);
        } else
            switch (v.getId()) {
                case R.id.iv_tab_skin:
                    Router.openSkinGuide(mContext);
                    break;
            }
    }


    /**
     * Keeps tab highlighting in step with swipes. The constructor calls onPageSelected at once so
     * that the starting tab is highlighted before any page change is reported.
     */
    private class MainPageChangeListener implements ViewPager.OnPageChangeListener {
        public MainPageChangeListener(int selectedPosition) {
            onPageSelected(selectedPosition);
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            // Selects exactly the tab whose index equals the position; for position 2 only
            // tv_tab_testskin is selected.
            for (int i = 0; i < mTvTabs.size(); i++)
                mTvTabs.get(i)
                       .setSelected(i == position);
        }
    }

    private void initApp() {
        // Volley and Umeng debug logging are switched on only in debug builds, while Picasso
        // logging is enabled in every build.
        if (BuildConfig.DEBUG)
            VolleyLog.DEBUG = true;
        Picasso.with(mContext)
               .setLoggingEnabled(true);

        if (BuildConfig.DEBUG) {
            MobclickAgent.setDebugMode(true);
            Log.LOG = true;
        }
        // Umeng is set to catch uncaught exceptions and to fetch online parameters; the listener
        // only logs that data arrived.
        MobclickAgent.setCatchUncaughtExceptions(true);
        MobclickAgent.updateOnlineConfig(this);
        MobclickAgent.setOnlineConfigureListener(new UmengOnlineConfigureListener() {
            @Override
            public void onDataReceived(JSONObject data) {
                LogUtil.i(TAG, "更新在线参数回调");
            }
        });

        UmengUtil.deleteOauth(mContext);
        UmengUtil.checkUpdateAuto(mContext);
        // 注册信鸽推送
        LogUtil.i("XGPushUtils", "register push ing");
        // Registration runs in two stages. The device first registers under "*"; only when that
        // succeeds and the user is logged in does it register again under "user" plus the user id,
        // such as "user42". Success on that second call stores the returned token and sends it
        // with the user id through mainToken.
        XGPushManager.registerPush(mContext, "*", new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                LogUtil.i("XGPushUtils", "反注册成功");
                if (CommonUtils.checkLoginStatus()) {
                    // 注册带账号的推送
                    XGPushManager.registerPush(mContext, "user" + App.get()
                                                                     .getUserId_2(), new XGIOperateCallback() {

                        @Override
                        public void onSuccess(Object data, int flag) {
                            LogUtil.i("XGPushUtils", "register push sucess." + "token:" + data);
                            SharedUtil.getInstance(mContext)
                                      .setXGToken(String.valueOf(data));
                            // The token is read back from SharedUtil, where the line above has
                            // just stored data as a string.
                            getRequestAdapter().mainToken(App.get()
                                                             .getUserId_2(), SharedUtil.getInstance(mContext)
                                                                                       .getXGToken());
                        }

                        public void onFail(Object data, int errCode, String msg) {
                            LogUtil.i("XGPushUtils", "register push fail." + "token:" + data + ",errCode:" + errCode + ",msg:" + msg);
                        }

                    });
                }
            }

            // A failed first registration is dropped without logging, so the account registration
            // never starts.
            @Override
            public void onFail(Object data, int errCode, String msg) {
            }
        });
        // 拉起信鸽推送服务
        Intent service = new Intent(mContext, XGPushService.class);
        // This runs as soon as registerPush returns, without waiting for either callback.
        mContext.startService(service);
    }

    private void initViewPager() {
        mViewPager.setAdapter(new MainPageAdapter(getSupportFragmentManager()));
        // The listener is built with 0 so that the home tab is highlighted, matching
        // setCurrentItem(0) below.
        mViewPager.setOnPageChangeListener(new MainPageChangeListener(0));
        // With a limit of 5 pages on each side, every page's fragment stays alive once created, so
        // switching tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(FRAGMENT_ALL_COUNT);
        mViewPager.setCurrentItem(0);
    }

    /**
     * Supplies the five pages. FragmentPagerAdapter calls getItem only when a position's fragment
     * is not already held by the FragmentManager.
     */
    private class MainPageAdapter extends FragmentPagerAdapter {

        public MainPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case FRAGMENT_HOME:
                    return getString(R.string.main_home);
                case FRAGMENT_TOPIC:
                    return getString(R.string.main_topic);
                case FRAGMENT_SKIN:
                    return getString(R.string.main_skin);
                case FRAGMENT_COSMETIC:
                    return getString(R.string.main_cosmetic);
                case FRAGMENT_USER:
                    return getString(R.string.main_user);
            }
            return super.getPageTitle(position);
        }

        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment = null;
            switch (position) {
                case FRAGMENT_HOME:
                    fragment = new HomeFragment();
                    break;
                case FRAGMENT_TOPIC:
                    fragment = new TopicFragment();
                    break;
                case FRAGMENT_SKIN:
                    fragment = new SkinFragment();
                    break;
                case FRAGMENT_COSMETIC:
                    fragment = new CosmeticFragment();
                    break;
                case FRAGMENT_USER:
                    fragment = new UserCenterFragment();
                    break;
                // getCount is tied to the five tabs, so positions run from 0 to 4 and this
                // fallback to a home page is not reached.
                default:
                    fragment = new HomeFragment();
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // The page count follows the number of bound tabs, five. A new page needs a matching
            // tab id in the layout, in @InjectViews and in a FRAGMENT_ constant.
            return mTvTabs.size();
        }
    }


    /**
     * Only message code 1103 is examined: its obj is cast to BaseResult, and a null result is
     * skipped.
     */
    @Override
    public void callback(Message msg) {
        switch (msg.what) {
            case 1103:
                BaseResult result = (BaseResult)msg.obj;
                if (result != null) {
                    if (result.getRet() == 0) {
                    }
                }
                break;
        }
    }
}
