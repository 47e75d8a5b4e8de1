package com.ralbetec.jalnoren.account.base.interfaces;

/**
 * Told when the login state changes.
 */
public interface IAccountListener {
    void loginStateChange(boolean isLogin, boolean isLoginStatusChange);
}
