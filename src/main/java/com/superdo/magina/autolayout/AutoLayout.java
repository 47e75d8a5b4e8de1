package com.superdo.magina.autolayout;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen scaling: sizes in the layouts and the code are design units of a fixed design size
 * (1920 x 1080 unless init says otherwise); one unit is getUnitSize() screen pixels, chosen so
 * that the whole design fits the screen in either orientation.
 */
public class AutoLayout {
    private static int designLong = 1920;
    private static int designShort = 1080;
    private static int phoneLong;
    private static int phoneShort;
    private static boolean ready;

    /** Takes the screen size from the context and the design size in units; called once at start. */
    public static synchronized void init(Context context, int designWidth, int designHeight) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        designLong = Math.max(designWidth, designHeight);
        designShort = Math.min(designWidth, designHeight);
        phoneLong = Math.max(dm.widthPixels, dm.heightPixels);
        phoneShort = Math.min(dm.widthPixels, dm.heightPixels);
        ready = true;
    }

    private static synchronized void ensureReady() {
        if (!ready) {
            // Not initialised yet: the system's display and the default design size.
            DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
            phoneLong = Math.max(dm.widthPixels, dm.heightPixels);
            phoneShort = Math.min(dm.widthPixels, dm.heightPixels);
            ready = true;
        }
    }

    /** Screen pixels per design unit: the smaller of the two side ratios. */
    public static float getUnitSize() {
        ensureReady();
        return Math.min(phoneLong * 1f / designLong, phoneShort * 1f / designShort);
    }

    /**
     * Pixels per unit for a scale type: "width" fits the long sides only, "height" the short
     * sides only; any other key (or null) gives getUnitSize().
     */
    public static float getUnitSize(String key) {
        ensureReady();
        if ("width".equals(key)) {
            return phoneLong * 1f / designLong;
        }
        if ("height".equals(key)) {
            return phoneShort * 1f / designShort;
        }
        return getUnitSize();
    }

    /** The phone's width in pixels: its short side, whatever the orientation. */
    public static int getPhoneWidth() {
        ensureReady();
        return phoneShort;
    }
}
