package com.jalnoren.plugins.pao

import com.jalnoren.plugins.interfaces.IWelcomeInsert

/** Static access to the "WelcomeInsert" plugin; without it nothing is ever ready. */
class WelcomeInsertPao {
    companion object {
        private const val PLUGIN_NAME = "WelcomeInsert"

        private fun getPlugin(): IWelcomeInsert? = BasePao.getPlugin<Any>(PLUGIN_NAME) as? IWelcomeInsert

        fun isReady(): Boolean = getPlugin()?.isReady() ?: false

        fun showWelcomeInsert() {
            getPlugin()?.showWelcomeInsert()
        }
    }
}
