/*
 * Base fragment that keeps its host activity as both context and activity and builds its own
 * RequestAdapter, which reports to callback here or in a subclass. It has no loading view of its
 * own: showLoading forwards to the host's dialog when the host is a BaseActivity.
 */
package com.dorvano.cefubao.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;

import com.dorvano.cefubao.net.RequestAdapter;

public class BaseFragment extends Fragment implements RequestAdapter.DataCallback{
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
     * Intent(s)
     */
    protected Intent mIntent;
    /**
     * 网络请求适配器
     */
    private RequestAdapter mRequestAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        mContext = getActivity();
        // onCreate runs after the fragment is attached, so getActivity is not null here. The host
        // activity is passed as both context arguments, and this fragment is registered as the
        // callback.
        mRequestAdapter = new RequestAdapter(mContext, mContext, this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void callback(Message msg) {
    }

    /**
     * 获取网络请求适配器
     *
     * @return
     */
    public RequestAdapter getRequestAdapter() {
        return mRequestAdapter;
    }

    // Toggle loading view
    protected void showLoading(boolean show) {
        try {
            // When the host is not a BaseActivity, the call does nothing and no loading view
            // appears.
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity)getActivity()).showLoading(show);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
