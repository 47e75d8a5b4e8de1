package com.jalnoren.plugin.startupview.utils

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import com.jalnoren.app.App

/** Sizes of the open screen on this screen. */
object ScreenAdapterUtil {

    /** The largest 16:9 box that fits the screen, centred in the video's LinearLayout. */
    fun getVideoLayoutParams(): ViewGroup.LayoutParams {
        val screenWidth = App.getPhoneConf().width
        val screenHeight = App.getPhoneConf().height
        var width = screenWidth
        var height = width * 9 / 16
        if (height > screenHeight) {
            height = screenHeight
            width = height * 16 / 9
        }
        return LinearLayout.LayoutParams(width, height).apply { gravity = Gravity.CENTER }
    }
}
