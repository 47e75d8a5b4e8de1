/*
 * Wraps one AdMob interstitial ad. init builds a new InterstitialAd on the application context,
 * attaches the listener and loads the config's unit id with child-directed and under-age tags. The
 * listener turns SDK events into the base class's load, show, click and close reports. show only
 * displays the ad once the SDK reports it as loaded.
 */
package com.jalnoren.plugin.admob.adapter;

import android.content.Context;
import android.os.Bundle;

import com.jalnoren.app.App;
import com.jalnoren.helper.BaseAdvertisingAdapter;
import com.jalnoren.interfaces.IAdvertising;
import com.jalnoren.utils.BBLogUtil;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAdAdapter extends BaseAdvertisingAdapter {

    private static final String TAG = "Admob";

    private InterstitialAd interstitialAd;
    /**
     * One listener instance is reused across inits. Impression and left-application events are
     * only logged.
     */
    private AdListener adListener = new AdListener() {
        @Override
        public void onAdClicked() {
            BBLogUtil.d(TAG, "AdListener onAdClicked");
            sendClickIn();
        }

        @Override
        public void onAdClosed() {
            BBLogUtil.d(TAG, "AdListener onAdClosed");
            sendCloseIn();
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            BBLogUtil.d(TAG, "AdListener onAdFailedToLoad");
            // The numeric error code is passed on as text, e.g. code 3 becomes "3".
            loadFailure(errorCode + "");
        }

        @Override
        public void onAdImpression() {
            BBLogUtil.d(TAG, "AdListener onAdImpression");
        }

        @Override
        public void onAdLeftApplication() {
            BBLogUtil.d(TAG, "AdListener onAdLeftApplication");
        }

        @Override
        public void onAdLoaded() {
            BBLogUtil.d(TAG, "AdListener onAdLoaded");
            loadSuccess();
        }

        @Override
        public void onAdOpened() {
            BBLogUtil.d(TAG, "AdListener onAdOpened");
            sendShowIn();
        }
    };

    /**
     * Each call replaces the previous InterstitialAd object, so calling init again starts a fresh
     * load on a new instance.
     */
    @Override
    public void init() {
        interstitialAd = new InterstitialAd(getAppContext());
        interstitialAd.setAdListener(adListener);
        Bundle extras = new Bundle();
        // The extras bundle goes to the AdMob network adapter alongside the child-directed flag
        // set on the request itself.
        extras.putBoolean("tag_for_under_age_of_consent", true);
        interstitialAd.setAdUnitId(mData.getAdUnitId());
        interstitialAd.loadAd(new AdRequest.Builder()
                .tagForChildDirectedTreatment(true)
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build());
    }

    @Override
    public boolean isLoaded() {
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    /**
     * super.show runs even when nothing is loaded; the listener is attached again just before
     * showing so the display events reach this adapter.
     */
    @Override
    public boolean show(IAdvertising.Callback callback) {
        super.show(callback);
        if (isLoaded()) {
            interstitialAd.setAdListener(adListener);
            interstitialAd.show();
            return true;
        }
        return false;
    }

    private Context getAppContext() {
        return App.get();
    }

}
