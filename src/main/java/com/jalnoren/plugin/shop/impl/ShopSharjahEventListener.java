package com.jalnoren.plugin.shop.impl;

import com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager;
import com.ralbetec.jalnoren.eshop.analyse.SharjahEventManager;

/**
 * The eshop's analytics events, recorded by the app's analytics.
 */
public class ShopSharjahEventListener implements SharjahEventManager.ISharjahEvent {

    @Override
    public void onEvent(String eventId, String param) {
        AiolosAnalysisManager.getInstance().recordEvent(eventId, param);
    }
}
