/*
 * Contract for supplying purchase records: the full and activity receipt lists can be returned
 * directly, while the full list and product details by id can come back through RequestCallback.
 */
package com.ralbetec.jalnoren.overseas.account.core.callback

import com.ralbetec.jalnoren.overseas.account.base.bean.PurchasedBean
import com.ralbetec.jalnoren.overseas.account.base.callback.RequestCallback

interface PurchaseBusinessInitCallback {
    /**
     * 从第三方网络请求接口去获取所有的商品信息列表
     */
    fun getAllReceiptDataList():MutableList<PurchasedBean>
    fun getAllReceiptDataList(callback: RequestCallback<MutableList<PurchasedBean>?>)
    fun getProductDetails(ids:MutableList<String>,callback: RequestCallback<MutableList<PurchasedBean>?>)
    fun getActivityReceiptDataList():MutableList<PurchasedBean>

}
