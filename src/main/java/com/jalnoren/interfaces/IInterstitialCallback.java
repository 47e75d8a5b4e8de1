package com.jalnoren.interfaces;

/**
 * Events of an interstitial (or pause-patch) ad.
 */
public interface IInterstitialCallback {

    void loadSuccess(String interstitialName, String placementId);

    void loadFailure(String interstitialName, String msg);

    void sendShowCb(String interstitialName, String placementId);

    void sendClickCb(String interstitialName, String placementId);

    void sendCloseCb(String interstitialName, String placementId);

    void sendUmAdKey(String placementId, String umKey);
}
