/*
 * Base layout for startup screens. The lifecycle hooks do nothing until overridden, and the host
 * may set closeListen.
 */
package com.jalnoren.plugin.startupview.widget

import android.content.Context
import android.widget.RelativeLayout

/**
 * 功能:父容器View
 */
open class StartupView(context: Context) : RelativeLayout(context) {
    var closeListen:(() -> Unit)? = null
    open fun pause() {}

    open fun start() {}

    open fun resume() {}

    open fun stop() {}

}
