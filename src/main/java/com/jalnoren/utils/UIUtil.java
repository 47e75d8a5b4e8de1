package com.jalnoren.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;

import com.jalnoren.app.App;

import java.util.Locale;
import java.util.UUID;

/** Resources, device facts and main-thread posting for the whole app. */
public class UIUtil {
    private static final String UUID_KEY = "UIUTIL_UUID";
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static Context getContext() {
        return App.get();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static String getString(int resId) {
        return getResources().getString(resId);
    }

    /** Looks a string resource up by its name; "" when there is none. */
    public static String getString(String resName) {
        int id = getResources().getIdentifier(resName, "string", getContext().getPackageName());
        return id == 0 ? "" : getResources().getString(id);
    }

    public static int getColor(int colorRes) {
        return getResources().getColor(colorRes);
    }

    public static void drawBackgroundWithId(View view, int resId) {
        view.setBackgroundResource(resId);
    }

    public static int dip2Px(int dip) {
        return (int) (dip * getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isTablet() {
        return isTablet(getContext());
    }

    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean deviceIsNightModel() {
        return (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    /** The system language code, e.g. "zh" or "en". */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** 1 for Chinese, 2 for any other language. */
    public static int getLanguageInt() {
        return "zh".equals(getLanguage()) ? 1 : 2;
    }

    /** The upper-case language code for foreign languages; Chinese gives "ZH". */
    public static String getUpForeignLanguage() {
        return getLanguage().toUpperCase(Locale.US);
    }

    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceVendor() {
        return Build.BRAND;
    }

    public static String getDeviceOperationVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getAndroidID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The device serial number used by the servers: the Android id, else the app's own UUID. */
    public static String getDsn() {
        return getDsn(getContext());
    }

    public static String getDsn(Context context) {
        String id = getAndroidID(context);
        return id.isEmpty() ? getUUID() : id;
    }

    /** A random id made once and kept. */
    public static String getUUID() {
        String uuid = SpUtil.getString(UUID_KEY, "");
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            SpUtil.putString(UUID_KEY, uuid);
        }
        return uuid;
    }

    /** The IMEI needs a permission the app does not ask for: empty. */
    public static String getIMEI(Context context) {
        return "";
    }

    /** Hardware addresses are not readable by apps: empty. */
    public static String getDeviceMacAddress(Context context) {
        return "";
    }

    /** The app reads no location: empty. */
    public static String getLat(Context context) {
        return "";
    }

    public static String getLon(Context context) {
        return "";
    }

    public static String getCarrier(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getNetworkOperatorName();
        return name == null ? "" : name;
    }

    /** "width*height" in pixels. */
    public static String getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels + "*" + dm.heightPixels;
    }

    public static float getDevicePixelRatio(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /** "wifi", "mobile" or "none", by com.ralbetec.jalnoren.utils.NetUtil's network type. */
    public static String getConnectType(Context context) {
        switch (com.ralbetec.jalnoren.utils.NetUtil.getNetworkType()) {
            case com.ralbetec.jalnoren.utils.NetUtil.TYPE_WIFI:
                return "wifi";
            case com.ralbetec.jalnoren.utils.NetUtil.TYPE_MOBILE:
                return "mobile";
            default:
                return "none";
        }
    }

    /** Runs now when on the main thread, else posts to it. */
    public static void postTaskSafely(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            HANDLER.post(task);
        }
    }

    public static void runOnUiThread(Runnable task) {
        postTaskSafely(task);
    }

    public static void postTaskDelay(Runnable task, int delayMs) {
        HANDLER.postDelayed(task, delayMs);
    }

    public static void postTaskDelay(Runnable task, long delayMs) {
        HANDLER.postDelayed(task, delayMs);
    }

    /** Starts an activity from the current one, or from the app with a new task. */
    public static void startActivityForResult(Intent intent) {
        if (App.get().getCurAct() != null) {
            App.get().getCurAct().startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        }
    }
}
