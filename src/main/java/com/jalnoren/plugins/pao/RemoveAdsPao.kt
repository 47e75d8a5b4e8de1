package com.jalnoren.plugins.pao

import com.jalnoren.plugins.interfaces.IRemoveAds

/** Static entry to the remove-ads module ("RemoveAds"); without it nothing happens. */
object RemoveAdsPao {

    private val plugin: IRemoveAds?
        get() = BasePao.getPlugin<IRemoveAds>("RemoveAds")

    fun init() {
        plugin?.init()
    }

    fun destroy() {
        plugin?.destroy()
    }
}
