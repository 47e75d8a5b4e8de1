package com.jalnoren.app;

/**
 * Keys added to the app's stored settings by later versions.
 */
public class ExtendC {

    /** Own-media switch keys of the ad switch request. */
    public static class ExtendMediaSwitchStr {
        /** Left/right accompanying sound. */
        public static final String ACCOMPANY_STATE = "accompany_state";
        /** Rewards of in-app activities. */
        public static final String ACTIVITY_INSPIRE_STATE = "activity_inspire_state";
    }
}
