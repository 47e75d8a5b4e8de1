package com.jalnoren.managers;

import com.jalnoren.utils.GameCallbackManager;

/** State of the base service shared with the ad and startup modules. */
public class BaseServiceManager {

    private static final BaseServiceManager instance = new BaseServiceManager();

    /** Third-party startup ad switch used while no stored value exists ("1" on, "0" off). */
    public String mDefaultStartupState = "1";

    public static BaseServiceManager get() {
        return instance;
    }

    /** Tells the game that the app came back from the background. */
    public void callGamePlatformBackFromBackground() {
        GameCallbackManager.gameCallback("PLATFORM_BACK_FROM_BACKGROUND");
    }
}
