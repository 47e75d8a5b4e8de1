package com.jalnoren.plugin.rate.manager;

import com.jalnoren.utils.SpUtil;

/** Run at each home-page start: counts the start and reads the rules from the current config. */
public class RateHomeInitializer {

    public static void init() {
        SpUtil.putInt(RateDialogManager.KEY_LAUNCH_COUNT, SpUtil.getInt(RateDialogManager.KEY_LAUNCH_COUNT, 0) + 1);
        RateDialogManager.getInstance().refreshConfig();
    }
}
