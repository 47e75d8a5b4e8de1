package com.jalnoren.utils;

/** Toasts under the older name: the same toasts as com.ralbetec.jalnoren.utils.ToastUtil. */
public class ToastUtil {
    public static void showToastShort(String msg) {
        com.ralbetec.jalnoren.utils.ToastUtil.showToastShort(msg);
    }

    public static void showToastShort(int resId) {
        com.ralbetec.jalnoren.utils.ToastUtil.showToastShort(resId);
    }

    public static void showToastLong(String msg) {
        com.ralbetec.jalnoren.utils.ToastUtil.showToastLong(msg);
    }

    public static void toastShort(String msg) {
        showToastShort(msg);
    }
}
