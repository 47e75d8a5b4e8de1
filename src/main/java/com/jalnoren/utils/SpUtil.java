package com.jalnoren.utils;

import android.content.SharedPreferences;

import com.jalnoren.app.App;

import java.util.Map;

/** The app's shared-preferences store: one file, static accessors. */
public class SpUtil {
    private static final String SP_NAME = "jalnoren_sp";

    private static SharedPreferences sp() {
        return App.get().getSharedPreferences(SP_NAME, 0);
    }

    public static boolean isContain(String key) {
        return sp().contains(key);
    }

    public static String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static void putStringMap(Map<String, String> map) {
        SharedPreferences.Editor editor = sp().edit();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int def) {
        return sp().getInt(key, def);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long def) {
        return sp().getLong(key, def);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }

    public static void removeKeys(String... keys) {
        SharedPreferences.Editor editor = sp().edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }
}
