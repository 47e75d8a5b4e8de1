package com.jalnoren.plugin.admanager.manager;

import com.jalnoren.app.App;
import com.jalnoren.bean.AdConfigItemBean;
import com.jalnoren.utils.BBLogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * The ad lists shipped with the app (assets/default_biap_data.json), used when the ad data request
 * gives none: one set for young children ("low_age") and one for the others ("default"), each
 * holding lists per slot ("21" interstitial, "23" rewarded video, "17" banner).
 */
class DefaultBiapDataManager {

    private static final String FILE = "default_biap_data.json";

    List<AdConfigItemBean> getLocalAdList(boolean isLowAge, String type) {
        try (Reader reader = new InputStreamReader(App.get().getAssets().open(FILE), StandardCharsets.UTF_8)) {
            Map<String, Map<String, List<AdConfigItemBean>>> data = new Gson().fromJson(reader,
                    new TypeToken<Map<String, Map<String, List<AdConfigItemBean>>>>() {
                    }.getType());
            Map<String, List<AdConfigItemBean>> lists = data.get(isLowAge ? "low_age" : "default");
            return lists == null ? null : lists.get(type);
        } catch (Exception e) {
            BBLogUtil.ad("local ad list error:" + e);
            return null;
        }
    }
}
