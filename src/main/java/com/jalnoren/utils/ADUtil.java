package com.jalnoren.utils;

import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.jalnoren.managers.BaseServiceManager;
import com.jalnoren.umeng.UmengAnalytics;

/**
 * Helpers of the app's own ad views: where a banner sits for a position code the game gives
 * (1-3 top left/centre/right, 4-6 bottom left/centre/right, other: bottom centre), the default
 * switch state and ad analytics.
 */
public class ADUtil {

    private static int gravity(Integer layout) {
        int code = layout == null ? 5 : layout;
        int vertical = code >= 1 && code <= 3 ? Gravity.TOP : Gravity.BOTTOM;
        switch (code) {
            case 1:
            case 4:
                return vertical | Gravity.LEFT;
            case 3:
            case 6:
                return vertical | Gravity.RIGHT;
            default:
                return vertical | Gravity.CENTER_HORIZONTAL;
        }
    }

    /** Parameters for a view added over the app's window (WindowManager). */
    public static WindowManager.LayoutParams getWindowManagerADLayoutParams(Integer layout) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = gravity(layout);
        return params;
    }

    /** Parameters for a view added to the activity's content. */
    public static FrameLayout.LayoutParams getADLayoutParams(Integer layout) {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity(layout));
    }

    /** The value an ad switch has before the switch request stored one. */
    public static String getDefaultState() {
        return BaseServiceManager.get().mDefaultStartupState;
    }

    public static String getStrFromMediaAge(String mediaAge) {
        return BusinessAdUtil.getStrFromMediaAge(mediaAge);
    }

    public static void sendUmeng4AdInfo(String eventId, String adInfo) {
        UmengAnalytics.get().sendEvent(eventId, adInfo);
    }
}
