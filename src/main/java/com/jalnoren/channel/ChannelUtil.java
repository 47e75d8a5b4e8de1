package com.jalnoren.channel;

import android.os.Build;

/** The device's brand, for brand-specific channels. */
public class ChannelUtil {
    private static boolean brandIs(String... names) {
        String brand = (Build.MANUFACTURER + " " + Build.BRAND).toLowerCase();
        for (String name : names) {
            if (brand.contains(name)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isOppo() {
        return brandIs("oppo");
    }

    public static boolean isVivo() {
        return brandIs("vivo");
    }

    /** Huawei devices, which use the Huawei SDKs. */
    public static boolean isHuawei4SDK() {
        return brandIs("huawei", "honor");
    }
}
