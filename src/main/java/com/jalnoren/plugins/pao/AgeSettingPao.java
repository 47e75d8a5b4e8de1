package com.jalnoren.plugins.pao;

import com.jalnoren.plugins.interfaces.IAgeSetting;

/**
 * Static wrappers around the "AgeSetting" plugin; without it no age is set (0, not low age).
 */
public class AgeSettingPao extends BasePao {

    public static long getAgeTime() {
        IAgeSetting plugin = BasePao.getPlugin("AgeSetting");
        return plugin == null ? 0 : plugin.getAgeTime();
    }

    public static boolean isLowAge() {
        IAgeSetting plugin = BasePao.getPlugin("AgeSetting");
        return plugin != null && plugin.isLowAge();
    }
}
