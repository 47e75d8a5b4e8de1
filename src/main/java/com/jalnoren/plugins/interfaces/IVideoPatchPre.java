package com.jalnoren.plugins.interfaces;

import android.view.View;

import com.jalnoren.bean.AdConfigItemBean;
import com.jalnoren.interfaces.IInterstitialCallback;

/**
 * An advertiser plugin for the ad shown over a paused video.
 */
public interface IVideoPatchPre {

    boolean checkVideoPatchPre(AdConfigItemBean config);

    void preloadVideoPatchPre(AdConfigItemBean config, IInterstitialCallback callback);

    boolean isVideoPatchPreRead();

    View getVideoPatchPreAdView(AdConfigItemBean config, IInterstitialCallback callback);
}
