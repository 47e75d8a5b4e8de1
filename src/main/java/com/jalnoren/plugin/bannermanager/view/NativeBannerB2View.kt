/*
 * A banner slot view that fills a title and description pair from a native ad response. It uses
 * either the network-rendered view or the bundled b2 layout. It shows or hides the ad tip icon
 * according to the advertiser type of the base class's temporary ad config.
 */
package com.jalnoren.plugin.bannermanager.view

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import com.jalnoren.ad.NativeAdResponse
import com.jalnoren.bean.AdConfigItemBean
import com.jalnoren.plugin.bannermanager.R
import com.jalnoren.plugin.bannermanager.base.BaseBannerBView

class NativeBannerB2View : BaseBannerBView {

    private var activityName: String = ""

    override fun getActivityName(): String {
        return activityName
    }

    fun setActivityName(activityName: String) {
        this.activityName = activityName
    }

    constructor(context: Context) : super(context)

    override fun createAdView(response: NativeAdResponse, config: AdConfigItemBean): ViewGroup {
        val adView = if (response.isRenderByAd) {
            response.adView
        } else {
            View.inflate(context, R.layout.plugin_banner_manager_layout_native_b2, null) as ViewGroup
        }
        // The !! throws if a network-rendered response has no adView.
        val tvTitle = adView!!.findViewById<TextView>(R.id.tv_title)
        val tvDes = adView.findViewById<TextView>(R.id.tv_des)
        // The shorter non-empty text goes in the title slot. With desc "Buy now" and title "Best
        // offers this week", desc is shorter, so the two are swapped. A non-empty desc with an
        // empty title also swaps. An empty desc, or one no shorter than the title, keeps the usual
        // order.
        if (!TextUtils.isEmpty(response.desc) && (TextUtils.isEmpty(response.title) || response.desc.length < response.title.length)) {
            tvTitle.text = response.desc
            tvDes.text = response.title
        } else {
            tvTitle.text = response.title
            tvDes.text = response.desc
        }

        // If getTempAdConfig returns null, the safe call makes the comparison false and the tip
        // stays visible.
        val adConfig = getTempAdConfig()
        val adTipView = adView.findViewById<ImageView>(R.id.iv_ad_tip)
        if (adConfig?.advertiserType == "13") {
            adTipView.visibility = View.GONE
        } else {
            adTipView.visibility = View.VISIBLE
        }
        return adView
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun getPositionStr(): String = "BannerB2"

}
