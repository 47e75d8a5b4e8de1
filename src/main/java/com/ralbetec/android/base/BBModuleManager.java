package com.ralbetec.android.base;

import android.content.Context;

import com.ralbetec.jalnoren.base.BBHelper;

/** The app context for the account modules. */
public class BBModuleManager {

    public static Context getContext() {
        return BBHelper.getAppContext();
    }
}
