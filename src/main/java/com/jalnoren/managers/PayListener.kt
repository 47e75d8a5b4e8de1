package com.jalnoren.managers

import rx.Observer

/** The answer of a purchase the game asked for, handed on to the game. */
class PayListener : Observer<String> {
    override fun onNext(purchaseType: String) {
        JalnorenPayManager.callbackPaySucceed(purchaseType)
    }

    override fun onError(e: Throwable?) {
        JalnorenPayManager.callbackPayFail()
    }

    override fun onCompleted() {
    }
}
