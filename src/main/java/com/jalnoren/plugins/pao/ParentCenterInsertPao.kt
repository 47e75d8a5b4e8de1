package com.jalnoren.plugins.pao

import android.app.Activity
import com.jalnoren.plugins.interfaces.IAdBase

/**
 * Static access to the parent-centre insert ad of the "AdBase" plugin; without the plugin nothing
 * is loaded and nothing shows.
 */
class ParentCenterInsertPao {
    companion object {
        private const val PLUGIN_NAME = "AdBase"

        private fun getPlugin(): IAdBase? = BasePao.getPlugin<Any>(PLUGIN_NAME) as? IAdBase

        /** The parent centre left the screen: the insert pauses (hides). */
        fun onPauseParentCenterInsert(activity: Activity?) {
            getPlugin()?.parentCenterInsertOnPause(activity)
        }

        fun isParentCenterInsertLoad(): Boolean = getPlugin()?.isAdParentCenterInsertCanLoad() ?: false

        /** Shows the loaded insert again after a pause. */
        fun showParentCenterInsert() {
            getPlugin()?.parentCenterInsertOnResume(null)
        }
    }
}
