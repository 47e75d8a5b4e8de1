/*
 * Builds a user-tag payload, posts it as JSON and, on a successful reply, merges the returned
 * userTag into the cached config map and saves it back. When no config is cached, it starts a
 * config load instead and that upload is dropped, not retried here. The entry field holds the
 * payload built by the latest call, and uploadUserTag reads it.
 */
package com.jalnoren.aiolos.usertag;

import android.text.TextUtils;

import com.jalnoren.aiolos.data.CacheStore;
import com.jalnoren.aiolos.manager.ManagerHolder;
import com.jalnoren.aiolos.net.HttpClient;
import com.jalnoren.aiolos.net.ResponseParser;
import com.jalnoren.aiolos.task.UserTagTask;
import com.jalnoren.aiolos.util.Logger;
import com.jalnoren.aiolos.util.UrlConfig;
import com.jalnoren.aiolos.pojo.UserTagEntry;
import com.jalnoren.aiolos.pojo.UserTagItemEntry;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

public class UserTagUpdater implements UserTagTask {

    private UserTagEntry entry;

    /**
     * 上传用户标签的数据
     */
    public void updateUserTag(long ts, String isSdInit, String method) {
        if (TextUtils.isEmpty(CacheStore.getInstance().getConfig())) {
            //无缓存配置时不上传，先加载配置
            ManagerHolder.getInstance().getConfigLoader().load();
        } else {
            // Overwrites any earlier payload; only the newest one is sent.
            entry = new UserTagEntry(ts, isSdInit, new UserTagItemEntry(method));
            uploadUserTag();
        }
    }

    private void uploadUserTag() {
        if (entry == null) {
            return;
        }
        //参数
        String params = new Gson().toJson(entry);
        // Asynchronous: the callbacks run later on the HTTP client's thread, not the caller's.
        HttpClient.getInstance().postJson(UrlConfig.getUserTagUrl(), params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures are only logged, with no retry.
                Logger.error("UpdateUserTagImpl:数据onError:" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.isSuccessful()) {
                        JSONObject jsonObject = ResponseParser.getInstance().parse("UpdateUserTagImpl:", response);
                        // The result code is compared as the string "0".
                        if (jsonObject.optString("resultCode").equalsIgnoreCase("0")) {
                            String userTag = jsonObject.optJSONObject("data").optString("userTag");
                            if (!TextUtils.isEmpty(userTag)) {
                                // Config is read again at response time, so changes saved while
                                // the request was in flight are kept.
                                String config = CacheStore.getInstance().getConfig();
                                if (!TextUtils.isEmpty(config)) {
                                    // Config must be a flat string-to-string JSON object; anything
                                    // else makes Gson throw, and the catch below skips the save.
                                    Map<String, String> map =
                                            new Gson().fromJson(config, new TypeToken<Map<String, String>>() {
                                            }.getType());
                                    // An empty or unparsable map is not saved, so a userTag never
                                    // becomes the only entry.
                                    if (map != null && !map.isEmpty()) {
                                        // Replaces any earlier userTag value and keeps every other
                                        // key.
                                        map.put("userTag", userTag);
                                        String json = new Gson().toJson(map);
                                        if (!TextUtils.isEmpty(json)) {
                                            CacheStore.getInstance().saveConfig(json);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Parse and merge errors are printed and the cached config stays unchanged.
                    e.printStackTrace();
                }
            }
        });
    }
}
