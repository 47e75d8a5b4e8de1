package com.ralbetec.jalnoren.pc.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.ralbetec.jalnoren.pc.base.EnterInfo

/**
 * Registry of the parent center's menu units (each feature adds its own) and the way in to the
 * host screen that shows them.
 */
object ParentCenterMgr {
    const val EXTRA_ENTER_INFO = "pc_enter_info"

    private val units = ArrayList<BaseMenuUnit>()

    /**
     * Registers a menu unit. A unit with the same menu id replaces the earlier one; the menu lists
     * units by menu id.
     */
    @JvmStatic
    fun addFragment(unit: BaseMenuUnit) {
        units.removeAll { it.getMenuID() == unit.getMenuID() }
        units.add(unit)
        units.sortBy { it.getMenuID() }
    }

    /** The registered units, in menu order. */
    @JvmStatic
    fun getMenuUnits(): List<BaseMenuUnit> = ArrayList(units)

    /** Starts the host screen on the menu and tab that [enterInfo] names. */
    @JvmStatic
    fun open(context: Context, enterInfo: EnterInfo) {
        val intent = Intent(context, ParentCenterActivity::class.java)
        intent.putExtra(EXTRA_ENTER_INFO, enterInfo)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
