package com.ralbetec.jalnoren.bbnetwork

import com.ralbetec.jalnoren.network.BaseResponse
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import retrofit2.HttpException
import retrofit2.Response

/**
 * Turns a Retrofit response into onSuccess (an HTTP success whose envelope reports success) or
 * onFail (an HTTP error, an empty or failed envelope, or a lost connection).
 */
abstract class BBResponseObserver<T> : Observer<Response<T>> {

    open fun onSuccess(t: T) {}

    open fun onFail(e: Throwable) {}

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(response: Response<T>) {
        val body = response.body()
        if (!response.isSuccessful) {
            onFail(HttpException(response))
        } else if (body == null || (body is BaseResponse<*> && !body.isSuccess)) {
            onFail(IllegalStateException("failed reply: " + ((body as? BaseResponse<*>)?.code ?: "empty")))
        } else {
            onSuccess(body)
        }
    }

    override fun onError(e: Throwable) {
        onFail(e)
    }

    override fun onComplete() {}
}
