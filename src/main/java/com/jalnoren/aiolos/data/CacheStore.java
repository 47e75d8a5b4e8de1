package com.jalnoren.aiolos.data;

import android.content.SharedPreferences;

import com.jalnoren.app.App;

/** The cached Aiolos config (a JSON object), kept in the app's preferences. */
public class CacheStore {
    private static final CacheStore INSTANCE = new CacheStore();
    private static final String KEY_CONFIG = "config";

    public static CacheStore getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        return App.get().getSharedPreferences("aiolos_cache", 0);
    }

    /** "" when no config has been saved. */
    public String getConfig() {
        return sp().getString(KEY_CONFIG, "");
    }

    public void saveConfig(String config) {
        sp().edit().putString(KEY_CONFIG, config).apply();
    }
}
