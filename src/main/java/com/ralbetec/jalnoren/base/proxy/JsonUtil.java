package com.ralbetec.jalnoren.base.proxy;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/** Gson helpers; a null or unreadable text gives null. */
public class JsonUtil {
    private static final Gson GSON = new Gson();

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return fromJson(json, (Type) clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            LogUtil.e(e);
            return null;
        }
    }
}
