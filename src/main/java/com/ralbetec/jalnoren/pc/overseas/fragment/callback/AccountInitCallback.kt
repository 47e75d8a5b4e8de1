/*
 * Host-side hooks through which the account unit opens subscription and purchase screens.
 */
package com.ralbetec.jalnoren.pc.overseas.fragment.callback

interface AccountInitCallback {

    fun openSubsView()

    fun restorePurchases()

    fun isSupportInApp(): Boolean

    fun openShopRecordsView()

    fun openSubsManager(sku: String?)

}
