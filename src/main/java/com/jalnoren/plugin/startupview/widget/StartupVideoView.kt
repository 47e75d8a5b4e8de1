package com.jalnoren.plugin.startupview.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.jalnoren.app.App
import com.jalnoren.plugin.startupview.R
import com.jalnoren.plugin.startupview.common.StartupViewUmHelper
import com.jalnoren.plugin.startupview.listen.VideoViewImpl
import com.jalnoren.plugin.startupview.managers.DataHandler
import com.jalnoren.plugin.startupview.utils.ImageBlurUtil
import com.jalnoren.plugin.startupview.utils.ScreenAdapterUtil
import com.jalnoren.utils.BBLogUtil
import com.jalnoren.utils.UIUtil
import com.superdo.magina.autolayout.util.LayoutUtil

class StartupVideoView(context: Context, private val pageType: Int) : StartupView(context) {

    init {
        // The layout must be inflated before initView, because every step there looks up children
        // by id.
        inflate(getContext(), R.layout.view_start_up_video, this)
        initView()
    }

    private fun adaptLayout() {
        val super_launch_ad_uvideo_left = if (App.getPhoneConf().marginLRUnit >= 84) 168f else 0f
        val super_launch_ad_uvideo_width = App.getPhoneConf().heightUnit * 1.0f * 900
        val unitScale = App.getPhoneConf().heightUnit * 1.0f / 1920

        LayoutUtil.adapterTextSize(findViewById<TextView>(R.id.copyRightTv), 42)

        // 如果 videoViewMarginRight 比底部高度低，则取底部高度
        val kFooterHeight = 54 * unitScale
        // Example: with heightUnit 1920, widthUnit 1200 and marginLRUnit at least 84, the result
        // is 1200 - 900 - 168 = 132.
        var videoViewMarginRight = App.getPhoneConf().widthUnit - super_launch_ad_uvideo_width / 1920 - super_launch_ad_uvideo_left
        if (videoViewMarginRight < kFooterHeight) {
            videoViewMarginRight = kFooterHeight
        }

        // Pad 调整
        if (UIUtil.isTablet()) {
            // On tablets the 132 from the example becomes 66.
            videoViewMarginRight /= 2f
        }

        if (findViewById<ImageView>(R.id.adTipIv) != null) {
            LayoutUtil.adapterView4RL(findViewById<ImageView>(R.id.adTipIv), 77f, 42f, 0f, 0f, 20f, videoViewMarginRight)
        }

        // 版权文字
        LayoutUtil.adapterView4RL(findViewById<TextView>(R.id.copyRightTv), 0f, videoViewMarginRight, 0f, 0f, 0f, 0f)
        if (DataHandler.isFirstPublishNonDomestic) {
            // 目前支持底部居左，底部居中
            var channelBackHeight = 180 * unitScale
            // The anchor is CENTER when 180 * unitScale fits in the margin and LEFT otherwise, and
            // it picks which logo bitmap DataHandler loads.
            val channelBackAnchor = if (channelBackHeight <= videoViewMarginRight) "CENTER" else "LEFT"
            val channelBackGroundBitmap = DataHandler.loadLogoBitmap(App.get(), channelBackAnchor)
            if (channelBackGroundBitmap != null) {
                findViewById<ImageView>(R.id.channelLogoIv)?.let {
                    it.setImageBitmap(channelBackGroundBitmap)
                    it.setVisibility(View.VISIBLE);
                }
            }
            if (findViewById<ImageView>(R.id.channelLogoIv) != null) {
                // With room to centre, the logo grows by 1.3 but is capped at the margin. At
                // unitScale 1 and a margin of 300, the height becomes 234.
                if (channelBackHeight <= videoViewMarginRight) {
                    channelBackHeight = 180 * 1.3f * unitScale
                    if (videoViewMarginRight < channelBackHeight) {
                        channelBackHeight = videoViewMarginRight
                    }
                }
                // This centres the logo in the margin: (300 - 234) / 2 = 33. With a margin of 132
                // and a height of 180 it is -24, so the logo is pushed 100 from the left instead.
                var channelRightMargin = (videoViewMarginRight - channelBackHeight) * 0.5f
                var channelLeftMargin = 0f
                if (channelRightMargin < 0) {
                    channelLeftMargin = 100f
                    channelRightMargin = 0f
                }
                // The logo width is kept at 1.56 times its height.
                LayoutUtil.adapterView4RL(findViewById<ImageView>(R.id.channelLogoIv), 1.56f * channelBackHeight, channelBackHeight, channelLeftMargin, 0f, 0f, channelRightMargin)
            }
        }
    }

