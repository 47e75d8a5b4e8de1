package com.jalnoren.managers;

import android.text.TextUtils;

import com.jalnoren.analytics.AiolosAnalytics;
import com.jalnoren.app.Const;
import com.jalnoren.utils.ApkUtil;

/**
 * The app's own ads: started once by the ad manager; the ad open status tells the pages whether
 * the app's ads run (1) or not (0).
 */
public class AppAdManager {

    private static final AppAdManager instance = new AppAdManager();

    private boolean started;

    public static AppAdManager get() {
        return instance;
    }

    public void startUp() {
        started = true;
    }

    public int getADOpenStatus() {
        return started ? Const.AD_OPEN_STATUS : Const.AD_CLOSE_STATUS;
    }

    /**
     * The action of an ad once the parents have passed the check: an installed app named by the
     * link is opened, any other link goes to the browser.
     */
    public void doActionWithParentVerified(String place, String openType, String appLink, String adId,
                                           String isSystemBrowser, String extra) {
        if (TextUtils.isEmpty(appLink)) {
            return;
        }
        AiolosAnalytics.get().recordEvent("ad_parent_verified_action", place, adId);
        if (!"1".equals(isSystemBrowser) && ApkUtil.isInstalled(appLink)) {
            ApkUtil.launchApp(appLink, true);
        } else {
            ApkUtil.openBrowser(appLink, Const.RequestCode.REQUSET_OPEN_BROWSER);
        }
    }

    /** Records a click on an ad by its order id. */
    public void sendAiolos4OidDataWithClick(String place, String oid) {
        if (!TextUtils.isEmpty(oid)) {
            AiolosAnalytics.get().recordEvent("ad_oid_click", place, oid);
        }
    }
}
