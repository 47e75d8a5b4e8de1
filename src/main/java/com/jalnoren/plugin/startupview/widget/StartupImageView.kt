package com.jalnoren.plugin.startupview.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.jalnoren.app.App
import com.jalnoren.bean.ADMaterialType
import com.jalnoren.plugin.startupview.R
import com.jalnoren.plugin.startupview.common.CloseTimer
import com.jalnoren.plugin.startupview.common.StartupViewUmHelper
import com.jalnoren.plugin.startupview.managers.DataHandler
import com.jalnoren.plugin.startupview.utils.MediaPlayerManager
import com.jalnoren.plugins.pao.AdManagerPao
import com.jalnoren.utils.ApkUtil
import com.jalnoren.utils.BBLogUtil
import com.jalnoren.utils.UIUtil
import com.bumptech.glide.Glide
import com.superdo.magina.autolayout.util.LayoutUtil
import com.superdo.magina.autolayout.widget.AutoRelativeLayout

/**
 * 开屏图片的View
 */
@SuppressLint("ViewConstructor")
class StartupImageView(
    mContext: Context,
    private val pageType: Int
) : StartupView(mContext) {
    /**
     * Created only by initCloseTimer. It is set back to null when it fires, so later pause or
     * resume calls do nothing.
     */
    private var closeTimer: CloseTimer? = null
    private var mediaPlayerManager: MediaPlayerManager? = null
    /**
     * Set to true when the first native material carries audio, and nothing here sets it back to
     * false. While true, lifecycle calls drive the media player and no close timer is started.
     */
    private var hasAudioMaterial = false
    /**
     * Caller hook that fills the third-party container. It runs before the container is attached;
     * if it is null, the empty container is still added.
     */
    var showThirdPartAdAction: ((RelativeLayout) -> Unit)? = null
    /**
     * A single container created on first use, shared by showThirdPartyAd and dismissThirdPartyAd.
     */
    private val mThirdPartyAdView: RelativeLayout by lazy { RelativeLayout(mContext) }

    init {
        // Attaches the layout to this view, so the findViewById calls below resolve its children.
        View.inflate(context, R.layout.view_start_up_image, this)
        if (pageType == 2) {
            setupCopyRight()
            showLogo()
            applyScreenLayout()
        }
    }

    /**
     * 设置版权文字
     */
    private fun setupCopyRight() {
        findViewById<TextView>(R.id.copyRightTv)?.let { tv ->
            tv.text = DataHandler.copyRight
            tv.setOnClickListener {
                BBLogUtil.i("Plugin_StartupView", "onclick")
                DataHandler.onClick()
            }
        }
        if (UIUtil.deviceIsNightModel()) {
            findViewById<TextView>(R.id.copyRightTv).setTextColor(UIUtil.getColor(R.color.base_black))
        }
    }

    /**
     * 非竖屏时的布局适配
     */
    private fun layoutPortrait() {
        // padding is 168 only when marginLRUnit is at least 84, otherwise 0. It becomes the ad
        // area's right margin and also gates the top logo at the end.
        val padding = if (App.getPhoneConf().marginLRUnit >= 84) 84.times(2f) else 0f
        val adParentWidth = App.getPhoneConf().heightUnit.times(1f)
        // The ad area is as wide as heightUnit and keeps a 900:1920 ratio: heightUnit 1080 gives
        // 1080 by 506.25.
        val adParentHeight = adParentWidth.times(900f).div(1920f)
        val bottomMargin = 0f
        val rightMargin = padding
        val adParentLeftMargin = 0f
        val adTipBottomMargin = 0f
        LayoutUtil.adapterView4RL(
            findViewById<AutoRelativeLayout>(R.id.adParentRl),
            adParentWidth,
            adParentHeight,
            bottomMargin,
            rightMargin,
            adParentLeftMargin,
            adTipBottomMargin
        )
        if (findViewById<ImageView>(R.id.logoIv) != null) {
            LayoutUtil.adapterView4RL(findViewById<ImageView>(R.id.logoIv), 825f, 335f)
        }
        val heightRatio = App.getPhoneConf().heightUnit.times(1f).div(1920f)
        LayoutUtil.adapterTextSize(findViewById<TextView>(R.id.copyRightTv), 42)
        val copyRightMargin = heightRatio * 54f

        // Space left beside the ad area. For widthUnit 1920, heightUnit 1080 and padding 0 this is
        // 1920 - 506.25 = 1413.75, which is not below 30.375, so the else branch gives the tip a
        // last value of 0 and rightMargin3 = 1413.75.
        val rightMargin2 = App.getPhoneConf().widthUnit - adParentHeight - rightMargin
        val rightMargin3 =
            if (rightMargin2 < copyRightMargin) {
                LayoutUtil.adapterView4RL(
                    findViewById<ImageView>(R.id.adTipIv),
                    77f,
                    42f,
                    0f,
                    0f,
                    20f,
                    copyRightMargin
                )
                copyRightMargin
            } else {
                LayoutUtil.adapterView4RL(
                    findViewById<ImageView>(R.id.adTipIv),
                    77f,
                    42f,
                    0f,
                    0f,
                    20f,
                    0f
                )
                rightMargin2
            }
        LayoutUtil.adapterView4RL(
            findViewById<TextView>(R.id.copyRightTv),
            0f,
            rightMargin3,
            0f,
            0f,
            0f,
            0f
        )

        // 此处依赖版权文字的位置，需在其之后更新渠道logo的大小
        if (DataHandler.isFirstPublishNonDomestic) {
            // The same test picks both the bitmap position and the height rule. With ratio 0.5625,
            // 101.25 fits in 1413.75, so CENTER applies and height becomes about 131.62, capped at
            // rightMargin3.
            val logoHeight = heightRatio * 180f
            val pos = if (logoHeight <= rightMargin3) {
                "CENTER"
            } else {
                "LEFT"
            }
            DataHandler.loadLogoBitmap(App.get(), pos)?.let {
                findViewById<ImageView>(R.id.channelLogoIv)?.let { imageView ->
                    imageView.setImageBitmap(it)
                    imageView.visibility = View.VISIBLE
                }
            }
            if (findViewById<ImageView>(R.id.channelLogoIv) != null) {
                var height = logoHeight
                if (logoHeight <= rightMargin3) {
                    // 居中
                    height = heightRatio * 233.99998f
                    if (rightMargin3 < height) {
                        height = rightMargin3
                    }
                }
                // Centres the logo height inside rightMargin3. If rightMargin3 is 30.375 in the
                // LEFT case with height 101.25, the result is about -35.4, so it is clamped to 0
                // and 100 is passed as the fourth value instead. The width is always 1.56 times
                // the height.
                var leftMargin = (rightMargin3 - height) * 0.5f
                val leftValue = if (leftMargin < 0) {
                    leftMargin = 0f
                    100f
                } else {
                    0f
                }
                LayoutUtil.adapterView4RL(
                    findViewById<ImageView>(R.id.channelLogoIv),
                    height * 1.56f,
                    height,
                    leftValue,
                    0f,
                    0f,
                    leftMargin
                )
            }
        }

        // Shown only when the padding above is nonzero. The width is 660 for language "zh" and 298
        // otherwise, and ApkUtil.isLY picks the drawable.
        if (padding > 0) {
            // bb 顶部logo
            val width = if (UIUtil.getLanguage() == "zh") 330f.times(2f) else 149f.times(2f)
            LayoutUtil.adapterView4RL(
                findViewById<ImageView>(R.id.bbsIv),
                width,
                40f.times(2f),
                32f.times(2f),
                22f.times(2f),
                0f,
                0f
            )
            findViewById<ImageView>(R.id.bbsIv).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.bbsIv).setImageResource(
                if (ApkUtil.isLY()) {
                    R.drawable.plugin_startupre_top_logo_ly
                } else {
                    R.drawable.plugin_startupre_top_logo
                }
            )
        }
    }

    /**
     * 显示logo
     *
     */
    private fun showLogo() {
        // Reached from init for page type 2, from the third-party path and from the default path.
        val iconResId = if (ApkUtil.isLY()) {
            R.drawable.plugin_startupre_logo_ly
        } else {
            R.drawable.plugin_startupre_logo
        }
        findViewById<ImageView>(R.id.logoIv).apply {
            setImageResource(iconResId)
            visibility = View.VISIBLE
        }
    }

    /**
     * 初始化声音
     */
    private fun initMediaPlayer() {
        // Both the finish and the error callback end the screen through closeListen, inherited
        // from StartupView.
        mediaPlayerManager = MediaPlayerManager().apply {
            setCallback(object : MediaPlayerManager.Callback {
                override fun onFinish() {
                    closeListen?.invoke()
                }

                override fun onError() {
                    // 音频播放失败时直接关闭
                    closeListen?.invoke()
                }
            })
        }
    }

    /**
     * 初始化关闭倒计时
     */
    private fun initCloseTimer() {
        // The reference is cleared before closeListen runs, so stop, pause or resume after expiry
        // hit null.
        closeTimer = CloseTimer {
            closeTimer = null
            closeListen?.invoke()
        }
    }

    /**
     * 竖屏时的布局适配
     */
    private fun layoutLandscape() {
        // Runs when isScreenVertical is true. The ad area is 1520 by 1800 scaled by
        // heightUnit/1920.
        val width = App.getPhoneConf().widthUnit.times(1f)
        val ratio = App.getPhoneConf().heightUnit.times(1f).div(1920)
        // For non-third-party content, a negative offset of half the overflow is passed on both
        // sides. With widthUnit 1080 and heightUnit 1920 it is -(1520 - 1080)/2 = -220.
        val padding = if (DataHandler.isThirdPartyAd) {
            0f
        } else {
            -(1520f.times(ratio) - width) / 2
        }
        val adParentHeight = 1800f.times(ratio)
        LayoutUtil.adapterView4RL(
            findViewById<AutoRelativeLayout>(R.id.adParentRl),
            1520f.times(ratio),
            adParentHeight,
            padding.toFloat(),
            0f,
            padding.toFloat(),
            0f
        )
        if (findViewById<ImageView>(R.id.logoIv) != null) {
            LayoutUtil.adapterView4RL(findViewById<ImageView>(R.id.logoIv), 676f, 356f)
        }
        // 25 - padding adds back that offset: padding -220 gives 245.
        if (findViewById<ImageView>(R.id.adTipIv) != null) {
            LayoutUtil.adapterView4RL(
                findViewById<ImageView>(R.id.adTipIv),
                96f,
                52f,
                0f,
                0f,
                25f - padding.toFloat(),
                25f
            )
        }
        val logoHeight = 120f.times(ratio)
        LayoutUtil.adapterTextSize(findViewById<TextView>(R.id.copyRightTv), 36)
        LayoutUtil.adapterView4RL(findViewById<TextView>(R.id.copyRightTv), width, logoHeight)

        // 此处依赖版权文字的位置，需在其之后更新渠道logo的大小
        if (DataHandler.isFirstPublishNonDomestic) {
            DataHandler.loadLogoBitmap(App.get(), "LEFT")?.let {
                findViewById<ImageView>(R.id.channelLogoIv)?.let { imageView ->
                    imageView.setImageBitmap(it)
                    imageView.visibility = View.VISIBLE
                }
            }
            if (findViewById<ImageView>(R.id.channelLogoIv) != null) {
                // Space under the ad area: 1920 - 1800 = 120 at ratio 1, raised to at least
                // logoHeight and passed as the last value for the fixed 412 by 264 logo.
                var height = App.getPhoneConf().heightUnit - adParentHeight
                if (height < logoHeight) {
                    height = logoHeight
                }
                LayoutUtil.adapterView4RL(
                    findViewById<ImageView>(R.id.channelLogoIv),
                    412f,
                    264f,
                    27f,
                    0f,
                    0f,
                    height
                )
            }
        }
    }

    /**
     * 判断设备为横屏或竖屏
     *
     */
    private fun applyScreenLayout() {
        // A vertical screen goes to layoutLandscape, any other to layoutPortrait.
        if (App.get().isScreenVertical) {
            layoutLandscape()
        } else {
            layoutPortrait()
        }
    }

    /**
     * 展示第三方广告
     *
     */
    private fun showThirdPartyAd() {
        // The hook fills the container before it joins adParentRl. This path reports code 4.
        showThirdPartAdAction?.invoke(mThirdPartyAdView)
        findViewById<AutoRelativeLayout>(R.id.adParentRl).addView(mThirdPartyAdView)
        showLogo()
        DataHandler.sendAiolosAppLoadingTimes(pageType, 4)
    }

    /**
     * 展示广告素材
     *
     */
    private fun showAdMaterial() {
        // The native path reports 2, the fallback here reports 3 and also records the show time.
        if (DataHandler.isThirdPartyAd) {
            showThirdPartyAd()
        } else if (DataHandler.isNativeAd) {
            StartupViewUmHelper.trackNativeAdShow(false)
            loadBackgroundImage()
            DataHandler.getFirstMaterial()?.let { material ->
                when (material.adMaterialType) {
                    ADMaterialType.IMAGE_AND_AUDIO, ADMaterialType.GIF_AND_AUDIO -> {
                        // This is set during content selection, before showStartupContent checks
                        // it, so an audio ad closes through the player callbacks instead of the
                        // timer.
                        hasAudioMaterial = true
                        initMediaPlayer()
                        mediaPlayerManager?.play(DataHandler.getAudioPath())
                    }

                    else -> Unit
                }
            }

            if (DataHandler.isShowMark) {
                findViewById<ImageView>(R.id.adTipIv).apply {
                    setImageResource(R.drawable.plugin_startupre_ad_tip)
                    visibility = View.VISIBLE
                }
            }
            DataHandler.sendAiolosAppLoadingTimes(pageType, 2)
        } else {
            StartupViewUmHelper.trackDefaultShow(false)
            DataHandler.recordShowTime()
            loadBackgroundImage()
            DataHandler.sendAiolosAppLoadingTimes(pageType, 3)
        }
    }

    /**
     * 展示广告或默认内容
     *
     */
    private fun showStartupContent() {
        // The third-party ad is used only when ApkUtil.isLY and both AdManagerPao checks are true.
        val isShowThirdPartyAd = ApkUtil.isLY() && AdManagerPao.isThirdAdStartupOpen() &&
                AdManagerPao.isOpenScreenReady()
        // The first true branch wins: the F3 and Huawei-or-international flags force the default
        // even when ad data exists, and ad data is shown only if isAdOrWifiAvailable.
        when {
            isShowThirdPartyAd -> showThirdPartyAd()
            DataHandler.isF3Enabled -> showDefaultImage()
            DataHandler.isHuaweiOrInternational -> showDefaultImage()
            DataHandler.hasAdData -> if (DataHandler.isAdOrWifiAvailable) {
                showAdMaterial()
            } else {
                showDefaultImage()
            }

            else -> showDefaultImage()
        }

        findViewById<ImageView>(R.id.bgIv).setOnClickListener {
            BBLogUtil.i("Plugin_StartupView", "onclick")
            DataHandler.onClick()
        }
        setupCopyRight()
        // No timer is started for either third-party flag or for audio material.
        if (!DataHandler.isThirdPartyAd && !(isShowThirdPartyAd) && !(hasAudioMaterial)) {
            initCloseTimer()
            closeTimer?.start()
        }
        applyScreenLayout()
    }

    /**
     * 展示背景图
     *
     */
    @SuppressLint("CheckResult")
    private fun loadBackgroundImage() {
        findViewById<ImageView>(R.id.bgIv).apply {
            // Glide is given the application context, so the load follows the application
            // lifecycle rather than the hosting screen's.
            Glide.with(App.get()).load(DataHandler.imagePath).into(this)
            visibility = View.VISIBLE
        }
    }

    /**
     * 默认展示
     *
     */
    private fun showDefaultImage() {
        // Reports code 1.
        StartupViewUmHelper.trackFallbackShow()
        showLogo()
        DataHandler.sendAiolosAppLoadingTimes(pageType, 1)
    }

    /**
     * 线程安全
     */
    fun dismissThirdPartyAd() {
        // Removal and reselection run inside the task handed to UIUtil.postTaskSafely. After
        // DataHandler.initData, showStartupContent may choose a different path and start a close
        // timer.
        UIUtil.postTaskSafely {
            mThirdPartyAdView?.let {
                val parentView = findViewById<AutoRelativeLayout>(
                    R.id.adParentRl
                )
                parentView?.removeView(mThirdPartyAdView)
            }
            DataHandler.initData()
            showStartupContent()
        }
    }

    /**
     * stop and pause act the same here: with audio, only the player is touched; otherwise, only
     * the timer.
     */
    override fun stop() {
        if (hasAudioMaterial) {
            mediaPlayerManager?.stop()
        } else {
            // With no audio the countdown stops and keeps its time left; resume() goes on from there.
            closeTimer?.pause()
        }
    }

    override fun pause() {
        if (hasAudioMaterial) {
            mediaPlayerManager?.pause()
        } else {
            closeTimer?.pause()
        }
    }

    /**
     * Entry point for content: selection, timer and layout all happen here.
     */
    override fun start() {
        showStartupContent()
    }

    /**
     * Resumes whichever of the player or the timer stop or pause acted on.
     */
    override fun resume() {
        if (hasAudioMaterial) {
            mediaPlayerManager?.resume()
        } else {
            closeTimer?.resume()
        }
    }
}
