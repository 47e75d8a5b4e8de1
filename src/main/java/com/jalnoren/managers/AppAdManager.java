package com.jalnoren.managers;

/**
 * The app's own ads: started once by the ad manager; the ad open status tells the pages whether
 * the app's ads run (1) or not (0).
 */
public class AppAdManager {

    private static final AppAdManager instance = new AppAdManager();

    private boolean started;

    public static AppAdManager get() {
        return instance;
    }

    public void startUp() {
        started = true;
    }

    public int getADOpenStatus() {
        return started ? 1 : 0;
    }
}
