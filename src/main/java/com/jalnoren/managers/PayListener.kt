package com.jalnoren.managers

import rx.Observer

/** The answer of a purchase, handed on to the game (and to the page that asked, when one did). */
class PayListener(private val onResult: ((Boolean) -> Unit)? = null) : Observer<String> {
    override fun onNext(purchaseType: String) {
        JalnorenPayManager.callbackPaySucceed(purchaseType)
        onResult?.invoke(true)
    }

    override fun onError(e: Throwable?) {
        JalnorenPayManager.callbackPayFail()
        onResult?.invoke(false)
    }

    override fun onCompleted() {
    }
}
