package com.jalnoren.utils;

/** Market checks for the business (ad) code; the same rule as MarketUtil. */
public class BusinessMarketUtil {
    public static boolean checkDownloadMarket() {
        return MarketUtil.checkDownloadMarket();
    }
}
