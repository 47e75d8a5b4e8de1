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

    /** Also tells listener (null: no one) of every load and close. */
    void setListener(Listener listener);

    /** Hears the slot's ad loaded, and closed with or without its reward. */
    interface Listener {
        void onLoaded();

        void onClosed(boolean rewarded);
    }
}
