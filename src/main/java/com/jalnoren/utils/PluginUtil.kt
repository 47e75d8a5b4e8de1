package com.jalnoren.utils

import android.util.Log
import com.ralbetec.jalnoren.base.ModuleManager

/** Looks plugins up by name in the app's module table. */
object PluginUtil {

    /** The plugin, or null (logged) when none is registered under the name. */
    fun getPlugin(name: String): Any? {
        val plugin = ModuleManager.getModule(name)
        if (plugin == null) {
            Log.w("PluginUtil", "plugin not registered: $name")
        }
        return plugin
    }

    /** The plugin, or null, without logging a miss. */
    fun getPluginWithoutCheck(name: String): Any? = ModuleManager.getModule(name)
}
