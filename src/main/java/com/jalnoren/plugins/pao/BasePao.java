package com.jalnoren.plugins.pao;

import com.ralbetec.jalnoren.base.ModuleManager;

/** Base of the static plugin accessors: looks a plugin up by its registered name. */
public class BasePao {

    /** The registered plugin's implementation, or null when no plugin has that name. */
    @SuppressWarnings("unchecked")
    public static <T> T getPlugin(String name) {
        return (T) ModuleManager.getModule(name);
    }
}
