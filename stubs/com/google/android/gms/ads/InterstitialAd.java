// Stand-in for the Google Mobile Ads SDK 19.x API (com.google.android.gms.ads), an ad service that is
// not rebuilt: no ad ever loads; every load reports "no fill" through the listener the app gives.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    private AdListener adListener;
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        NoFill.report(adListener);
    }

    /** Never loaded: no ad is served. */
    public boolean isLoaded() {
        return false;
    }

    /** Nothing to show. */
    public void show() {
    }
}
