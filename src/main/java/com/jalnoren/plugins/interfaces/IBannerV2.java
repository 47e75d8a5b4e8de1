package com.jalnoren.plugins.interfaces;

import com.jalnoren.ad.NativeAdListener;
import com.jalnoren.bean.AdConfigItemBean;

/**
 * An advertiser plugin that serves the B1/B2 parts of a split banner.
 */
public interface IBannerV2 {

    boolean checkBannerB(AdConfigItemBean config);

    /** Loads a native ad for one part of the split banner; answers through the listener. */
    void makeNativeAdRequest(AdConfigItemBean config, NativeAdListener listener);
}
