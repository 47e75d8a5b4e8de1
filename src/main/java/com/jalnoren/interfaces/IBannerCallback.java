package com.jalnoren.interfaces;

import com.jalnoren.bean.AdConfigItemBean;

/**
 * Events of a banner ad, reported by the advertiser plugin that made its view.
 */
public interface IBannerCallback {

    void onRequest(String name, AdConfigItemBean config);

    void onCreate(String name);

    void onExposure(String name);

    void onExposureDG();

    void onClick(String name);

    void onLeaveApp(String name);

    void onDismiss(String name);

    void onError(String name, String errorMsg);

    void onErrorDG(String errorMsg);
}
