package com.jalnoren.plugin.bannermanager

import com.jalnoren.app.App
import com.jalnoren.plugin.bannermanager.common.BannerHelper
import com.ralbetec.jalnoren.debug.base.DebugSystemManager
import com.ralbetec.jalnoren.debug.base.widget.WidgetButton

/** The banner manager's page on the debug screen (debug builds only). */
object DebugManager {

    fun init() {
        if (!App.get().debug) {
            return
        }
        DebugSystemManager.getDebugPageControl().createDebugWidgetPage("BannerManager")
            .createDebugWidgetGroup("Banner")
            .addWidget(WidgetButton("startLoad") { BannerHelper.startLoad() })
    }
}
