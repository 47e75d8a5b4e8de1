/*
 * Wraps an AdMob AdView as a BaseAdvertiserBanner: it passes pause, resume and destroy to that
 * view and returns the same AdView as the view to display.
 */
package com.jalnoren.plugin.bannermanager.advertiser.view

import android.view.View
import com.jalnoren.plugin.bannermanager.base.BaseAdvertiserBanner
import com.google.android.gms.ads.AdView

/**
 * @desc : admob的横幅广告视图
 */
class AdmobStandardBanner(
    private val adView: AdView

) : BaseAdvertiserBanner {

    override fun onPause() {
        adView.pause()
    }

    override fun onResume() {
        adView.resume()
    }

    override fun onDestroy() {
        adView.destroy()
    }

    override fun getAdView(): View {
        return adView
    }

}
