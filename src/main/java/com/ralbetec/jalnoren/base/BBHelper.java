package com.ralbetec.jalnoren.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;

/** App-wide context and flags, set by the Application at start. */
public class BBHelper {

    /** Meta-data key of the app's filing (case) number, shown in the settings when present. */
    public static final String META_CASE_NUMBER = "CASE_NUMBER";
    /** Meta-data key that turns on the automatic debug mode. */
    public static final String META_AUTO_DEBUG = "AUTO_DEBUG_MODE";

    private static Application application;
    private static boolean debug;
    private static Boolean mainProcess;

    public static void init(Application app, boolean isDebug) {
        application = app;
        debug = isDebug;
        mainProcess = null;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getAppContext() {
        return application;
    }

    public static String getPackageName() {
        return application.getPackageName();
    }

    /** Debug logging on: a debuggable build or the debug flag the app was started with. */
    public static boolean isDebug() {
        return debug || isDebugApp();
    }

    /** The installed app is a debuggable build. */
    public static boolean isDebugApp() {
        return application != null
                && (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isAutoDebugMode() {
        Bundle meta = getMetaData();
        return meta != null && meta.getBoolean(META_AUTO_DEBUG, false);
    }

    public static String getCaseNumber() {
        Bundle meta = getMetaData();
        return meta == null ? null : meta.getString(META_CASE_NUMBER);
    }

    /** True in the process that carries the package's own name. */
    public static boolean isMainProcess() {
        if (mainProcess == null) {
            String name = currentProcessName();
            mainProcess = name == null || name.equals(application.getPackageName());
        }
        return mainProcess;
    }

    private static String currentProcessName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String name = Application.getProcessName();
            if (name != null) {
                return name;
            }
        }
        ActivityManager am = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    private static Bundle getMetaData() {
        try {
            return application.getPackageManager().getApplicationInfo(application.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
