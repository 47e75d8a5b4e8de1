package com.jalnoren.bo;

import com.jalnoren.plugins.interfaces.IADData;
import com.jalnoren.plugins.pao.BasePao;
import com.jalnoren.utils.SpUtil;

/**
 * Older static front of the own ad system ("BBAdSystem" module): the ad data (JSON) of an ad type
 * (3 interstitial, 9 parental-gate bank, 12 welfare), "" without the module, and the record of when
 * an ad was last shown.
 */
public class BBAdSystemBo {

    public static String getADData(int adType) {
        IADData plugin = BasePao.getPlugin("BBAdSystem");
        String data = plugin == null ? null : plugin.getADData(String.valueOf(adType));
        return data == null ? "" : data;
    }

    /** Stores updateTime (the ad's version) as the one last shown under key. */
    public static void writeShowTime(String key, String updateTime) {
        SpUtil.putString(key, updateTime);
    }
}
