package com.jalnoren.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.jalnoren.app.App;

import java.io.File;

/**
 * Facts about this app's build (read from the manifest's application meta-data, keys below) and
 * about other installed apps.
 */
public class ApkUtil {
    public static final String META_INTERNATIONAL = "JALNOREN_INTERNATIONAL_APP";
    public static final String META_DOMESTIC_CHANNEL_INTERNATIONAL = "JALNOREN_DOMESTIC_CHANNEL_INTERNATIONAL_APP";
    public static final String META_FIRST_PUBLISH = "JALNOREN_FIRST_PUBLISH";
    public static final String META_SUPER_APP_U3D = "JALNOREN_SUPER_APP_U3D";
    public static final String META_COMBINED_TRANSPORT = "JALNOREN_COMBINED_TRANSPORT";
    public static final String META_DUEROS = "JALNOREN_DUEROS_APP";
    private static final String FIRST_OPEN_KEY = "IS_FIRST_OPEN_APP";

    private static boolean meta(String key) {
        return App.get().METADATA.getBoolean(key, false);
    }

    public static boolean isInternationalApp() {
        return meta(META_INTERNATIONAL);
    }

    /** An international build published through a domestic channel. */
    public static boolean isDomesticChannelInternationalApp() {
        return meta(META_DOMESTIC_CHANNEL_INTERNATIONAL);
    }

    public static boolean isFirstPublish() {
        return meta(META_FIRST_PUBLISH);
    }

    public static boolean isSuperApp4U3D() {
        return meta(META_SUPER_APP_U3D);
    }

    public static boolean isCombinedTransport() {
        return meta(META_COMBINED_TRANSPORT);
    }

    public static boolean isDuerosApp() {
        return meta(META_DUEROS);
    }

    /** The amusement park ("LY") app. */
    public static boolean isLY() {
        return App.get().getPackageName().contains(".amusement");
    }

    public static boolean isTalk2kiki() {
        return App.get().getPackageName().toLowerCase().contains("talk2kiki");
    }

    /** Marks that the app has been opened once. */
    public static void setIsFirstOpenApp() {
        SpUtil.putBoolean(FIRST_OPEN_KEY, false);
    }

    public static boolean isInstalled(String packageName) {
        return getPackageInfo(packageName) != null;
    }

    public static boolean isAppInstalled(String packageName) {
        return isInstalled(packageName);
    }

    /** The installed version code of the package, or -1. */
    public static int getApkVersionCode(String packageName) {
        PackageInfo info = getPackageInfo(packageName);
        return info == null ? -1 : info.versionCode;
    }

    /** True when the package's APK has been downloaded into the app's APK folder. */
    public static boolean isDownloaded(String packageName) {
        return new File(SDCardUtil.getSDPATH() + "com.ralbetec.jalnoren/apks/" + packageName + ".apk").exists();
    }

    /** Starts the package's launcher activity; newTask starts it in its own task. */
    public static boolean launchApp(String packageName, boolean newTask) {
        Intent intent = packageName == null ? null
                : App.get().getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        Activity activity = App.get().getCurAct();
        if (newTask || activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.get().startActivity(intent);
        } else {
            activity.startActivity(intent);
        }
        return true;
    }

    /** Opens url in a browser from the current activity. */
    public static void openBrowser(String url, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        Activity activity = App.get().getCurAct();
        if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.get().startActivity(intent);
        }
    }

    private static PackageInfo getPackageInfo(String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return null;
        }
        try {
            return App.get().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
