package com.ralbetec.jalnoren.baseservice.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.baseservice.module.IConfigManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The remote ("matrix") config. A fetch GETs configUrl, answered by a JSON object whose members
 * are the config keys; each value is an object or an array of objects. getAllConfig reads a key's
 * objects as a list, getConfig one field of the key's (first) object. The last config a fetch
 * returned is kept, and read again when the next start creates the manager.
 */
public class ConfigManager implements IConfigManager {

    private static final String TAG = "ConfigManager";
    private static final String SP_NAME = "matrix_config";
    private static final String SP_KEY = "last_config";

    /** Where the config is fetched from; a setting that points it at a server of this machine. */
    public static volatile String configUrl =
            System.getProperty("jalnoren.config.url", "http://127.0.0.1:8777/matrix/config");

    private static final ConfigManager instance = new ConfigManager();
    private static final Set<String> extraKeys = new LinkedHashSet<>();

    private final List<RequestCallback> callbacks = new CopyOnWriteArrayList<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    private volatile JsonObject config = loadLast();

    public static ConfigManager getInstance() {
        return instance;
    }

    private static SharedPreferences prefs() {
        return BBHelper.getAppContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /** The config the last fetch returned, at this start or an earlier one; empty before any. */
    private static JsonObject loadLast() {
        try {
            return JsonParser.parseString(prefs().getString(SP_KEY, "{}")).getAsJsonObject();
        } catch (Exception e) {
            return new JsonObject();
        }
    }

    /** Asks the server for a key that is not part of the default config. */
    public static synchronized void addMatrixConfigKey(String key) {
        extraKeys.add(key);
    }

    /** Asks for a key of a given channel (chId). */
    public static synchronized void addMatrixConfigKey(String chId, String key) {
        extraKeys.add(chId + ":" + key);
    }

    @Override
    public void addRequestCallback(RequestCallback callback) {
        if (callback != null) {
            callbacks.add(callback);
        }
    }

    /** Fetches the config in the background, then tells each callback on the main thread. */
    public void requestConfig() {
        final String url = buildUrl();
        executor.execute(() -> {
            boolean ok = fetch(url);
            mainHandler.post(() -> {
                for (RequestCallback callback : callbacks) {
                    callback.onResult(ok);
                }
            });
        });
    }

    private static synchronized String buildUrl() {
        if (extraKeys.isEmpty()) {
            return configUrl;
        }
        return Uri.parse(configUrl).buildUpon()
                .appendQueryParameter("keys", android.text.TextUtils.join(",", extraKeys))
                .build().toString();
    }

    private boolean fetch(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.w(TAG, "config fetch failed: HTTP " + connection.getResponseCode());
                return false;
            }
            JsonElement body = JsonParser.parseString(read(connection.getInputStream()));
            if (!body.isJsonObject()) {
                Log.w(TAG, "config fetch failed: not a JSON object");
                return false;
            }
            config = body.getAsJsonObject();
            prefs().edit().putString(SP_KEY, body.toString()).apply();
            return true;
        } catch (Exception e) {
            Log.w(TAG, "config fetch failed: " + e);
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    /** The key's objects as a mutable list, or null when the config has no such key. */
    @Override
    public <T> List<T> getAllConfig(String key, Class<T> clazz) {
        JsonElement value = config.get(key);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        List<T> list = new ArrayList<>();
        JsonArray items = value.isJsonArray() ? value.getAsJsonArray() : singleton(value);
        for (JsonElement item : items) {
            list.add(gson.fromJson(item, clazz));
        }
        return list;
    }

    /** Field subKey of the key's (first) object, or defaultValue when it is absent. */
    @Override
    public <T> T getConfig(String key, String subKey, T defaultValue, Class<T> clazz) {
        JsonElement value = config.get(key);
        if (value != null && value.isJsonArray()) {
            value = value.getAsJsonArray().size() > 0 ? value.getAsJsonArray().get(0) : null;
        }
        if (value == null || !value.isJsonObject()) {
            return defaultValue;
        }
        JsonElement field = value.getAsJsonObject().get(subKey);
        if (field == null || field.isJsonNull()) {
            return defaultValue;
        }
        return gson.fromJson(field, clazz);
    }

    private static JsonArray singleton(JsonElement element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }
}
