package com.jalnoren.plugins.pao

import com.jalnoren.plugins.interfaces.ICustomShutdown

/** Wrappers around the "CustomShutdown" plugin; without it nothing is requested. */
object CustomShutdownPao {
    fun requestData() {
        BasePao.getPlugin<ICustomShutdown>("CustomShutdown")?.requestData()
    }
}
