/*
 * Auto-login outcome callback: success, or failure with an error message.
 */
package com.ralbetec.jalnoren.account.base.interfaces;

public interface IAutoLoginCallback {
    void loginSuccess();

    void loginError(String errmsg);
}
