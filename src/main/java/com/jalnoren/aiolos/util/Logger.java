package com.jalnoren.aiolos.util;

import android.util.Log;

/** Log output of the Aiolos module. */
public class Logger {
    private static final String TAG = "Aiolos";

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
