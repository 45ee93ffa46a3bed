/*
 * Stores app settings, location, login data, cached content and short-lived flags in five separate
 * private SharedPreferences files, all opened once by a single lazily created instance. Each
 * setter opens an editor on its file, writes its keys and commits synchronously. Object values go
 * through the shared Gson instance as JSON strings, and the getters parse them back or return null
 * when nothing is stored. Clearing works one file at a time through clearShared, which deletes
 * every key except the skin-test entry, so that entry survives account and cache clears.
 */
package com.dorvano.cefubao.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dorvano.cefubao.bean.SinaStatusesResult;
import com.dorvano.cefubao.bean.entity.Author;
import com.dorvano.cefubao.bean.entity.SkinSubmitData;
import com.dorvano.cefubao.bean.entity.SkinTestScore;
import com.google.gson.Gson;

import java.util.List;
import java.util.Set;

/**
 * SharedPreferences管理类
 */
public class SharedUtil {


    /**
     * Single shared instance, created on the first getInstance call and reused after that.
     */
    private static SharedUtil mSharedUtil = null;
    /**
     * Resolves to the class's simple name and tags the log lines written here.
     */
    private final String TAG = getClass().getSimpleName();

    //配置文件
    private String PREFERENCES_CONFIG = "preferences_config";
    private String KEY_CONFIG_IS_FIRST = "key_config_is_first";
    private String KEY_CONFIG_COSMETIC_SEARCH_HISTORY = "key_cosmetic_search_history";

    //位置文件
    private String PREFERENCES_LOCATION = "preferences_location";
    private String KEY_LOCATION_CITY = "key_location_city";
    private String KEY_LOCATION_CITY_ID = "key_location_city_id";
    private String KEY_LOCATION_LONGITUDE = "key_location_longitude";
    private String KEY_LOCATION_LATITUDE = "key_location_latitude";

    //用户文件
    private String PREFERENCES_ACCOUNT = "preferences_account";
    private String KEY_ACCOUNT_ACCOUNT = "key_account_account";
    private String KEY_ACCOUNT_PASSWORD = "key_account_password";
    private String KEY_ACCOUNT_USER_INFO = "key_account_user_info";
    /**
     * Written to the account file by setCacheSkin. It is the only key clearShared skips, so a
     * saved skin-test score outlives clearAccount and clearAll.
     */
    private String KEY_ACCOUNT_SKIN_INFO = "key_account_skin_info";

    //缓存文件
    private String PREFERENCE_CACHE = "preference_cache";
    private String KEY_CACHE_WEIBO = "key_cache_weibo";
    private String KEY_CACHE_SKIN_LATEST = "key_cache_skin_latest";
    private String KEY_CACHE_HOME = "key_cache_home";
    private String KEY_CACHE_TOPIC = "key_cache_topic";
    private String KEY_CACHE_SKIN = "key_cache_skin";
    private String KEY_CACHE_COSMETIC = "key_cache_cosmetic";
    private String KEY_CACHE_USER = "key_cache_user";

    //临时文件
    private String PREFERENCE_TEMP = "preference_temp";
    private String KEY_CAN_SCHOOL_CREATE = "key_can_school_create";
    private String KEY_CAN_CHAT_CREATE = "key_can_chat_create";
    private String KEY_XGTOKEN = "key_xg_token";
    private String KEY_MESSAGE_NUM = "key_message_num";         //消息序号
    private String KEY_MESSAGE_UNREAD = "key_MESSAGE_UNREAD";   //推送消息是否已读

    /**
     * Shared Gson from GsonUtil, used for every JSON round trip of lists and beans in this class.
     */
    private Gson mGson;

    private SharedPreferences mSharedConfig;
    private SharedPreferences mSharedLocation;
    private SharedPreferences mSharedAccount;
    private SharedPreferences mSharedCache;
    private SharedPreferences mSharedTemp;


