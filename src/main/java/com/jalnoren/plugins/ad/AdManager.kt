package com.jalnoren.plugins.ad

/**
 * The ad slots of the new ad stack: the AdBase module puts its implementations here at start and
 * the app's screens use them.
 */
object AdManager {
    lateinit var banner: IBannerAd
    lateinit var bannerSplash: Any
    lateinit var bannerVideo: Any
    lateinit var interstitial: Any
    lateinit var rewordVideo: IRewordVideoAd
    lateinit var welcomeActivity: Any
    lateinit var welcomeRightBottom: Any
    lateinit var welComeInsert: Any
}

/** Page banners. */
interface IBannerAd {
    fun removeAllBanner()
}

/** The rewarded video: loaded state, a new load and the show. */
interface IRewordVideoAd {
    val isLoaded: Boolean
    fun retryLoad()
    fun show()
}
