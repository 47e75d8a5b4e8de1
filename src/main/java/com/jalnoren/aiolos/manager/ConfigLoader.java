package com.jalnoren.aiolos.manager;

import com.jalnoren.aiolos.data.CacheStore;
import com.jalnoren.aiolos.net.HttpClient;
import com.jalnoren.aiolos.net.ResponseParser;
import com.jalnoren.aiolos.util.Logger;
import com.jalnoren.aiolos.util.UrlConfig;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** Fetches the Aiolos config and caches its "data" object when resultCode is "0". */
public class ConfigLoader {

    public void load() {
        HttpClient.getInstance().get(UrlConfig.getConfigUrl(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.error("ConfigLoader:" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        Logger.error("ConfigLoader: HTTP " + response.code());
                        return;
                    }
                    JSONObject json = ResponseParser.getInstance().parse("ConfigLoader:", response);
                    JSONObject data = json.optJSONObject("data");
                    if ("0".equalsIgnoreCase(json.optString("resultCode")) && data != null) {
                        CacheStore.getInstance().saveConfig(data.toString());
                    }
                } catch (Exception e) {
                    Logger.error("ConfigLoader:" + e.getMessage());
                }
            }
        });
    }
}
