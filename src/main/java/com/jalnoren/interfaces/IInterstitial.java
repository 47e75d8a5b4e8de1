package com.jalnoren.interfaces;

import android.app.Activity;

/**
 * An interstitial advertiser plugin: loads one ad unit and shows it at a place.
 */
public interface IInterstitial {

    void init(IInterstitialCallback callback, String adFormat, String adAppId, String adUnitId);

    void show(String place, Activity activity);
}
