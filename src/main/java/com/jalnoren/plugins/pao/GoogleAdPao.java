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
}
