package com.jalnoren.plugin.baseservice

import com.jalnoren.plugin.startupview.managers.HotLoadingLogic

/** Setup done when the home page is created: the hot-start logic of the open screen. */
object HomePageInitializer {
    fun init() {
        HotLoadingLogic.init()
    }
}
