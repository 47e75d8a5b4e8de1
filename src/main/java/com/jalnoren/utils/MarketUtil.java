package com.jalnoren.utils;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.jalnoren.bean.OpenAppBean;
import com.jalnoren.bean.ShowVerifyInfoBean;
import com.jalnoren.plugins.pao.VerifyPao;

import com.jalnoren.app.App;

/** App-market jumps. */
public class MarketUtil {
    /** True when an installed market can open an app's page, so downloads go through it. */
    public static boolean checkDownloadMarket() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + App.get().getPackageName()));
        return !App.get().getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    /**
     * Opens a recommended app: first the parental check it asks for, if any; then the app itself
     * when installed, else its market page (or its link when no market can show it).
     */
    public static void openRecommendApp(OpenAppBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getAppKey())) {
            return;
        }
        ShowVerifyInfoBean verify = bean.getShowVerifyInfoBean();
        if (verify != null) {
            VerifyPao.showVerify(verify.getVerifyKind(), verify.getRequestCode(), verify.getVerifyPlace());
            return;
        }
        if (ApkUtil.isInstalled(bean.getAppKey())) {
            ApkUtil.launchApp(bean.getAppKey(), true);
            return;
        }
        String url = checkDownloadMarket() || TextUtils.isEmpty(bean.getUrl())
                ? "market://details?id=" + bean.getAppKey() : bean.getUrl();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            App.get().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
