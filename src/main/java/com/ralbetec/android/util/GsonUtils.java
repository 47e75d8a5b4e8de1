package com.ralbetec.android.util;

import com.google.gson.Gson;

/**
 * JSON parsing for the account SDK.
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
