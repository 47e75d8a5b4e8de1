package com.jalnoren.utils.frameworkutils;

import com.jalnoren.app.App;

/**
 * The framework's settings by name (FRAME_WORK, SCREEN_PROTRAIT, W1...), read from the app's
 * manifest meta-data. The suffix tells the type: S_S a String, B_S a boolean, I_S an int.
 */
public class ReflectFrameworkConstUtil {
    public static String getStaticPropertyS_S(String name) {
        String value = App.get().METADATA.getString(name);
        return value == null ? "" : value;
    }

    public static boolean getStaticPropertyB_S(String name) {
        return App.get().METADATA.getBoolean(name, false);
    }

    public static int getStaticPropertyI_S(String name) {
        return App.get().METADATA.getInt(name, 0);
    }
}
