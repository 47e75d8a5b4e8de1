package com.jalnoren.bo;

import com.jalnoren.managers.BBPluginManager;
import com.jalnoren.plugins.BBPlugin;
import com.jalnoren.utils.ReflectUtil;
import com.jalnoren.utils.SpUtil;

/**
 * The own ad system's data, reached as the older modules reach it: the ad plugin
 * PluginJalnorenAd, when registered, is asked for getADData(adType) by reflection; and the record
 * of the ad version last shown.
 */
public class BBAdSystemBo {
    private static final String AD_PLUGIN = "com.jalnoren.plugin.babybusad.PluginJalnorenAd";

    /** The JSON data of the ad type, or "" when the ad plugin is absent or has none. */
    public static String getADData(int adType) {
        BBPlugin plugin = BBPluginManager.get().getPlugin(AD_PLUGIN);
        if (plugin == null) {
            return "";
        }
        try {
            Object data = ReflectUtil.invokeMethod(plugin, "getADData", adType);
            // "{}" is the plugin's payload of a slot without an ad
            return data == null || "{}".equals(data) ? "" : (String) data;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /** Stores updateTime (the ad's version) as the one last shown under key. */
    public static void writeShowTime(String key, String updateTime) {
        SpUtil.putString(key, updateTime);
    }
}
