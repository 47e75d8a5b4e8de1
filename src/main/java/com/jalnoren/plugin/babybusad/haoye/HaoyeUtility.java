package com.jalnoren.plugin.babybusad.haoye;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** The device's network for the Haoye ad request. */
public class HaoyeUtility {

    public static boolean isWifiOk(Activity activity) {
        return isConnected(activity, ConnectivityManager.TYPE_WIFI);
    }

    public static boolean isCellOk(Activity activity) {
        return isConnected(activity, ConnectivityManager.TYPE_MOBILE);
    }

    private static boolean isConnected(Activity activity, int type) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == type;
    }
}
