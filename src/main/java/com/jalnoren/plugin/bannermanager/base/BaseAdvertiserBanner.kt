/*
 * Common shape for advertiser banner wrappers: the lifecycle hooks default to no-ops, and every
 * wrapper must supply its view.
 */
package com.jalnoren.plugin.bannermanager.base

import android.view.View

/**
 * 用于包装不同广告厂商的视图对象，生命周期转发
 */
interface BaseAdvertiserBanner {

    fun onResume() {}

    fun onPause() {}

    fun onDestroy() {}

    fun getAdView(): View

}
