/*
 * A composite banner that inflates two slot views and loads the B2 slot first, and only then the
 * B1 slot. It reports request, error, click, creation and exposure events to the IBannerCallback
 * under the type "bannerB". A B2 failure ends the whole banner as a load failure. Both a B1
 * success and a B1 failure lead to showBanners, so the banner can succeed with only B2 filled.
 */
package com.jalnoren.plugin.bannermanager.view

import android.content.Context
import android.view.View
import com.jalnoren.ad.NativeAdListener
import com.jalnoren.ad.NativeAdResponse
import com.jalnoren.base.BaseBanner
import com.jalnoren.bean.AdConfigItemBean
import com.jalnoren.interfaces.IBannerCallback
import com.jalnoren.plugin.bannermanager.R
import com.jalnoren.utils.UIUtil

class NativeBannerBView(
    context: Context,
    private val bannerB1ConfigList: ArrayList<AdConfigItemBean>,
    private val bannerB2ConfigList: ArrayList<AdConfigItemBean>,
    private val bannerCallback: IBannerCallback
) :
    BaseBanner(context) {
    private var bannerB1View: NativeBannerB1View
    private var bannerB2View: NativeBannerB2View

    /**
     * The layout must hold a NativeBannerB1View with id rl_banner1 and a NativeBannerB2View with
     * id rl_banner2. startLogic comes last, so both slot fields are assigned before it runs.
     */
    init {
        View.inflate(context, R.layout.plugin_banner_manager_layout_native_b, this)
        bannerB1View = findViewById<NativeBannerB1View>(R.id.rl_banner1).apply {
            setActivityName(this@NativeBannerBView.getActivityName())
        }
        bannerB2View = findViewById<NativeBannerB2View>(R.id.rl_banner2).apply {
            setActivityName(this@NativeBannerBView.getActivityName())
        }
        startLogic()
    }

    override fun loadAd() {
        super.loadAd()

        // onRequest fires once per loadAd, before either slot starts loading.
        bannerCallback.onRequest(bannerType, null)

        bannerB2View.loadAds(bannerB2ConfigList, object : NativeAdListener {
            override fun getAdView(): View {
                return inflate(context, R.layout.plugin_banner_manager_layout_native_b2, null)
            }

            override fun onAdClick() {
                bannerCallback.onClick(bannerB2View.getAdTag())
            }

            override fun onAdLoadFail(errorMsg: String) {
                loadAdFail(errorMsg)
            }

            // The response list is ignored; reaching this callback only chains into the B1
            // request.
            override fun onAdLoad(responseList: List<NativeAdResponse>) {

                loadB1Ads()
            }

        })
    }

    override fun loadAdFail(errorMsg: String?) {
        super.loadAdFail(errorMsg)
        bannerCallback.onError(bannerType, errorMsg)
    }

    /**
     * 加载B1
     */
    private fun loadB1Ads() {
        bannerB1View.loadAds(bannerB1ConfigList, object : NativeAdListener {
            override fun getAdView(): View {
                return inflate(context, R.layout.plugin_banner_manager_layout_native_b1, null)
            }

            override fun onAdClick() {
                bannerCallback.onClick(bannerB1View.getAdTag())
            }

            // A B1 failure is not reported as an error; the banner still goes on to show whatever
            // B2 holds.
            override fun onAdLoadFail(errorMsg: String) {
                showBanners()
            }

            override fun onAdLoad(responseList: List<NativeAdResponse>) {
                showBanners()
            }
        })
    }

    /**
     * A slot is shown only if isTempAdShown reports a held ad, and only B1 has its visibility set
     * here. loadAdSuccess, onCreate and onExposure run even when neither slot holds an ad.
     */
    private fun showBanners() {
        UIUtil.postTaskSafely(object : Runnable {
            override fun run() {
                if (bannerB1View.isTempAdShown()) {
                    bannerB1View.visibility = View.VISIBLE
                    bannerB1View.showTempAd()
                    bannerB1View.getAdTag()
                }
                if (bannerB2View.isTempAdShown()) {
                    bannerB2View.showTempAd()
                    bannerB2View.getAdTag()
                }
                loadAdSuccess()
                bannerCallback.onCreate(bannerType)
                bannerCallback.onExposure(bannerType)
            }
        })
    }

    companion object {
        private const val bannerType = "bannerB"
    }
}
