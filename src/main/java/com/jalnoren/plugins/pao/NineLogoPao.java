package com.jalnoren.plugins.pao;

import android.app.Activity;

import com.jalnoren.plugins.interfaces.INineLogo;

/**
 * Static wrappers around the "NineLogo" plugin; without it nothing opens.
 */
public class NineLogoPao extends BasePao {

    public static void startNineLogoActivity(Activity activity) {
        INineLogo plugin = BasePao.getPlugin("NineLogo");
        if (plugin != null) {
            plugin.startNineLogoActivity(activity);
        }
    }
}
