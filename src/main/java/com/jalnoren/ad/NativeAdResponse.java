package com.jalnoren.ad;

import android.view.View;
import android.view.ViewGroup;

/** One native ad an advertiser plugin loaded: its texts and images, or its own rendered view. */
public interface NativeAdResponse {

    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImageUrl();

    String getAdType();

    String getAppId();

    String getUnitId();

    /** True when the advertiser rendered the ad into getAdView() itself. */
    boolean isRenderByAd();

    ViewGroup getAdView();

    void onClick(View view);

    void onExplore(View view);

    void destroy();
}
