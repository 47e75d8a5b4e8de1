package com.jalnoren.plugins.pao;

import com.jalnoren.plugins.interfaces.IADData;

/**
 * Static wrappers around the "GoogleAd" plugin; without it a slot has no ad data ("").
 */
public class GoogleAdPao extends BasePao {

    public static String getADData(String position) {
        IADData plugin = BasePao.getPlugin("GoogleAd");
        return plugin == null ? "" : plugin.getADData(position);
    }

    private static IADData plugin() {
        return BasePao.getPlugin("GoogleAd");
    }

    public static String getSeqId(String appKey, String imagePath, String position) {
        IADData plugin = plugin();
        return plugin == null ? "" : plugin.getSeqId(appKey, imagePath, position);
    }

    public static void preLoad(String position, String appKey) {
        IADData plugin = plugin();
        if (plugin != null) {
            plugin.preLoad(position, appKey);
        }
    }

    public static void handleLocalData(String position) {
        IADData plugin = plugin();
        if (plugin != null) {
            plugin.handleLocalData(position);
        }
    }

    public static void writeShowTime(String ident, String updateTime, String showNum) {
        IADData plugin = plugin();
        if (plugin != null) {
            plugin.writeShowTime(ident, updateTime, showNum, null);
        }
    }
}
