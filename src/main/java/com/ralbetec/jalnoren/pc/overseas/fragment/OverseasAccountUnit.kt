/*
 * Registers the account menu unit with the parent-center manager and passes account actions
 * (subscription view, purchase restore, shop records, subscription management) on to a callback
 * supplied by the host. init must run first: it sets up the account business manager, stores the
 * callback, then adds a unit instance whose single tab shows AccountFragment. Before init, every
 * relay does nothing and isSupportInApp reports false.
 */
package com.ralbetec.jalnoren.pc.overseas.fragment

import com.ralbetec.jalnoren.pc.base.EnterInfo
import com.ralbetec.jalnoren.pc.core.BaseMenuUnit
import com.ralbetec.jalnoren.pc.core.ParentCenterMgr
import com.ralbetec.jalnoren.pc.overseas.fragment.account.R
import com.ralbetec.jalnoren.pc.overseas.fragment.callback.AccountInitCallback
import com.ralbetec.jalnoren.pc.overseas.fragment.manager.AccountBusinessManager
import com.ralbetec.jalnoren.pc.overseas.fragment.widget.AccountFragment

class OverseasAccountUnit : BaseMenuUnit("我的账号") {

    init {
        addTabInfo(TabFragmentInfo(0, "accountCenter", AccountFragment::class.java))
    }

    companion object {

        /**
         * Kept in the companion, so all instances share it and each init call replaces it.
         */
        private var initCallback: AccountInitCallback? = null

        fun init(callback: AccountInitCallback) {
            AccountBusinessManager.init()
            initCallback = callback
            ParentCenterMgr.addFragment(OverseasAccountUnit())
        }

        fun openSubsView() {
            initCallback?.openSubsView()
        }

        fun restorePurchases() {
            initCallback?.restorePurchases()
        }

        fun isSupportInApp(): Boolean {
            // A missing callback counts as no in-app support.
            return initCallback?.isSupportInApp() ?: false
        }

        fun openShopRecordsView() {
            initCallback?.openShopRecordsView()
        }

        fun openSubsManager(sku: String?) {
            initCallback?.openSubsManager(sku)
        }

    }

    final override fun getMenuID(): Int {
        return EnterInfo.MenuId.ACCOUNT
    }

    final override fun getIconResID(): Int {
        return R.drawable.pc_overseas_account_rb
    }

    final override fun getTitleResID(): Int {
        return R.string.pc_overseas_account_rb
    }

}
