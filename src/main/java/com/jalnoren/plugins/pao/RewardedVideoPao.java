package com.jalnoren.plugins.pao;

import com.jalnoren.bean.AdConfigItemBean;
import com.jalnoren.plugins.interfaces.IFullScreenAd;

import java.util.List;

/**
 * Static wrappers around the "RewardedVideo" plugin; without it no video is ready.
 */
public class RewardedVideoPao extends BasePao {

    public static void initRewardedVideoAd(List<AdConfigItemBean> list) {
        IFullScreenAd plugin = BasePao.getPlugin("RewardedVideo");
        if (plugin != null) {
            plugin.initAd(list);
        }
    }

    public static boolean isPlayRewardedVideo() {
        IFullScreenAd plugin = BasePao.getPlugin("RewardedVideo");
        return plugin != null && plugin.isLoaded();
    }

    public static boolean playRewardedVideo() {
        IFullScreenAd plugin = BasePao.getPlugin("RewardedVideo");
        return plugin != null && plugin.show();
    }
}
