package com.jalnoren.utils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runs the engine's protocol messages: a JSON object {"method": name, "params": [strings]} calls
 * that public method of com.jalnoren.managers.GlobalPlatformCallbackManager (or of the class
 * named by "class", through its static get()) and answers its result as a string ("" for none).
 */
public class ExtendReflectUtil {
    private static final String DEFAULT_CLASS = "com.jalnoren.managers.GlobalPlatformCallbackManager";

    public static String openProtocol(String message, String engineType) {
        try {
            JSONObject json = new JSONObject(message);
            String className = json.optString("class", DEFAULT_CLASS);
            JSONArray array = json.optJSONArray("params");
            Object[] params = new Object[array == null ? 0 : array.length()];
            for (int i = 0; i < params.length; i++) {
                params[i] = array.optString(i);
            }
            Object target = ReflectUtil.invokeStaticMethod(className, "get");
            Object result = ReflectUtil.invokeMethod(target, json.getString("method"), params);
            return result == null ? "" : String.valueOf(result);
        } catch (Exception e) {
            LogUtil.e("openProtocol(" + engineType + ") failed: " + message + " " + e);
            return "";
        }
    }
}
