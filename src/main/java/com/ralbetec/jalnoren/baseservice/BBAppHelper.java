package com.ralbetec.jalnoren.baseservice;

import com.jalnoren.utils.ApkUtil;

/**
 * Facts about the running app for the base-service modules.
 */
public class BBAppHelper {

    /** Whether this is the international (overseas) edition of the app. */
    public static boolean isInternationalApp() {
        return ApkUtil.isInternationalApp();
    }
}
