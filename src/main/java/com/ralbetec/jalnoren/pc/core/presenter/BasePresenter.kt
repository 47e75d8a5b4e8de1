/*
 * Base for presenters that hold a view target and send POST requests. Each request's Disposable is
 * collected so that detached can cancel them all at once. HTTP responses are checked here, and
 * their bodies go to RequestInfo, which parses them and delivers the result.
 */
package com.ralbetec.jalnoren.pc.core.presenter

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.ralbetec.jalnoren.pc.core.network.BaseObserver
import com.ralbetec.jalnoren.pc.core.network.RequestInfo
import com.ralbetec.jalnoren.pc.core.network.RequestManager
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.json.JSONObject
import retrofit2.Response

abstract class BasePresenter<T1>(target: T1) {
    protected var target: T1? = target
    /**
     * Once detached disposes it, it stays disposed, and RxJava disposes anything added later at
     * once, so requests posted after detached are cancelled.
     */
    private val disposables = CompositeDisposable()

    private fun clearDisposables() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    open fun attach(mView: T1) {
        target = mView
    }

    fun detached() {
        target = null
        clearDisposables()
    }

    inline fun <reified T2> post(url: String, json: String, ob: BaseObserver<T2>?) {
        // TypeToken keeps the full generic type, for example List<Item>, so Gson can build the
        // right type.
        val type = object : TypeToken<T2>() {}.type
        post(url, json, RequestInfo(type, ob))
    }

    fun <T2> post(url: String, json: String, request: RequestInfo<T2>) {
        // An empty url returns without any callback to the observer.
        if (TextUtils.isEmpty(url)) {
            return
        }
        val observer = object : Observer<Response<String>> {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
                request.onSubscribe(d)
            }

            override fun onNext(response: Response<String>) {
                // A non-2xx status or an empty body is reported through onError with the HTTP
                // message instead of being parsed.
                if (!response.isSuccessful || response.body().isNullOrEmpty()) {
                    onError(Throwable(response.message()))
                } else {
                    request.onSuccess(response.body()!!)
                }
            }

            override fun onError(e: Throwable) {
                request.onFail(e)
            }

            override fun onComplete() {
                request.onComplete()
            }
        }
        RequestManager.postRequest(url, json, observer)
    }

    inline fun <reified T2> post(url: String, json: JSONObject?, ob: BaseObserver<T2>?) {
        val type = object : TypeToken<T2>() {}.type
        val info = RequestInfo<T2>(type, ob)
        // A null json becomes the body text "null".
        post(url, json.toString(), info)
    }
}
