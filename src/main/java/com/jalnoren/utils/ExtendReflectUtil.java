package com.jalnoren.utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;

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
            if (!isPublicMethod(Class.forName(className), "get", 0)) {
                return "";
            }
            Object target = ReflectUtil.invokeStaticMethod(className, "get");
            String methodName = json.getString("method");
            if (target == null || !isPublicMethod(target.getClass(), methodName, params.length)) {
                return "";
            }
            Object result = ReflectUtil.invokeMethod(target, methodName, params);
            return result == null ? "" : String.valueOf(result);
        } catch (Exception e) {
            LogUtil.e("openProtocol(" + engineType + ") failed: " + message + " " + e);
            return "";
        }
    }

    private static boolean isPublicMethod(Class<?> cls, String name, int paramCount) {
        for (Method m : cls.getMethods()) {
            if (m.getName().equals(name) && m.getParameterTypes().length == paramCount) {
                return true;
            }
        }
        return false;
    }
}
