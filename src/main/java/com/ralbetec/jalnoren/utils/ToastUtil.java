package com.ralbetec.jalnoren.utils;

import android.widget.Toast;

import com.ralbetec.jalnoren.base.BBHelper;

/** Toasts from any thread, shown on the main thread. */
public class ToastUtil {

    public static void showToastShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showToastShort(int resId) {
        show(BBHelper.getAppContext().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showToastLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(String msg, int duration) {
        if (msg == null || msg.isEmpty()) {
            return;
        }
        HandlerUtil.runOnUiThread(() -> Toast.makeText(BBHelper.getAppContext(), msg, duration).show());
    }
}
