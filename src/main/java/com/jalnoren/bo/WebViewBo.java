package com.jalnoren.bo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.jalnoren.app.App;
import com.jalnoren.utils.ApkUtil;

/** Older static front for the app's links: opens an ad's or page's link, and the store page to rate an app. */
public class WebViewBo {

    /** Starts the advertised app when it is installed (appKey is its package), else opens link. */
    public static void openLink(String link, String appKey, String appName, String adInfo, int openType) {
        if (!TextUtils.isEmpty(appKey) && ApkUtil.launchApp(appKey, true)) {
            return;
        }
        view(link);
    }

    /** Opens the store page of packageName, where the parent can rate the app. */
    public static void giveMePraise(String packageName) {
        view("market://details?id=" + packageName);
    }

    private static void view(String link) {
        if (TextUtils.isEmpty(link)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            App.get().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
