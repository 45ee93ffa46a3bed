/*
 * Hosts the user page: the frame shows a UserFragment when stored user info exists and a
 * LoginFragment otherwise. The choice is remade whenever a LoginStateEvent arrives over EventBus,
 * such as the one SettingActivity posts on logout.
 */
package com.dorvano.cefubao.activity.user;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseFragment;
import com.dorvano.cefubao.bean.entity.Author;
import com.dorvano.cefubao.event.LoginStateEvent;

import de.greenrobot.event.EventBus;

public class UserCenterFragment extends BaseFragment {

    @InjectView(R.id.layout_container)
    FrameLayout mLayoutContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_center, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injected here rather than in onCreateView, so the frame is bound before initView
        // replaces its content.
        ButterKnife.inject(this, view);
        // Registration lasts for the view's lifetime and is undone in onDestroyView, so events
        // stop reaching the fragment once its view is gone.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * The event's login flag is ignored; initView re-reads the stored user info instead.
     */
    public void onEvent(LoginStateEvent event) {
        initView();
    }

    private void initView() {
        Author userData = App.get().getSharedUtil().getUserInfo();
        if (userData != null) {
            UserFragment fragment = new UserFragment();
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // replace removes whatever child is in the frame, so only the new fragment remains;
            // commitAllowingStateLoss avoids an exception when an event arrives after state has
            // been saved.
            transaction.replace(R.id.layout_container, fragment);
            transaction.commitAllowingStateLoss();
        } else {
            LoginFragment fragment = new LoginFragment();
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.layout_container, fragment);
            transaction.commitAllowingStateLoss();
        }
    }
}