    /**
     * Opens all five preference files in MODE_PRIVATE up front so later accessors can use the
     * fields directly; the instance keeps only these handles and Gson, not the Context itself.
     */
    private SharedUtil(Context context) {
        mSharedConfig = context.getSharedPreferences(PREFERENCES_CONFIG, Context.MODE_PRIVATE);
        mSharedLocation = context.getSharedPreferences(PREFERENCES_LOCATION, Context.MODE_PRIVATE);
        mSharedAccount = context.getSharedPreferences(PREFERENCES_ACCOUNT, Context.MODE_PRIVATE);
        mSharedCache = context.getSharedPreferences(PREFERENCE_CACHE, Context.MODE_PRIVATE);
        mSharedTemp = context.getSharedPreferences(PREFERENCE_TEMP, Context.MODE_PRIVATE);
        mGson = GsonUtil.getDefaultGson();
    }

    /**
     * Only the Context from the first call is used; later calls return the existing instance and
     * ignore their argument.
     */
    public static SharedUtil getInstance(Context context) {
        if (mSharedUtil == null)
            mSharedUtil = new SharedUtil(context);
        return mSharedUtil;
    }

    /**
     * 清除存储对象所有内容,保保留KEY_ACCOUNT_SKIN_INFO
     *
     * @param shared
     */
    public void clearShared(SharedPreferences shared) {
        // Works on any of the five files; removals are staged on the editor and applied only at
        // commit, so the key set from getAll is not changed while the loop runs.
        SharedPreferences.Editor editor = shared.edit();
        Set<String> maps = shared.getAll().keySet();
        // Example: clearing the account file that holds account, password, user info and skin info
        // removes the first three and keeps skin info.
        for (String key : maps)
            if (!TextUtils.equals(KEY_ACCOUNT_SKIN_INFO, key))
                editor.remove(key);
        // commit writes synchronously and returns a success flag that is ignored here, as in every
        // setter of this class.
        editor.commit();
    }

    /**
     * Clears the config, location, account and cache files in that order; the temp file with the
     * push token, posting flags and message values is left as it is.
     */
    public void clearAll() {
        clearConfig();
        clearLocation();
        clearAccount();
        clearCache();
    }

// ------------------------------------SETTINGS--------------------------------------------------

    /**
     * 设置是否为第一次
     *
     * @param isFirst
     */
    public void setIsFirst(boolean isFirst) {
        SharedPreferences.Editor editor = mSharedConfig.edit();
        editor.putBoolean(KEY_CONFIG_IS_FIRST, isFirst);
        editor.commit();
    }

    /**
     * 获取是否为第一次启动
     */
    public boolean getIsFirst() {
        // Defaults to true, so a fresh install reads as a first launch until setIsFirst(false) is
        // stored.
        return mSharedConfig.getBoolean(KEY_CONFIG_IS_FIRST, true);
    }

    public void setSearchHostory(List<String> result) {
        SharedPreferences.Editor editor = mSharedConfig.edit();
        // A list holding "a" and "b" becomes the JSON text ["a","b"]; a null list becomes the text
        // null, which getSearchHistory later parses back to null.
        String json = mGson.toJson(result);
        // If the JSON were empty, nothing would be put, but commit still runs and the previously
        // saved history stays.
        if (!TextUtils.isEmpty(json))
            editor.putString(KEY_CONFIG_COSMETIC_SEARCH_HISTORY, json);
        editor.commit();
        LogUtil.i(TAG, "SET KEY_CINFIG_COSMETIC_SEARCH_HISTORY:" + json);
    }

    /**
     * 获取美妆页搜索历史
     *
     * @return
     */
    public List<String> getSearchHistory() {
        List<String> datas = null;
        String json = mSharedConfig.getString(KEY_CONFIG_COSMETIC_SEARCH_HISTORY, "");
        if (!TextUtils.isEmpty(json)) {
            LogUtil.i(TAG, "GET KEY_CINFIG_COSMETIC_SEARCH_HISTORY:" + json);
            // Parsed with the raw List.class, so Gson builds a generic list; strings saved by
            // setSearchHostory come back as String elements. The result stays null when no history
            // has been saved.
            datas = mGson.fromJson(json, List.class);
        }
        return datas;
    }

    /**
     * 清除配置所有值
     */
    public void clearConfig() {
        clearShared(mSharedConfig);
        LogUtil.i(TAG, "CLEAR PREFERENCE_CONFIG");
    }

// ------------------------------------LOCATION--------------------------------------------------

