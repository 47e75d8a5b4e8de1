package com.ralbetec.jalnoren.baseservice.module;

import java.util.List;

/** The remote config: values by key, fetched from the config server. */
public interface IConfigManager {

    /** Told after each fetch whether it succeeded. */
    interface RequestCallback {
        void onResult(boolean result);
    }

    void addRequestCallback(RequestCallback callback);

    <T> List<T> getAllConfig(String key, Class<T> clazz);

    <T> T getConfig(String key, String subKey, T defaultValue, Class<T> clazz);
}
