/*
 * Startup system of type 2 that sets HotLoadingLogic.openScreenShowing in onFinish and clears it
 * in onPause, which holds back hot-start reshowing.
 */
package com.jalnoren.plugin.startupview.managers

class ActivityStartupSystem(closeListen: () -> Unit) : BaseStartupSystem(closeListen) {

    override var type: Int = 2

    override fun onFinish() {
        super.onFinish()
        HotLoadingLogic.openScreenShowing = true
    }

    override fun onPause() {
        super.onPause()
        HotLoadingLogic.openScreenShowing = false
    }

}
