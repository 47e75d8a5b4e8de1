package com.jalnoren.plugins.interfaces;

import com.jalnoren.bean.AdConfigItemBean;
import com.jalnoren.bean.AdShutdownBean;
import com.jalnoren.interfaces.IShutdownAdCallback;

/**
 * An exit-ad advertiser plugin.
 */
public interface IShutdownAd {

    boolean checkShutdownAd(AdConfigItemBean config);

    void preloadShutdownAd(AdConfigItemBean config, IShutdownAdCallback callback);

    boolean isShutdownAdReady();

    AdShutdownBean getShutdownAdView(AdConfigItemBean config, IShutdownAdCallback callback);
}
