package com.jalnoren.plugin.babybusinterstitial.manager

import android.content.Context
import com.jalnoren.app.App

/** How many times each promoted app's interstitial was shown, kept per app key. */
class BlacklistManager private constructor() {

    private val sp = App.get().getSharedPreferences("jalnoren_interstitial_blacklist", Context.MODE_PRIVATE)

    fun getShownCount(appKey: String): String = sp.getString(appKey, "0") ?: "0"

    fun setShownCount(appKey: String, count: String) {
        sp.edit().putString(appKey, count).apply()
    }

    fun resetShownCount(appKey: String) {
        sp.edit().remove(appKey).apply()
    }

    companion object {
        val instance: BlacklistManager by lazy { BlacklistManager() }
    }
}
