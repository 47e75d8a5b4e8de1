package com.jalnoren.plugins.pao;

import com.ralbetec.jalnoren.debug.base.DebugSystemManager;

/** Static wrappers for the debug logs. */
public class LogPao extends BasePao {

    public static void addAdLog(String msg) {
        DebugSystemManager.getDebugLogControl().addAdLog(msg, new String[0]);
    }
}