    /**
     * 设置当前城市名称
     *
     * @param city
     */
    public void setLocCity(String city) {
        SharedPreferences.Editor editor = mSharedLocation.edit();
        editor.putString(KEY_LOCATION_CITY, city);
        editor.commit();
        LogUtil.i(TAG, "SET KEY_LOCATION_CITY:" + city);
    }

    /**
     * 获取当前城市名称
     *
     * @return
     */
    public String getLocCity() {
        String city = mSharedLocation.getString(KEY_LOCATION_CITY, "");
        LogUtil.i(TAG, "GET KEY_LOCATION_CITY:" + city);
        return city;
    }

    /**
     * 设置当前城市ID
     *
     * @param cityID
     */
    public void setLocCityID(String cityID) {
        SharedPreferences.Editor editor = mSharedLocation.edit();
        editor.putString(KEY_LOCATION_CITY_ID, cityID);
        editor.commit();
        LogUtil.i(TAG, "SET KEY_LOCATION_CITY_ID:" + cityID);
    }

    /**
     * 获取当前城市ID
     *
     * @return
     */
    public String getLocCityID() {
        // Falls back to "1" when no city ID has been stored, unlike the other location getters,
        // which fall back to an empty string.
        String cityID = mSharedLocation.getString(KEY_LOCATION_CITY_ID, "1");
        LogUtil.i(TAG, "GET KEY_LOCATION_CITY_ID:" + cityID);
        return cityID;
    }

    /**
     * 设置当前位置经纬度
     *
     * @param longitude
     * @param latitude
     */
    public void setLocLonlat(String longitude, String latitude) {
        // Both coordinates go through one editor and one commit, so they are stored together.
        SharedPreferences.Editor editor = mSharedLocation.edit();
        editor.putString(KEY_LOCATION_LONGITUDE, longitude);
        editor.putString(KEY_LOCATION_LATITUDE, latitude);
        editor.commit();
        LogUtil.i(TAG, "SET KEY_LOCATION_LONGITUDE:" + longitude);
        LogUtil.i(TAG, "SET KEY_LOCATION_LATITUDE:" + latitude);
    }

    /**
     * 获取当前位置经度
     *
     * @return
     */
    public String getLocLon() {
        String lon = mSharedLocation.getString(KEY_LOCATION_LONGITUDE, "");
        LogUtil.i(TAG, "GET KEY_LOCATION_LONGITUDE:" + lon);
        return lon;

    }

    /**
     * 获取当前位置纬度
     *
     * @return
     */
    public String getLocLat() {
        String lat = mSharedLocation.getString(KEY_LOCATION_LATITUDE, "");
        LogUtil.i(TAG, "GET KEY_LOCATION_LATITUDE:" + lat);
        return lat;

    }

    /**
     * 清除位置信息
     */
    public void clearLocation() {
        clearShared(mSharedLocation);
        LogUtil.i(TAG, "CLEAR PREFERENCE_LOCATION");
    }

// ------------------------------------USER------------------------------------------------------

    /**
     * 设置用户账号
     *
     * @param account
     */
    public void setAccount(String account) {
        SharedPreferences.Editor editor = mSharedAccount.edit();
        editor.putString(KEY_ACCOUNT_ACCOUNT, account);
        editor.commit();
        LogUtil.i(TAG, "SET KEY_ACCOUNT_ACCOUNT:" + account);
    }

    /**
     * 获取用户账号
     *
     * @return
     */
    public String getAccount() {
        String account = mSharedAccount.getString(KEY_ACCOUNT_ACCOUNT, "");
        LogUtil.i(TAG, "GET KEY_ACCOUNT_ACCOUNT:" + account);
        return account;
    }

    /**
     * 设置用户密码
     *
     * @param password
     */
    public void setPassword(String password) {
        SharedPreferences.Editor editor = mSharedAccount.edit();
        editor.putString(KEY_ACCOUNT_PASSWORD, password);
        editor.commit();
        // Only the key name is logged, not the value, both here and in getPassword.
        LogUtil.i(TAG, "SET KEY_ACCOUNT_PASSWORD");
    }

    /**
     * 获取用户密码
     *
     * @return
     */
    public String getPassword() {
        String password = mSharedAccount.getString(KEY_ACCOUNT_PASSWORD, "");
        LogUtil.i(TAG, "GET KEY_ACCOUNT_PASSWORD");
        return password;
    }

