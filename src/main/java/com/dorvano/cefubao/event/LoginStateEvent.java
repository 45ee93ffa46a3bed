package com.dorvano.cefubao.event;

/**
 * Posted after signing in (true) or out (false).
 */
public class LoginStateEvent {

    private final boolean mIsLogin;

    public LoginStateEvent(boolean login) {
        this.mIsLogin = login;
    }
}
