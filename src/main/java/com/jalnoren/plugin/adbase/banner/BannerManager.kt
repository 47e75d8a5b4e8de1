package com.jalnoren.plugin.adbase.banner

import android.app.Activity
import com.jalnoren.plugin.admanager.helper.BannerHelper

/** Follows a page's life with its banner (kept under the activity's toString()). */
object BannerManager {
    fun onPause(activity: Activity) {
        BannerHelper.getInstance().pauseBanner(activity.toString())
    }

    fun onResume(activity: Activity) {
        BannerHelper.getInstance().resumeBanner(activity.toString())
    }

    fun onDestroy(activity: Activity) {
        BannerHelper.getInstance().hideBanner(activity.toString())
    }
}
