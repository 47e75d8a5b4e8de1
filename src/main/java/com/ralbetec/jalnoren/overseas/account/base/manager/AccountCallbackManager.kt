/*
 * Process-wide registry that passes each account event to every registered AccountCallback in
 * insertion order. Its CopyOnWriteArrayList lets listeners be added or removed during dispatch,
 * and a loop that is already running keeps the snapshot it started with.
 */
package com.ralbetec.jalnoren.overseas.account.base.manager

import com.ralbetec.jalnoren.overseas.account.base.callback.AccountCallback

import java.util.concurrent.CopyOnWriteArrayList

object AccountCallbackManager {

    private val callbackList: CopyOnWriteArrayList<AccountCallback> = CopyOnWriteArrayList()

    fun addCallback(callback: AccountCallback) {
        // Skips a callback already present by equals, so adding it again does not double its
        // notifications.
        if (!callbackList.contains(callback))
            callbackList.add(callback)
    }

    fun removeListener(callback: AccountCallback) {
        callbackList.remove(callback)
    }

    fun onLoginStateChange(isLogin: Boolean) {
        for (callback in callbackList) {
            callback.onLoginStateChange(isLogin)
        }
    }

    fun onChangeUserData() {
        for (callback in callbackList) {
            callback.onChangeUserData()
        }
    }

    fun onChangeInAppOrder() {
        for (callback in callbackList) {
            callback.onChangeInAppOrder()
        }
    }

}
