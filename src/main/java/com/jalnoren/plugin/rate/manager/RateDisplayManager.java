package com.jalnoren.plugin.rate.manager;

import com.jalnoren.config.ConfigConstants;
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;

/**
 * Where the rate dialog may show: on the welcome page and/or among the start windows, as the
 * remote config {@link ConfigConstants#SHOW_RATE_DIALOG} says (welcomePage, windowLinks: "1" = yes),
 * and only when {@link RateDialogManager} allows a dialog at all.
 */
public class RateDisplayManager {

    private static final RateDisplayManager INSTANCE = new RateDisplayManager();

    private boolean welcomePage = true;
    private boolean windowLinks = true;

    public static RateDisplayManager getInstance() {
        return INSTANCE;
    }

    void refreshConfig() {
        ConfigManager config = ConfigManager.getInstance();
        welcomePage = "1".equals(config.getConfig(ConfigConstants.SHOW_RATE_DIALOG, "welcomePage", "1", String.class));
        windowLinks = "1".equals(config.getConfig(ConfigConstants.SHOW_RATE_DIALOG, "windowLinks", "1", String.class));
    }

    public boolean canShowInWelcomePage() {
        return welcomePage && RateDialogManager.getInstance().canShow();
    }

    public boolean canShowInWindowLinks() {
        return windowLinks && RateDialogManager.getInstance().canShow();
    }
}
