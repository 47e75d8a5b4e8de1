package com.jalnoren.plugins.pao;

import com.jalnoren.bean.AdConfigItemBean;
import com.jalnoren.plugins.interfaces.IFullScreenAd;
import com.jalnoren.utils.BBLogUtil;

import java.util.List;

/**
 * Static wrappers around the "Interstitial" plugin.
 */
public class InterstitialPao extends BasePao {

    /**
     * interNum: size of the server list, or why there is none (-99 no net, -1 bad status, -2
     * failed, -3 missing); isNet: the list came from the server.
     */
    public static void initInterstitialAd(int interNum, List<AdConfigItemBean> list, boolean isNet) {
        IFullScreenAd plugin = BasePao.getPlugin("Interstitial");
        BBLogUtil.ad("initInterstitialAd interNum " + interNum + " isNet " + isNet);
        if (plugin != null) {
            plugin.initAd(list);
        }
    }
}
