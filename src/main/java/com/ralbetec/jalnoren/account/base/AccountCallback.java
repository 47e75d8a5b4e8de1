package com.ralbetec.jalnoren.account.base;

import com.ralbetec.jalnoren.account.base.interfaces.IAccountListener;
import com.ralbetec.jalnoren.overseas.account.base.AccountManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Login-state listeners of the parent center, kept as callbacks of the account SDK.
 */
public class AccountCallback {

    private static final Map<IAccountListener, com.ralbetec.jalnoren.overseas.account.base.callback.AccountCallback>
            CALLBACKS = new ConcurrentHashMap<>();

    public static void addAccountListener(IAccountListener listener) {
        com.ralbetec.jalnoren.overseas.account.base.callback.AccountCallback callback =
                new com.ralbetec.jalnoren.overseas.account.base.callback.AccountCallback() {
                    @Override
                    public void onLoginStateChange(boolean isLogin) {
                        listener.loginStateChange(isLogin, true);
                    }
                };
        CALLBACKS.put(listener, callback);
        AccountManager.addAccountCallback(callback);
    }

    public static void removeAccountListener(IAccountListener listener) {
        com.ralbetec.jalnoren.overseas.account.base.callback.AccountCallback callback = CALLBACKS.remove(listener);
        if (callback != null) {
            AccountManager.removeAccountCallback(callback);
        }
    }
}
