package com.jalnoren.plugins.pao

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.jalnoren.plugins.interfaces.IAdBase
import com.jalnoren.plugins.interfaces.IWeMediaCallback

/**
 * Static access to the parent-centre insert ad of the "AdBase" plugin; without the plugin nothing
 * is loaded and nothing shows.
 */
class ParentCenterInsertPao {
    companion object {
        private const val PLUGIN_NAME = "AdBase"

        private fun getPlugin(): IAdBase? = BasePao.getPlugin<Any>(PLUGIN_NAME) as? IAdBase

        /** The parent centre opened: the insert loads; without the plugin nothing answers. */
        fun loadParentCenterInsert(callback: IWeMediaCallback?) {
            getPlugin()?.loadAdParentCenterInsert(callback)
        }

        /** Shows the loaded insert in the parent centre's container. */
        fun showParentCenterInsert(container: ViewGroup?) {
            getPlugin()?.showAdParentCenterInsert(container)
        }

        fun closeParentCenterInsert(context: Context?) {
            getPlugin()?.closeParentCenterInsert(context)
        }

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
