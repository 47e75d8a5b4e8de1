package com.jalnoren.interfaces;

import com.jalnoren.bean.AdConfigItemBean;

/**
 * An advertiser plugin for full-screen formats (interstitial, rewarded video, native): loads an
 * ad unit and shows it, reporting through the Callback.
 */
public interface IAdvertising {

    boolean checkAd(AdConfigItemBean adConfigItemBean);

    boolean initAd(AdConfigItemBean adConfigItemBean, Callback callback);

    boolean isLoaded(AdConfigItemBean adConfigItemBean);

    void removeCallback(AdConfigItemBean adConfigItemBean, Callback callback);

    boolean show(AdConfigItemBean adConfigItemBean, Callback callback);

    interface Callback {

        void loadSuccess(AdConfigItemBean data);

        void loadFailure(AdConfigItemBean data, String msg);

        void sendUmAdKey(AdConfigItemBean data, String msg);

        void sendShow(AdConfigItemBean data);

        void sendClick(AdConfigItemBean data);

        /** rewarded: a rewarded video was watched to its reward (always false for other formats). */
        void sendClose(AdConfigItemBean data, boolean rewarded);
    }
}
