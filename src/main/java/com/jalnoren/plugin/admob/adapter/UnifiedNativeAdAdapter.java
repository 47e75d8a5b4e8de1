/*
 * Loads one AdMob unified native ad and hands it to a separate activity for display. init builds
 * an AdLoader whose loaded callback stores the ad and reports success, and whose listener reports
 * clicks, failures and closes. show registers this adapter with the UnifiedNativeAdManager
 * singleton and starts UnifiedNativeAdActivity from the current activity. The display side can
 * read the ad through getNativeAd and hook close events through setAdListener. The held ad is
 * destroyed whenever it is replaced or closed, or the adapter is destroyed.
 */
package com.jalnoren.plugin.admob.adapter;

import android.content.Context;

import com.jalnoren.app.App;
import com.jalnoren.helper.BaseAdvertisingAdapter;
import com.jalnoren.interfaces.IAdvertising;
import com.jalnoren.plugin.admob.activity.UnifiedNativeAdActivity;
import com.jalnoren.plugin.admob.manager.UnifiedNativeAdManager;
import com.jalnoren.utils.BBLogUtil;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class UnifiedNativeAdAdapter extends BaseAdvertisingAdapter {

    private static final String TAG = "Admob";

    private UnifiedNativeAd nativeAd;
    /**
     * Optional external listener; only its onAdClosed is forwarded, after this adapter has
     * destroyed the ad and reported the close.
     */
    private AdListener adListener;

    /**
     * After this runs, isLoaded returns false and no external listener is notified of later
     * closes.
     */
    @Override
    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        nativeAd = null;
        adListener = null;
    }

    @Override
    public void init() {
        try {
            AdLoader.Builder builder = new AdLoader.Builder(getAppContext(), mData.getAdUnitId());
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    // A newly loaded ad replaces the held one, which is destroyed first so only
                    // one ad is held at a time.
                    if (nativeAd != null) {
                        nativeAd.destroy();
                    }
                    nativeAd = unifiedNativeAd;
                    loadSuccess();
                }
            });

            VideoOptions videoOptions = new VideoOptions.Builder()
                    .build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setAdChoicesPlacement(2)
                    .setVideoOptions(videoOptions)
                    .build();
            builder.withNativeAdOptions(adOptions);

            builder.withAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    BBLogUtil.d(TAG, "UnAdListener onAdClicked");
                    sendClickUn();
                }

                @Override
                public void onAdClosed() {
                    BBLogUtil.d(TAG, "UnAdListener onAdClosed");
                    // The ad is cleared before the external listener is called, so a listener
                    // checking isLoaded already sees false.
                    if (nativeAd != null) {
                        nativeAd.destroy();
                    }
                    nativeAd = null;
                    sendCloseUn();
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Code and message are joined with an underscore, e.g. code 3 with message "No
                    // fill" gives "3_No fill".
                    String error = loadAdError.getCode() + "_" + loadAdError.getMessage();
                    BBLogUtil.d(TAG, "UnAdListener onAdFailedToLoad: " + error);
                    loadFailure(error);
                }

                @Override
                public void onAdOpened() {
                    BBLogUtil.d(TAG, "UnAdListener onAdOpened");
                }
            }).build().loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            // Any exception while building or starting the load is reported as a load failure
            // carrying the exception text, so the caller still gets a result.
            e.printStackTrace();
            loadFailure(e.toString());
        }
    }

    /**
     * Showing does not clear the ad; only a close, a replacement load or destroy changes this
     * result.
     */
    @Override
    public boolean isLoaded() {
        return nativeAd != null;
    }

    @Override
    public boolean show(IAdvertising.Callback callback) {
        super.show(callback);
        if (isLoaded()) {
            // Registration comes before the activity start, so the manager already references this
            // adapter when the activity runs.
            UnifiedNativeAdManager.getInstance().setAdapter(this);
            UnifiedNativeAdActivity.start(App.get().getCurAct());
            return true;
        }
        return false;
    }

    public UnifiedNativeAd getNativeAd() {
        return nativeAd;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    private Context getAppContext() {
        return App.get();
    }

}
