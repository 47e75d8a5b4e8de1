package com.jalnoren.plugin.magicview.common;

import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;

/** Content switches of the remote config (key {@link #CONFIG_KEY}); each is on unless set to "0". */
public class ContentSwitchControl {

    public static final String CONFIG_KEY = "matrix_Content_Switch";

    /** Whether welcome-page content (campaign windows) may show. */
    public static boolean isWelcomeOpen() {
        return !"0".equals(ConfigManager.getInstance().getConfig(CONFIG_KEY, "welcome", "1", String.class));
    }
}
