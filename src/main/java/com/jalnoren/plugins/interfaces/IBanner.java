package com.jalnoren.plugins.interfaces;

import android.view.View;

import com.jalnoren.bean.AdConfigItemBean;
import com.jalnoren.interfaces.IBannerCallback;

/**
 * A banner advertiser plugin: says whether it serves a config and makes its banner view.
 */
public interface IBanner {

    boolean checkBanner(AdConfigItemBean config);

    View createBannerView(AdConfigItemBean config, IBannerCallback callback);
}
