// Stand-in for the Google Mobile Ads SDK 19.x API (com.google.android.gms.ads), an ad service that is
// not rebuilt: no ad ever loads; every load reports "no fill" through the listener the app gives.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.MediaContent;

/** A loaded native ad; the stand-in never makes one. */
public abstract class UnifiedNativeAd {

    public abstract String getHeadline();

    public abstract String getAdvertiser();

    public abstract String getCallToAction();

    public abstract MediaContent getMediaContent();

    public abstract void destroy();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
