/*
 * Supplies the "DebugSystem" plugin, falling back to a no-op implementation so callers always get
 * a usable object.
 */
package com.jalnoren.plugins.pao;

import com.jalnoren.plugins.interfaces.IDebugSystem;

public class DebugSystemPao extends BasePao {


    private static IDebugSystem debugSystem;

    public static IDebugSystem get() {
        // The plugin is looked up again on every call and overwrites the cached field.
        debugSystem = getPlugin("DebugSystem");
        if (debugSystem == null) {
            debugSystem = DebugSystemPao::emptyDebugSystem;
        }
        return debugSystem;
    }

    public static void initDebugSystem() {
        get().initDebugSystem();
    }

    private static void emptyDebugSystem() {
    }

}
