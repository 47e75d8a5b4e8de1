package com.jalnoren.plugins.pao;

import com.jalnoren.plugins.interfaces.IADData;

/**
 * Static wrappers around the "BBAdSystem" plugin; without it a slot has no ad data ("").
 */
public class BBAdSystemPao extends BasePao {

    public static String getADData(String position) {
        IADData plugin = BasePao.getPlugin("BBAdSystem");
        return plugin == null ? "" : plugin.getADData(position);
    }
}