    /**
     * 设置用户详细
     *
     * @param user
     */
    public void setUserInfo(Author user) {
        SharedPreferences.Editor editor = mSharedAccount.edit();
        String json = mGson.toJson(user);
        // A null user serialises to the text null, which getUserInfo reads back as null.
        if (!TextUtils.isEmpty(json)) editor.putString(KEY_ACCOUNT_USER_INFO, json);
        editor.commit();
        LogUtil.i(TAG, "SET KEY_ACCOUNT_USER_INFO:" + json);
    }

    /**
     * 获取用户详细
     *
     * @return
     */
    public Author getUserInfo() {
        // The default is null, and TextUtils.isEmpty treats null and empty alike, so a missing
        // entry skips Gson and returns null.
        String json = mSharedAccount.getString(KEY_ACCOUNT_USER_INFO, null);
        Author user = null;
        if (!TextUtils.isEmpty(json)) {
            LogUtil.i(TAG, "GET KEY_ACCOUNT_USER_INFO:" + json);
            user = mGson.fromJson(json, Author.class);
        }
        return user;
    }

    /**
     * 清除用户信息
     */
    public void clearAccount() {
        clearShared(mSharedAccount);
        LogUtil.i(TAG, "CLEAR PREFERENCE_ACCOUNT");
    }

// ------------------------------------CACHE-----------------------------------------------------

    /**
     * 设置微博集合
     *
     * @param status
     */
    public void setCacheWeibo(SinaStatusesResult status) {
        SharedPreferences.Editor editor = mSharedCache.edit();
        String json = mGson.toJson(status);
        if (!TextUtils.isEmpty(json)) editor.putString(KEY_CACHE_WEIBO, json);
        editor.commit();
        LogUtil.i(TAG, "SET KEY_CACHE_WEIBO:" + json);
    }

    /**
     * 获取微博集合
     *
     * @return
     */
    public SinaStatusesResult getCacheWeibo() {
        String json = mSharedCache.getString(KEY_CACHE_WEIBO, null);
        SinaStatusesResult status = null;
        if (!TextUtils.isEmpty(json)) {
            LogUtil.i(TAG, "GET KEY_CACHE_WEIBO:" + json);
            status = mGson.fromJson(json, SinaStatusesResult.class);
        }
        return status;
    }

    /**
     * 设置皮肤测试结果
     *
     * @param data
     */
    public void setSkinData(SkinSubmitData data) {
        // The latest skin-test submission lives in the cache file, so clearCache removes it, while
        // the score saved by setCacheSkin lives in the account file and survives.
        SharedPreferences.Editor editor = mSharedCache.edit();
        String json = mGson.toJson(data);
        if (!TextUtils.isEmpty(json)) editor.putString(KEY_CACHE_SKIN_LATEST, json);
        editor.commit();
        LogUtil.i(TAG, "SET KEY_CACHE_SKIN_LATEST:" + json);
    }

    /**
     * 获取皮肤测试结果
     *
     * @return
     */
    public SkinSubmitData getSkinData() {
        String json = mSharedCache.getString(KEY_CACHE_SKIN_LATEST, null);
        SkinSubmitData skinData = null;
        if (!TextUtils.isEmpty(json)) {
            LogUtil.i(TAG, "GET KEY_CACHE_SKIN_LATEST:" + json);
            skinData = mGson.fromJson(json, SkinSubmitData.class);
        }
        return skinData;
    }

    /**
     * 设置首页缓存
     *
     * @param data
     */
    public void setCacheHome(String data) {
        SharedPreferences.Editor editor = mSharedCache.edit();
        // The home cache is stored as a raw string, not through Gson, and is read back with an
        // empty-string default.
        editor.putString(KEY_CACHE_HOME, data);
        editor.commit();
        LogUtil.i(TAG, "SET KEY_CACHE_HOME:" + data);
    }

    /**
     * 获取首页缓存
     *
     * @return
     */
    public String getCacheHome() {
        String data = mSharedCache.getString(KEY_CACHE_HOME, "");
        LogUtil.i(TAG, "GET KEY_CACHE_HOME:" + data);
        return data;
    }

