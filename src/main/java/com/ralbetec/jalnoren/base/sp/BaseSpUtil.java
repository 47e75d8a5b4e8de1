package com.ralbetec.jalnoren.base.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralbetec.jalnoren.base.BBHelper;

/**
 * A named SharedPreferences store for a module. The boolean flag of the three-argument forms
 * keeps the value in the store's "secure" companion file (same name with a "_secure" suffix), so
 * those values stay apart from the plain ones.
 */
public abstract class BaseSpUtil {

    /** Whether other processes must see this store's values; stores that don't stay in-process. */
    protected boolean supportIPC() {
        return false;
    }

    protected abstract String getSpName();

    private SharedPreferences sp(boolean secure) {
        // Multi-process mode re-reads the file on each access so other processes' writes are seen.
        int mode = supportIPC() ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE;
        return BBHelper.getAppContext().getSharedPreferences(getSpName() + (secure ? "_secure" : ""), mode);
    }

    public String getString(String key, String def) {
        return getString(key, def, false);
    }

    public String getString(String key, String def, boolean secure) {
        return sp(secure).getString(key, def);
    }

    public void putString(String key, String value) {
        putString(key, value, false);
    }

    public void putString(String key, String value, boolean secure) {
        sp(secure).edit().putString(key, value).apply();
    }

    public long getLong(String key, long def) {
        return sp(false).getLong(key, def);
    }

    public void putLong(String key, long value) {
        sp(false).edit().putLong(key, value).apply();
    }
}
