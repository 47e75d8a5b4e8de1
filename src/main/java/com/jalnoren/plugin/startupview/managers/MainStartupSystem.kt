/*
 * Main startup system of type 1; pausing it marks the app as backgrounded for HotLoadingLogic.
 */
package com.jalnoren.plugin.startupview.managers

class MainStartupSystem(closeListen: () -> Unit) : BaseStartupSystem(closeListen) {

    override var type: Int = 1

    override fun onPause() {
        super.onPause()
        HotLoadingLogic.inBackground = true
    }
}
