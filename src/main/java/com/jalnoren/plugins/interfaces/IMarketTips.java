package com.jalnoren.plugins.interfaces;

/**
 * The "MarketTips" module: the tips shown before a promoted app is opened in the app market.
 */
public interface IMarketTips {

    boolean canShow(String appKey);

    void show(String appKey, String appName, String places, String sourceCode);
}
