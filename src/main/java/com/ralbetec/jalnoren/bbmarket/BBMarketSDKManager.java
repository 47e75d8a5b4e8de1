package com.ralbetec.jalnoren.bbmarket;

import com.ralbetec.jalnoren.bbmarket.bean.BBMarketConfig;

/** The market SDK: keeps the settings it was started with. */
public class BBMarketSDKManager {
    private static final BBMarketSDKManager INSTANCE = new BBMarketSDKManager();
    private BBMarketConfig config;

    public static BBMarketSDKManager get() {
        return INSTANCE;
    }

    public void init(BBMarketConfig config) {
        this.config = config;
    }

    /** The settings given to init, or null before it. */
    public BBMarketConfig getConfig() {
        return config;
    }
}
