package com.jalnoren.utils.deviceutils;

import android.os.Build;

import com.jalnoren.utils.SpUtil;

/** Device facts kept for the other modules. */
public class DeviceUtil {
    public static final String ROM_INFO_KEY = "ROM_INFO";

    /** Stores the ROM (manufacturer, display id, Android release) when it changed since the last start. */
    public static void processRomInfo() {
        String rom = Build.MANUFACTURER + "|" + Build.DISPLAY + "|" + Build.VERSION.RELEASE;
        if (!rom.equals(SpUtil.getString(ROM_INFO_KEY, ""))) {
            SpUtil.putString(ROM_INFO_KEY, rom);
        }
    }
}
