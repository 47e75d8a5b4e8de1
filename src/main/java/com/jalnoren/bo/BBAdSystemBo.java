package com.jalnoren.bo;

import com.jalnoren.managers.BBPluginManager;
import com.jalnoren.plugins.BBPlugin;
import com.jalnoren.utils.ReflectUtil;

/**
 * The own ad system's data, reached as the older modules reach it: the ad plugin
 * PluginJalnorenAd, when registered, is asked for getADData(adType) by reflection.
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
            return data == null ? "" : (String) data;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
