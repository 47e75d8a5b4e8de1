package com.ralbetec.jalnoren.verify.base.callback;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralbetec.jalnoren.base.BBHelper;

/** Keeps the verify values in the app's shared preferences. */
public class DefaultConfigCallback implements VerifyConfigCallback {
    private static final String SP_NAME = "bb_verify_config";

    private SharedPreferences sp() {
        return BBHelper.getAppContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    @Override
    public void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }
}
