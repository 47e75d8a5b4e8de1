package com.jalnoren.plugins.interfaces;

import com.jalnoren.bean.AdConfigItemBean;

/**
 * An advertiser plugin that serves the B1/B2 parts of a split banner.
 */
public interface IBannerV2 {

    boolean checkBannerB(AdConfigItemBean config);
}
