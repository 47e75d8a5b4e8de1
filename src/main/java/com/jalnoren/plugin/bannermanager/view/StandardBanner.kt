/*
 * A retrying banner that shows one advertiser adapter's banner view. The adapter is either the one
 * passed in at construction or, when none is given, the one BannerHelper returns on a load. The
 * adapter creates a BaseAdvertiserBanner whose ad view is added to this layout. The adapter is
 * then reset, and the listener gets onAdLoaded. Pause, resume and detach are forwarded to that
 * banner, and detach also reports onAdDestroyed.
 */
package com.jalnoren.plugin.bannermanager.view

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import com.jalnoren.base.BaseRetryBanner
import com.jalnoren.plugin.bannermanager.base.BaseAdvertiserAdapter
import com.jalnoren.plugin.bannermanager.base.BaseAdvertiserBanner
import com.jalnoren.plugin.bannermanager.common.BannerHelper
import com.jalnoren.plugin.bannermanager.listeners.BBAdListener
import com.jalnoren.utils.UIUtil

class StandardBanner(
    context: Context,
    private var mCurrentAdapter: BaseAdvertiserAdapter?,
    private val listener: BBAdListener?
) : BaseRetryBanner(context) {
    private var currentBanner: BaseAdvertiserBanner? = null

    init {
        setPadding(
            UIUtil.dip2Px(2),
            0,
            UIUtil.dip2Px(2),
            UIUtil.dip2Px(2)
        )
        // With no adapter, the banner turns on repeat and starts its load logic, so loadAd pulls
        // from BannerHelper. With an adapter, it binds at once, and loadAd only clears the loader.
        if (mCurrentAdapter == null) {
            setRepeat(true)
            startLogic(true)
        } else {
            mCurrentAdapter?.apply { bindAdapter(this) }
        }
    }

    override fun loadAd() {
        super.loadAd()
        if (mCurrentAdapter != null) {
            clearLoader()
        } else {
            // loadAdSuccess is called right away, while the view is added in the posted task, so
            // success is reported before the adapter's view is attached. When no loaded adapter is
            // returned, the elvis branch reports "View is Empty".
            BannerHelper.getLoadedAdapter()?.let {
                UIUtil.postTaskSafely(object : Runnable {
                    override fun run() {
                        mCurrentAdapter = it
                        currentBanner = it.createBanner()
                        currentBanner?.apply { addView(getAdView()) }
                        it.reset()
                        listener?.onAdLoaded(
                            it.proxy.getAdvertiserType(),
                            it.proxy.adConfig.getAdUnitId(),
                            it.proxy.adConfig.getAdFormat()
                        )
                    }

                })
                loadAdSuccess()
            } ?: loadAdFail("View is Empty")
        }
    }

    /**
     * onAdDestroyed is reported before the banner is destroyed and before the super call detaches
     * the view.
     */
    override fun onDetachedFromWindow() {
        mCurrentAdapter?.apply {
            listener?.onAdDestroyed(
                proxy.getAdvertiserType(),
                proxy.adConfig.getAdUnitId()
            )
        }
        currentBanner?.apply { onDestroy() }
        super.onDetachedFromWindow()
    }

    override fun onPause() {
        super.onPause()
        currentBanner?.apply { onPause() }
    }

    override fun onResume() {
        super.onResume()
        currentBanner?.apply { onResume() }
    }

    fun bindAdapter(adapter: BaseAdvertiserAdapter) {
        // Only formats other than "5" get the background color.
        if ("5" != adapter.proxy.adConfig.getAdFormat()) {
            setBackgroundColor(Color.parseColor("#66FFFFFF"))
        }
        currentBanner = adapter.createBanner()
        currentBanner?.apply { addView(getAdView()) }
        adapter.reset()
        listener?.onAdLoaded(
            adapter.proxy.getAdvertiserType(),
            adapter.proxy.adConfig.getAdUnitId(),
            adapter.proxy.adConfig.getAdFormat()
        )
        setAdIsLoaded()
        clearLoader()
        // Only the parent's parent is made visible, and only when it is a ViewGroup and
        // getAdIsShow is true. A missing parent is skipped by the safe calls.
        if (getAdIsShow()) {
            this.parent?.parent?.apply {
                if (this is ViewGroup) {
                    this.visibility = VISIBLE
                }
            }
        }
    }
}
