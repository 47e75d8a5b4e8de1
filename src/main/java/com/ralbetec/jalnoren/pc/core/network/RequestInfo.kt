/*
 * Turns a raw response body into a typed result for a BaseObserver, and passes subscribe, complete
 * and error events straight through to it.
 */
package com.ralbetec.jalnoren.pc.core.network

import android.text.TextUtils
import com.google.gson.Gson
import io.reactivex.disposables.Disposable
import java.lang.reflect.Type
import org.json.JSONObject

/**
 * @desc 网络请求通用类
 */
class RequestInfo<T>(private val dataType: Type, private val observer: BaseObserver<T>?) {

    companion object {
        const val RESPONSE_DATA = "data"
        const val RESPONSE_RESULT_CODE = "resultCode"
        const val RESPONSE_RESULT_CODE_SUCCESS = "0"
        const val RESPONSE_RESULT_MESSAGE = "resultMessage"
    }

    fun onComplete() {
        observer?.onComplete()
    }

    fun onFail(e: Throwable) {
        observer?.onError(e)
    }

    fun onSubscribe(d: Disposable) {
        observer?.onSubscribe(d)
    }


    /**
     * Gson parses data into dataType and sends it to onNext only when resultCode is "0" and data
     * is a non-empty string. Any other code, or empty data, fails with resultMessage.
     */
    fun onSuccess(response: String) {
        try {
            val jsonObject = JSONObject(response)
            // getString throws when a key is absent, so a body without resultCode or resultMessage
            // ends in onFail through the catch, even on an otherwise successful response.
            val resultCode = jsonObject.getString(RESPONSE_RESULT_CODE)
            val resultMessage = jsonObject.getString(RESPONSE_RESULT_MESSAGE)
            if (TextUtils.equals(resultCode, RESPONSE_RESULT_CODE_SUCCESS)) {
                val json = jsonObject.getString(RESPONSE_DATA)
                if (!TextUtils.isEmpty(json)) {
                    val obj = Gson().fromJson<T>(json, dataType)
                    observer?.onNext(obj!!)
                    return
                }
            }
            onFail(Throwable(resultMessage))
        } catch (e: Throwable) {
            onFail(e)
        }

    }
}
