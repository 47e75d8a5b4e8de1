package com.jalnoren.plugins.pao;

import com.jalnoren.plugins.interfaces.ITopon;

/**
 * Static wrappers around the "Topon" plugin; without it no video is ready.
 */
public class ToponPao extends BasePao {

    public static boolean isRvLoaded() {
        ITopon plugin = BasePao.getPlugin("Topon");
        return plugin != null && plugin.isRvLoaded();
    }

    public static void showRv(boolean mute, boolean autoClose) {
        ITopon plugin = BasePao.getPlugin("Topon");
        if (plugin != null) {
            plugin.showRv(mute, autoClose);
        }
    }
}
