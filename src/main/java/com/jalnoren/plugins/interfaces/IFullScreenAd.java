package com.jalnoren.plugins.interfaces;

import com.jalnoren.bean.AdConfigItemBean;

import java.util.List;

/**
 * A full-screen ad module ("Interstitial", "RewardedVideo"): takes the slot's ad units from the ad
 * data request, keeps one loaded and shows it.
 */
public interface IFullScreenAd {

    void initAd(List<AdConfigItemBean> configs);

    boolean isLoaded();

    boolean show();
}
