package com.ralbetec.jalnoren.overseas.account.babybusui

import com.ralbetec.jalnoren.pc.core.BaseMenuUnit
import com.ralbetec.jalnoren.pc.core.ParentCenterMgr
import com.ralbetec.jalnoren.pc.core.interfaces.IAccount
import com.ralbetec.jalnoren.pc.core.manager.LoginManager
import com.ralbetec.jalnoren.pc.overseas.fragment.OverseasAccountUnit

/** Takes the account tab out of the parent center again, so other tests see the menus without it. */
object AccountTabReset {
    @JvmStatic
    fun reset() {
        @Suppress("UNCHECKED_CAST")
        val units = ParentCenterMgr::class.java.getDeclaredField("units").apply { isAccessible = true }.get(ParentCenterMgr) as MutableList<BaseMenuUnit>
        units.removeAll { it is OverseasAccountUnit }
        LoginManager.init(IAccount.DEFAULT)
    }
}