    /**
     * 保存皮肤测试
     *
     * @param skin
     */
    public void setCacheSkin(SkinTestScore skin) {
        // Writes to the account file, not the cache file, under KEY_ACCOUNT_SKIN_INFO. Because
        // clearShared exempts that key, neither clearCache nor clearAccount removes it. Unlike the
        // other object setters it logs nothing.
        SharedPreferences.Editor editor = mSharedAccount.edit();
        String data = mGson.toJson(skin);
        if (!TextUtils.isEmpty(data))
            editor.putString(KEY_ACCOUNT_SKIN_INFO, data);
        editor.commit();
    }

    /**
     * 获取皮肤测试
     *
     * @return
     */
    public SkinTestScore getCacheSkin() {
        // Returns null when nothing was saved; otherwise the stored JSON is parsed into a
        // SkinTestScore.
        String json = mSharedAccount.getString(KEY_ACCOUNT_SKIN_INFO, null);
        SkinTestScore skin = null;
        if (!TextUtils.isEmpty(json)) {
            LogUtil.i(TAG, "GET KEY_ACCOUNT_USER_INFO:" + json);
            skin = mGson.fromJson(json, SkinTestScore.class);
        }
        return skin;
    }

    /**
     * 清除缓存
     */
    public void clearCache() {
        // Removes every key in the cache file; the skin score kept in the account file is not
        // affected.
        clearShared(mSharedCache);
        LogUtil.i(TAG, "CLEAR PREFERENCE_CACHE");
    }

// ------------------------------------TEMP------------------------------------------------------


    /**
     * 获取信鸽Token
     *
     * @return
     */
    public String getXGToken() {
        // Falls back to a fixed default string when no token has been saved with setXGToken.
        return mSharedTemp.getString(KEY_XGTOKEN, "YOUR_XG_TOKEN");
    }

    /**
     * 保存信鸽Token
     *
     * @param xgToken
     */
    public void setXGToken(String xgToken) {
        SharedPreferences.Editor editor = mSharedTemp.edit();
        editor.putString(KEY_XGTOKEN, xgToken);
        editor.commit();
    }

    /**
     * 返回school是否可发表
     *
     * @return
     */
    public boolean getCanSchoolCreate() {
        // Both posting flags default to true, so posting is allowed until a false value is stored.
        return mSharedTemp.getBoolean(KEY_CAN_SCHOOL_CREATE, true);
    }

    /**
     * 设置school可否发表
     *
     * @param isCreate
     */
    public void setCanSchoolCreate(boolean isCreate) {
        SharedPreferences.Editor editor = mSharedTemp.edit();
        editor.putBoolean(KEY_CAN_SCHOOL_CREATE, isCreate);
        editor.commit();
    }

    /**
     * 返回chat是否可发表
     *
     * @return
     */
    public boolean getCanChatCreate() {
        return mSharedTemp.getBoolean(KEY_CAN_CHAT_CREATE, true);
    }

    /**
     * 设置chat可否发表
     *
     * @param isCreate
     */
    public void setCanChatCreate(boolean isCreate) {
        SharedPreferences.Editor editor = mSharedTemp.edit();
        editor.putBoolean(KEY_CAN_CHAT_CREATE, isCreate);
        editor.commit();
    }

    /**
     * 设置消息序号
     *
     * @param msg_Num
     */
    public void setMessageNum(int msg_Num) {
        // Stored as an int; getMessageNum returns 0 until a value is saved.
        SharedPreferences.Editor editor = mSharedTemp.edit();
        editor.putInt(KEY_MESSAGE_NUM, msg_Num);
        editor.commit();
    }

    /**
     * 返回消息序号
     *
     * @return
     */
    public int getMessageNum() {
        return mSharedTemp.getInt(KEY_MESSAGE_NUM, 0);
    }

    /**
     * 设置是否已读推送消息
     *
     * @param unread
     */
    public void setUnReadMsg(boolean unread) {
        SharedPreferences.Editor editor = mSharedTemp.edit();
        editor.putBoolean(KEY_MESSAGE_UNREAD, unread);
        editor.commit();
    }

    /**
     * 返回是否已读推送消息
     *
     * @return
     */
    public boolean getUnReadMsg() {
        // When nothing is stored, the result is Consts.MSG_READ.
        return mSharedTemp.getBoolean(KEY_MESSAGE_UNREAD, Consts.MSG_READ);
    }


}
