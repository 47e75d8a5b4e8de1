package com.jalnoren.plugins.pao;

import com.jalnoren.plugins.interfaces.IRest;

/** Static entry to the rest page module ("Rest"); without it the app is never resting. */
public class RestPao extends BasePao {

    public static boolean isInRest() {
        IRest plugin = BasePao.getPlugin("Rest");
        return plugin != null && plugin.isInRest();
    }
}
