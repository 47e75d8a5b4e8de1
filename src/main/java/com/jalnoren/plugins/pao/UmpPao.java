package com.jalnoren.plugins.pao;

import com.jalnoren.plugins.interfaces.IUmp;

/**
 * Static wrappers around the "Ump" plugin; without it no consent was given.
 */
public class UmpPao extends BasePao {

    public static boolean canRequestAds() {
        IUmp plugin = BasePao.getPlugin("Ump");
        return plugin != null && plugin.canRequestAds();
    }
}
