// Stand-in for the Google Mobile Ads SDK 19.x API (com.google.android.gms.ads), an ad service that is
// not rebuilt: no ad ever loads; every load reports "no fill" through the listener the app gives.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public final class MobileAds {

    private static RequestConfiguration requestConfiguration =
            new RequestConfiguration.Builder().build();
    private static RewardedVideoAd rewardedVideoAd;

    private MobileAds() {
    }

    public static synchronized RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    public static synchronized void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    /** The one app-wide rewarded video; it never loads. */
    public static synchronized RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        if (rewardedVideoAd == null) {
            rewardedVideoAd = new NoFillRewardedVideoAd();
        }
        return rewardedVideoAd;
    }

    private static final class NoFillRewardedVideoAd implements RewardedVideoAd {
        private RewardedVideoAdListener listener;

        @Override
        public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
        }

        @Override
        public void loadAd(String adUnitId, AdRequest request) {
            final RewardedVideoAdListener l = listener;
            if (l != null) {
                NoFill.post(() -> l.onRewardedVideoAdFailedToLoad(NoFill.ERROR_CODE_NO_FILL));
            }
        }

        @Override
        public boolean isLoaded() {
            return false;
        }

        @Override
        public void show() {
        }
    }
}
