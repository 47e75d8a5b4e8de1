package com.jalnoren.utils;

import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.jalnoren.umeng.BBUmengAnalytics;

/**
 * Own-ad helpers of the older modules: where an own banner sits for the position code the game
 * gives (1-3 top left/centre/right, 4-6 bottom left/centre/right, other: bottom centre), the
 * default ad switch, an ad's age label, its analytics event.
 */
public class ADUtil {

    /** An ad switch reads as on ("1") until the server's setting is stored. */
    public static String getDefaultState() {
        return "1";
    }

    /** The age label of an ad's media age, e.g. "3-6" gives "3-6岁". */
    public static String getStrFromMediaAge(String mediaAge) {
        return TextUtils.isEmpty(mediaAge) ? "" : mediaAge + "岁";
    }

    /** Sends eventId with the ad's info ("type|label|id") as its label. */
    public static void sendUmeng4AdInfo(String eventId, String adInfo) {
        BBUmengAnalytics.get().sendEvent(eventId, adInfo);
    }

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
}
