package com.jalnoren.utils;

import android.content.SharedPreferences;

import com.jalnoren.app.App;

/** The keychain: a local persistent key/value store; a missing key reads as "". */
public class KeyChainUtil {
    private static final String KEYCHAIN_NAME = "jalnoren_keychain";
    private static final KeyChainUtil INSTANCE = new KeyChainUtil();

    public static KeyChainUtil get() {
        return INSTANCE;
    }

    private SharedPreferences store() {
        return App.get().getSharedPreferences(KEYCHAIN_NAME, 0);
    }

    public String getKeyChain(String key) {
        return getKeyChain(key, "");
    }

    public String getKeyChain(String key, String defValue) {
        return store().getString(key, defValue);
    }

    public void setKeyChain(String key, String value) {
        store().edit().putString(key, value).apply();
    }
}
