package com.jalnoren.plugins.pao

import com.jalnoren.plugins.interfaces.IStartupView

/** Static entry to the open screen module ("StartupView"); nothing happens without it. */
object StartupViewPao {

    private val plugin: IStartupView?
        get() = BasePao.getPlugin<IStartupView>("StartupView")

    fun launchStartupView() {
        plugin?.launchStartupView()
    }

    fun removeStartupView() {
        plugin?.removeStartupView()
    }

    @JvmStatic
    fun showStartupActivity() {
        plugin?.showStartupActivity()
    }
}
