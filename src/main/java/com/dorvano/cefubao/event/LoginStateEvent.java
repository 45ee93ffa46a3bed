package com.dorvano.cefubao.event;

/**
 * Posted after signing in (true) or out (false).
 */
public class LoginStateEvent {

    private final boolean mIsLogin;

    public LoginStateEvent(boolean isLogin) {
        this.mIsLogin = isLogin;
    }

    public boolean isLogin() {
        return mIsLogin;
    }
}
