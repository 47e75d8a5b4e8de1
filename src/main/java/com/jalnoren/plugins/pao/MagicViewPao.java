package com.jalnoren.plugins.pao;

import com.jalnoren.plugins.interfaces.IMagicView;

/** Static entry to the welcome page module ("MagicView"); without it nothing happens. */
public class MagicViewPao extends BasePao {

    private static IMagicView plugin() {
        return BasePao.getPlugin("MagicView");
    }

    public static void goBackToHomePage() {
        IMagicView plugin = plugin();
        if (plugin != null) {
            plugin.goBackToHomePage();
        }
    }

    public static void initHomePage() {
        IMagicView plugin = plugin();
        if (plugin != null) {
            plugin.initHomePage();
        }
    }

    public static void intoGame() {
        IMagicView plugin = plugin();
        if (plugin != null) {
            plugin.intoGame();
        }
    }

    public static boolean isAtGame() {
        IMagicView plugin = plugin();
        return plugin != null && plugin.isAtGame();
    }

    public static boolean isClickIntoBus() {
        IMagicView plugin = plugin();
        return plugin != null && plugin.isClickIntoBus();
    }

    public static void requestData() {
        IMagicView plugin = plugin();
        if (plugin != null) {
            plugin.requestData();
        }
    }
}
