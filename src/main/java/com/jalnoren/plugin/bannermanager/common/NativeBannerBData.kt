/*
 * Tracks one native ad slot: a key naming advertiser and position, an integer state, and the
 * response and material info that arrive when it loads. Callers move the state through the mark
 * methods and onResponseLoaded, and read it back with isRequesting and isLoaded, because the state
 * constants are private to the companion.
 */
package com.jalnoren.plugin.bannermanager.common

import com.jalnoren.ad.NativeAdResponse
import com.jalnoren.bean.AdConfigItemBean
import com.jalnoren.bean.MaterialInfoBean
import com.jalnoren.utils.BBLogUtil
import com.jalnoren.utils.BusinessAdUtil

/**
 * @desc   : NativeBannerB 数据模型
 */
class NativeBannerBData(val adConfigItem: AdConfigItemBean, positionStr: String) {

    /** 该位置唯一标识 */
    val positionKey: String = "${advertiserType2Str(adConfigItem.advertiserType)}_${positionStr}"

    /** 当前状态 */
    var state: Int = STATE_IDLE

    /** 对应的广告响应对象 */
    var response: NativeAdResponse? = null

    /** MaterialInfoBean信息 */
    var materialInfo: MaterialInfoBean? = null

    /**
     * Maps known advertiser type codes to short names, and unknown codes give "Other". For
     * example, type "13" with position "B1" gives the key "GDT_B1". The key is computed once, at
     * construction.
     */
    private fun advertiserType2Str(advertiserType: String): String {
        return when (advertiserType) {
            "2" -> "Baidu"
            "24" -> "Topon"
            "32" -> "KS"
            "15" -> "TT"
            "13" -> "GDT"
            else -> "Other"
        }
    }

    fun markRequesting() {
        state = STATE_REQUESTING
    }

    fun isRequesting(): Boolean = state == STATE_REQUESTING

    fun isLoaded(): Boolean = state == STATE_LOADED

    fun markUsed() {
        state = STATE_USED
    }

    fun markFailed() {
        state = STATE_FAILED
    }

    fun onResponseLoaded(response: NativeAdResponse) {
        this.response = response
        this.state = STATE_LOADED
        // Material info is rebuilt from each newly loaded response, so it matches the stored
        // response.
        this.materialInfo = buildMaterialInfo(response)
    }

    private fun buildMaterialInfo(response: NativeAdResponse?): MaterialInfoBean {
        BBLogUtil.d("initMaterialInfo")
        // With a null response every field is null. The advertiser text comes from BusinessAdUtil,
        // using the response's ad type.
        return MaterialInfoBean(
            response?.title,
            response?.desc,
            response?.iconUrl,
            response?.imageUrl,
            BusinessAdUtil.getCnStrWithAdvertiser(response?.adType),
            response?.appId,
            response?.unitId,
            "17"
        )
    }

    companion object {
        private const val STATE_IDLE = 0
        private const val STATE_REQUESTING = 1
        private const val STATE_FAILED = 2
        private const val STATE_LOADED = 3
        private const val STATE_USED = 4
    }
}
