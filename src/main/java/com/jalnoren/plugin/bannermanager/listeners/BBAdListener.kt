package com.jalnoren.plugin.bannermanager.listeners

/**
 * Events of one advertiser's banner load. The adapters report in the short forms
 * (onRequest/onLoadSuccess/onLoadFailed/onClick) and the shown banner reports onAdLoaded with its
 * format (its exposure); these forward to the events a listener implements.
 */
interface BBAdListener {

    fun onAdRequest(advertiserType: String?, unitId: String?)

    fun onAdLoaded(advertiserType: String?, unitId: String?)

    fun onAdFailedToLoad(advertiserType: String?, unitId: String, errorCode: String?)

    fun onAdClicked(advertiserType: String?, unitId: String?)

    fun onAdClose(advertiserType: String?, unitId: String?)

    fun onAdExplore(advertiserType: String?, unitId: String?, simpleLayoutStyle: String?)

    /** The banner shows the loaded ad: its exposure, with the ad format as layout style. */
    fun onAdLoaded(advertiserType: String?, unitId: String?, adFormat: String?) = onAdExplore(advertiserType, unitId, adFormat)

    fun onAdDestroyed(advertiserType: String?, unitId: String?) {}

    fun onRequest(tag: String?, unitId: String?) = onAdRequest(tag, unitId)

    fun onLoadSuccess(tag: String?, unitId: String?) = onAdLoaded(tag, unitId)

    fun onLoadFailed(tag: String?, unitId: String?, errorCode: String?) = onAdFailedToLoad(tag, unitId ?: "", errorCode)

    fun onClick(tag: String?, unitId: String?) = onAdClicked(tag, unitId)
}