    /**
     * 初始化界面，根据配置信息设置界面样式
     */
    private fun initView() {
        val layoutParams = ScreenAdapterUtil.getVideoLayoutParams()
        val videoView: StartupADVideoView = findViewById(R.id.videoView)
        videoView.setLayoutParams(layoutParams)

        // The blurred full-screen backdrop appears only if the first-frame file decodes. Otherwise
        // the container keeps its layout background.
        val videoFrameBitmap = BitmapFactory.decodeFile(DataHandler.getVideoFirstFramePath())
        if (videoFrameBitmap != null) {
            val blurBitmap = ImageBlurUtil.blurBitmap(videoFrameBitmap, App.getPhoneConf().width, App.getPhoneConf().height)
            val parentLL: LinearLayout = findViewById(R.id.videoViewLL)
            parentLL.setBackground(BitmapDrawable(blurBitmap))
        }

        // 加载视频默认占位背景
        val placeBitmap = BitmapFactory.decodeFile(DataHandler.getVideoFirstFramePath())
        if (placeBitmap != null) {
            val videoView: StartupADVideoView = findViewById(R.id.videoView)
            videoView.setBackground(BitmapDrawable(placeBitmap))
        }

        // Callbacks are set before any video path is given, which happens only in start().
        setVideoCallback()
        findViewById<LinearLayout>(R.id.videoViewLL).setOnClickListener(android.view.View.OnClickListener {
            BBLogUtil.i("Plugin_StartupView", "onclick")
            DataHandler.onClick()
        })

        // tipIv is used without a null check, so the layout must contain adTipIv whenever
        // isShowMark is true.
        if (DataHandler.isShowMark) {
            // 展示广告标识
            val tipIv: ImageView = findViewById<ImageView>(R.id.adTipIv)
            tipIv.setImageResource(R.drawable.plugin_startupre_ad_tip)
            tipIv.visibility = VISIBLE
        }

        val copyRight: TextView = findViewById<TextView>(R.id.copyRightTv);
        if (copyRight != null) {
            copyRight.setText(DataHandler.copyRight)
            copyRight.setOnClickListener {
            }
        }

        if (UIUtil.deviceIsNightModel()) {
            findViewById<TextView>(R.id.copyRightTv).setTextColor(UIUtil.getColor(R.color.base_black))
        }

        // This runs after the mark and texts are set, because it may also make the channel logo
        // visible.
        adaptLayout()

        StartupViewUmHelper.trackVideoState(false)
    }

    private fun setVideoCallback() {
        val videoView: StartupADVideoView = findViewById(R.id.videoView)
        videoView.setCallback(object : VideoViewImpl.Callback {
            override fun onPrepared() {
            }

            override fun onStop() {
            }

            override fun onError(mp: MediaPlayer?, what: Int, extra: Int) {
            }

            override fun onRelease() {

            }

            // Clearing the placeholder here lets the rendered frames show once playback begins.
            override fun onStart() {
                val videoView: StartupADVideoView = findViewById(R.id.videoView)
                videoView.setBackground(null)
            }

            // Finishing the video is the signal to close the screen through the host's listener.
            override fun onCompletion() {
                closeListen?.invoke()
            }
        })
    }

    /**
     * Detaching and re-attaching the view applies setZOrderMediaOverlay before the path is set, so
     * each start() reloads the video from DataHandler.
     */
    private fun resetVideoView() {
        // 先取到视频控件，移除后父容器中就查不到它了
        val videoView: StartupADVideoView = findViewById(R.id.videoView)
        findViewById<LinearLayout>(R.id.videoViewLL).removeAllViews()
        videoView.setZOrderMediaOverlay(true)
        findViewById<LinearLayout>(R.id.videoViewLL).addView(videoView)
        videoView.setVideoPath(DataHandler.getVideoPath())
    }

    override fun pause() {
        findViewById<StartupADVideoView>(R.id.videoView).pause()
    }

    override fun start() {
        BBLogUtil.i("StartupVideoView start")
        // pageType is only used for this report.
        DataHandler.sendAiolosAppLoadingTimes(pageType, 2)
        resetVideoView()
    }

    override fun resume() {
        findViewById<StartupADVideoView>(R.id.videoView).resume()
    }

    override fun stop() {
        findViewById<StartupADVideoView>(R.id.videoView).stop()
    }
}
