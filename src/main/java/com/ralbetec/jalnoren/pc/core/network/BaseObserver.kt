package com.ralbetec.jalnoren.pc.core.network

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Receives the parsed result of a parent-center request; only onNext and onError must be written.
 */
abstract class BaseObserver<T> : Observer<T> {
    override fun onSubscribe(d: Disposable) {}

    override fun onComplete() {}
}
