package com.jalnoren.ad;

import android.view.View;

import java.util.List;

/** Answers of an advertiser plugin to a native ad request. */
public interface NativeAdListener {

    /** The view the advertiser fills when it renders the ad itself. */
    View getAdView();

    void onAdLoad(List<NativeAdResponse> responseList);

    void onAdClick();

    void onAdLoadFail(String errorMsg);
}
