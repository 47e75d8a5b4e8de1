package com.jalnoren.plugins.pao

import com.jalnoren.plugins.interfaces.IGooglePlayPurchases

/** Wrappers around the "GooglePlayPurchases" plugin; without it nothing was bought. */
object GooglePlayPurchasesPao {
    fun isAllow(): Boolean =
        BasePao.getPlugin<IGooglePlayPurchases>("GooglePlayPurchases")?.isAllow() ?: false
}
