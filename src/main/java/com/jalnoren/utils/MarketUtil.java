package com.jalnoren.utils;

import android.content.Intent;
import android.net.Uri;

import com.jalnoren.app.App;

/** App-market jumps. */
public class MarketUtil {
    /** True when an installed market can open an app's page, so downloads go through it. */
    public static boolean checkDownloadMarket() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + App.get().getPackageName()));
        return !App.get().getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }
}
