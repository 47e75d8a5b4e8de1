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

    public static void writeShowTime(String ident, String updateTime, String showNum, String mediaType) {
        IADData plugin = BasePao.getPlugin("BBAdSystem");
        if (plugin != null) {
            plugin.writeShowTime(ident, updateTime, showNum, mediaType);
        }
    }

    public static boolean isInWebAdActivity() {
        IADData plugin = BasePao.getPlugin("BBAdSystem");
        return plugin != null && plugin.isInWebAdActivity();
    }
}
