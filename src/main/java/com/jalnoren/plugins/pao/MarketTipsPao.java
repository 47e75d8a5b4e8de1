package com.jalnoren.plugins.pao;

import com.jalnoren.plugins.interfaces.IMarketTips;

/**
 * Static wrappers around the "MarketTips" plugin; without it no tips are shown.
 */
public class MarketTipsPao extends BasePao {

    public static boolean canShow(String appKey) {
        IMarketTips plugin = BasePao.getPlugin("MarketTips");
        return plugin != null && plugin.canShow(appKey);
    }

    public static void show(String appKey, String appName, String places, String sourceCode) {
        IMarketTips plugin = BasePao.getPlugin("MarketTips");
        if (plugin != null) {
            plugin.show(appKey, appName, places, sourceCode);
        }
    }
}
