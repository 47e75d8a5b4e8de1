/*
 * Wraps AdMob's rewarded video ad. init fetches the rewarded video instance for the application
 * context, attaches the listener and loads the config's unit id with child-directed tags. The
 * rewarded flag links the listener events: onRewarded sets it, and the close event reports and
 * then clears it. The close report therefore tells whether the user earned the reward. show resets
 * the flag, plays the video and reports the show right after the SDK call.
 */
package com.jalnoren.plugin.admob.adapter;

import android.content.Context;
import android.os.Bundle;

import com.jalnoren.app.App;
import com.jalnoren.bean.AdConfigItemBean;
import com.jalnoren.helper.BaseAdvertisingAdapter;
import com.jalnoren.interfaces.IAdvertising;
import com.jalnoren.utils.BBLogUtil;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class RewardedVideoAdAdapter extends BaseAdvertisingAdapter {

    private static final String TAG = "Admob";

    private RewardedVideoAd rewardedVideoAd;
    /**
     * True only between an onRewarded event and the next close. Example: open, reward, close
     * reports true, while open then close without a reward reports false.
     */
    private boolean rewarded;
    private RewardedVideoAdListener rewardedVideoListener = new RewardedVideoAdListener() {
        @Override
        public void onRewarded(RewardItem reward) {
            BBLogUtil.d(TAG, "RewardedVideoAdListener onRewarded");
            rewarded = true;
        }

        @Override
        public void onRewardedVideoAdClosed() {
            BBLogUtil.d(TAG, "RewardedVideoAdListener onRewardedVideoAdClosed");
            sendCloseRv(rewarded);
            // Clearing the flag after the report keeps a reward from one viewing from counting
            // toward the next close.
            rewarded = false;

        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int errorCode) {
            BBLogUtil.d(TAG, "RewardedVideoAdListener onRewardedVideoAdFailedToLoad " + errorCode);
            loadFailure(errorCode + "");
        }

        @Override
        public void onRewardedVideoAdLeftApplication() {
            BBLogUtil.d(TAG, "RewardedVideoAdListener onRewardedVideoAdLeftApplication");
            // Leaving the application is what gets reported as the click for this format.
            sendClickRv();
        }

        @Override
        public void onRewardedVideoAdLoaded() {
            BBLogUtil.d(TAG, "RewardedVideoAdListener onRewardedVideoAdLoaded");
            loadSuccess();
        }

        @Override
        public void onRewardedVideoAdOpened() {
            BBLogUtil.d(TAG, "RewardedVideoAdListener onRewardedVideoAdOpened");
        }

        @Override
        public void onRewardedVideoCompleted() {
            BBLogUtil.d(TAG, "RewardedVideoAdListener onRewardedVideoCompleted");
        }

        @Override
        public void onRewardedVideoStarted() {
            BBLogUtil.d(TAG, "RewardedVideoAdListener onRewardedVideoStarted");
        }
    };

    /**
     * Used for the init log line, so a missing config logs an empty id instead of throwing there.
     */
    private String getAdUnitIdOrEmpty() {
        AdConfigItemBean data = this.mData;
        if (data != null) {
            return data.getAdUnitId();
        }
        return "";
    }

    @Override
    public void init() {
        BBLogUtil.d(TAG, getAdUnitIdOrEmpty() + " init");
        rewarded = false;
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getAppContext());
        // The listener is attached before loadAd so that the load result callbacks reach this
        // adapter.
        rewardedVideoAd.setRewardedVideoAdListener(rewardedVideoListener);
        Bundle extras = new Bundle();
        extras.putBoolean("tag_for_under_age_of_consent", true);
        rewardedVideoAd.loadAd(mData.getAdUnitId(), new AdRequest.Builder()
                .tagForChildDirectedTreatment(true)
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build());
    }

    @Override
    public boolean isLoaded() {
        return rewardedVideoAd != null && rewardedVideoAd.isLoaded();
    }

    /**
     * The flag is reset before showing so that only a reward earned during this viewing counts.
     * The show is reported here rather than from onRewardedVideoAdOpened, which only logs.
     */
    @Override
    public boolean show(IAdvertising.Callback callback) {
        super.show(callback);
        if (isLoaded()) {
            rewarded = false;
            rewardedVideoAd.setRewardedVideoAdListener(rewardedVideoListener);
            rewardedVideoAd.show();
            sendShowRv();
            return true;
        }
        return false;
    }

    private Context getAppContext() {
        return App.get();
    }

}
