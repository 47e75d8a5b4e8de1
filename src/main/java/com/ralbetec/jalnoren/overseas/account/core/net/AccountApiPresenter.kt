/*
 * Calls three account endpoints through a lazily created Retrofit service: receipt binding,
 * purchase init and login refresh. Each call builds a full URL from BBAccountCenter's host plus a
 * path and subscribes on the io scheduler. Results go to the caller's Observer. getReceiptDataBody
 * turns PurchasedBean items into the bind body.
 */
package com.ralbetec.jalnoren.overseas.account.core.net

import com.google.gson.JsonObject
import com.ralbetec.android.account.base.BBAccountCenter
import com.ralbetec.android.account.base.bean.UserBean
import com.ralbetec.jalnoren.network.BBNetwork
import com.ralbetec.jalnoren.network.BaseResponse
import com.ralbetec.jalnoren.overseas.account.base.bean.PurchasedBean
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * des：google内购相关服务
 */
internal object AccountApiPresenter {
    /**
     * Holds the cached service, which is filled on the first getService call.
     */
    private var service: IService? = null

    /**
     * 内购订单绑定信息同步
     */
    fun googleVerifyAccountBind(receiptDataList: List<PurchasedBean>, observer: Observer<BaseResponse<Any>>) {
        // Returns before the request finishes; the outcome arrives only through the observer.
        val url: String = BBAccountCenter.getDefault().getHost() + "OAuthApi/GoogleVerifyAccountBind"
        val param = getReceiptDataBody(receiptDataList)
        getService()
            .googleVerifyAccountBind(url, param)
            .subscribeOn(Schedulers.io())
            .subscribe(observer)
    }

    /**
     * Comma-joined tokens go into VerifyToken. OrderID, the comma-joined order IDs and possibly an
     * empty string, is sent only when no purchase has a token. Example: tokens "t1", "" and "t2"
     * give VerifyToken "t1,t2" and no OrderID.
     */
    fun getReceiptDataBody(receiptDataList: List<PurchasedBean>): JsonObject {
        val verifyToken = StringBuilder()
        val orderIdBuilder = StringBuilder()
        val receiptData = JSONArray()

        receiptDataList.forEach {
            if (it.purchaseToke.isNotEmpty()) {
                // The separator is added only after a first kept value, so skipped empty entries
                // leave no stray commas.
                if (verifyToken.isNotEmpty()) {
                    verifyToken.append(",")
                }
                verifyToken.append(it.purchaseToke)
            }
            if (!it.orderID.isNullOrEmpty()) {
                if (orderIdBuilder.isNotEmpty()) {
                    orderIdBuilder.append(",")
                }
                orderIdBuilder.append(it.orderID)
            }
            if (it.receiptData.isNotEmpty()) {
                // A receipt string that is not a valid JSON object is printed and left out, while
                // that purchase's token and order ID are still used.
                try {
                    receiptData.put(JSONObject(it.receiptData))
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }

        val jsonObject = JsonObject()
        if (verifyToken.isNotEmpty()) {
            jsonObject.addProperty("VerifyToken", verifyToken.toString())
        } else {
            jsonObject.addProperty("OrderID", orderIdBuilder.toString())
        }
        // ReceiptData is the array serialized to a string, not a nested array; no receipts give
        // "[]".
        jsonObject.addProperty("ReceiptData", receiptData.toString())
        return jsonObject
    }

    /**
     * 内购初始化
     */
    fun backInit(jsonObject: JsonObject, observer: Observer<BaseResponse<UserBean>>) {
        // The caller builds the body, which is sent unchanged.
        val url: String = BBAccountCenter.getDefault().getHost() + "OAuthApi/BackInitGoogle"
        getService()
            .backInit(url, jsonObject)
            .subscribeOn(Schedulers.io())
            .subscribe(observer)
    }

    /**
     * 登录刷新
     */
    fun loginRefresh(observer: Observer<BaseResponse<UserBean>>) {
        val url: String = BBAccountCenter.getDefault().getHost() + "OAuthApi/LoginRefresh"
        getService()
            .loginRefresh(url)
            .subscribeOn(Schedulers.io())
            .subscribe(observer)
    }

    /**
     * Reads the field into a local so the null check holds, creates the service from BBNetwork
     * once and stores it for later calls.
     */
    private fun getService(): IService {
        var service = service
        if (service == null) {
            service = BBNetwork.getInstance().create(IService::class.java).also {
                this.service = it
            }
        }
        return service!!
    }

    /**
     *  每个接口都带转动态头的注解@Headers
     */
    interface IService {
        /**
         * 内购绑定同步接口
         */
        @Headers("dynamic-header:com.ralbetec.jalnoren.android.header.BusinessXXTeaHeader")
        @POST
        fun googleVerifyAccountBind(@Url url: String, @Body jsonObject: JsonObject): Observable<BaseResponse<Any>>

        /**
         * 内购初始化
         */
        @Headers("dynamic-header:com.ralbetec.jalnoren.android.header.BusinessXXTeaHeader")
        @POST
        fun backInit(@Url url: String, @Body jsonObject: JsonObject): Observable<BaseResponse<UserBean>>

        /**
         * 登录刷新
         */
        @Headers("dynamic-header:com.ralbetec.jalnoren.android.header.BusinessXXTeaHeader")
        @GET
        fun loginRefresh(@Url url: String): Observable<BaseResponse<UserBean>>

    }
}
