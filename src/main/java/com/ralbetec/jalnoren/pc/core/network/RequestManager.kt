/*
 * Sends JSON POST requests through a RequestService that is created on first use. The network work
 * runs on the IO scheduler, and the Response reaches the caller's observer on the Android main
 * thread.
 */
package com.ralbetec.jalnoren.pc.core.network

import com.ralbetec.jalnoren.network.BBNetwork
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Response

/**
 * @desc 请求管理类
 */
object RequestManager {

    private var service: RequestService? = null

    /**
     * Creates the service once, using a lock and a second null check, so concurrent first calls
     * share a single instance.
     */
    private fun getService(): RequestService {
        if (service == null) {
            synchronized(RequestService::class.java) {
                if (service == null) {
                    service = BBNetwork.getInstance().create(RequestService::class.java)
                }
            }
        }
        return service!!
    }

    fun postRequest(url: String, params: String, observer: Observer<Response<String>>) {
        val body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params)
        getService().postRequest(url, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }
}
