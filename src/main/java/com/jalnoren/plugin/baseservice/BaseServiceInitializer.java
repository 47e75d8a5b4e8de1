package com.jalnoren.plugin.baseservice;

import com.jalnoren.plugin.startupview.managers.HotLoadingLogic;
import com.ralbetec.jalnoren.base.BBHelper;

/** Main-process setup of the base service: in a debug build, its switches on the debug page. */
public class BaseServiceInitializer {

    public static void init() {
        if (BBHelper.isDebug()) {
            HotLoadingLogic.INSTANCE.createDebugSystemPage();
        }
    }
}
