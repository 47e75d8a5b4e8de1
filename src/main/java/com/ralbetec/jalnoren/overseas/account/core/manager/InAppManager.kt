/*
 * Keeps the VIP goods list as JSON in SpUtil under one key and reads it back. Every save notifies
 * AccountCallbackManager.onChangeInAppOrder, and a read made while logged out wipes the stored
 * list.
 */
package com.ralbetec.jalnoren.overseas.account.core.manager

import com.google.gson.reflect.TypeToken
import com.ralbetec.android.account.base.bean.InAppGoodsInfo
import com.ralbetec.jalnoren.base.proxy.JsonUtil
import com.ralbetec.jalnoren.overseas.account.base.AccountManager
import com.ralbetec.jalnoren.overseas.account.base.bean.InAppOrderBean
import com.ralbetec.jalnoren.overseas.account.base.manager.AccountCallbackManager
import com.ralbetec.jalnoren.overseas.account.core.utils.SpUtil

/**
 * des：内购商品管理类
 */
internal object InAppManager {

    // vip商品
    fun saveVipGoodsList(list: List<InAppGoodsInfo>?) {
        // A null or empty list is stored as an empty string, which getVipGoodsList turns into
        // null.
        if (list.isNullOrEmpty()) {
            SpUtil.putString("VIP_GOODS_LIST", "", true)
        } else {
            val data = ArrayList<InAppOrderBean>()
            list.forEach {
                data.add(InAppOrderBean(it.goodsName, it.inAppProductID, it.moduleIDList))
            }
            SpUtil.putString("VIP_GOODS_LIST", JsonUtil.toJson(data), true)
        }
        AccountCallbackManager.onChangeInAppOrder()
    }

    fun getVipGoodsList(): List<InAppOrderBean>? {
        val orderStr = SpUtil.getString("VIP_GOODS_LIST", "", true)
        // Empty storage gives null. A stored list read while logged out is wiped through
        // saveVipGoodsList, which also fires the change callback, so a logged-out read never
        // returns goods.
        if (orderStr.isNullOrEmpty()) {
            return null
        } else if (!AccountManager.data.isLogin) {
            saveVipGoodsList(null)
            return null
        }
        // JSON that fails to parse is printed and yields null instead of throwing.
        try {
            val listType = object : TypeToken<List<InAppOrderBean>?>() {}.type
            return JsonUtil.fromJson<List<InAppOrderBean>>(orderStr, listType)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return null
    }
}
