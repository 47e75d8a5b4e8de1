package com.jalnoren.plugins.pao

import com.jalnoren.plugins.interfaces.IJalnorenUpdate

/** Static access to the "JalnorenUpdate" plugin; without it there is never an update. */
object JalnorenUpdatePao {

    private const val PLUGIN_NAME = "JalnorenUpdate"

    private fun getPlugin(): IJalnorenUpdate? = BasePao.getPlugin<Any>(PLUGIN_NAME) as? IJalnorenUpdate

    fun isUpdate(): Boolean = getPlugin()?.isUpdate() ?: false

    fun launchJalnorenUpdate() {
        getPlugin()?.launchJalnorenUpdate()
    }
}
