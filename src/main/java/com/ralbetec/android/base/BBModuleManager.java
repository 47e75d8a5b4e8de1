package com.ralbetec.android.base;

import android.content.Context;

import com.ralbetec.jalnoren.base.BBHelper;

/**
 * The application context for the account SDK modules.
 */
public class BBModuleManager {

    public static Context getContext() {
        return BBHelper.getAppContext();
    }
}
