package com.ralbetec.jalnoren.overseas.account

import com.android.billingclient.api.BillingStandIn
import com.ralbetec.jalnoren.network.bean.ErrorEntity
import com.ralbetec.jalnoren.overseas.account.AccountServer.Companion.await
import com.ralbetec.jalnoren.overseas.account.AccountServer.Companion.err
import com.ralbetec.jalnoren.overseas.account.AccountServer.Companion.ok
import com.ralbetec.jalnoren.overseas.account.AccountServer.Companion.user
import com.ralbetec.jalnoren.overseas.account.base.AccountManager
import com.ralbetec.jalnoren.overseas.account.base.bean.PurchasedBean
import com.ralbetec.jalnoren.overseas.account.base.callback.CheckSyncOrderCallback
import com.ralbetec.jalnoren.overseas.account.base.callback.RequestCallback
import com.ralbetec.jalnoren.overseas.account.base.callback.ResultCallback
import com.ralbetec.jalnoren.overseas.account.core.AccountBusinessImpl
import com.ralbetec.jalnoren.overseas.account.core.PurchaseBusinessImpl
import com.ralbetec.jalnoren.overseas.account.core.callback.PurchaseBusinessInitCallback
import com.ralbetec.jalnoren.overseas.account.core.manager.DomainManager
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PurchaseBusinessTest {
    private lateinit var server: AccountServer
    private val receipt = PurchasedBean("All", "unlock_all", 1, "tok1", "GPA.1", """{"orderId":"GPA.1"}""")

    /** The store side as the purchase module hands it over: the device's receipts. */
    private class Receipts(val all: MutableList<PurchasedBean>) : PurchaseBusinessInitCallback {
        override fun getAllReceiptDataList() = all
        override fun getAllReceiptDataList(callback: RequestCallback<MutableList<PurchasedBean>?>) = callback.onSuccess(all)
        override fun getProductDetails(ids: MutableList<String>, callback: RequestCallback<MutableList<PurchasedBean>?>) =
            callback.onSuccess(all.filter { it.sku in ids }.toMutableList())
        override fun getActivityReceiptDataList() = all
    }

    @Before
    fun setUp() {
        server = AccountServer()
        user(null)
        DomainManager.setDomainSuffix("us")
        BillingStandIn.setOwnedForTest("unlock_all")
    }

    @After
    fun tearDown() {
        BillingStandIn.resetForTest()
        server.close()
    }

    private fun checkCallback(seen: MutableList<String>) = object : CheckSyncOrderCallback {
        override fun onBind() { seen.add("bind") }
        override fun onNotBind() { seen.add("notBind") }
        override fun onError(error: ErrorEntity) { seen.add("error:${error.errType}") }
        override fun onLogin(msg: String?) { seen.add("login:$msg") }
        override fun onApplyDelete(msg: String?) { seen.add("delete:$msg") }
    }

    @Test
    fun vipGoodsListIsKeptForTheLoggedInUser() {
        user("""{"accountID":5}""")
        server.reply("/OAuthApi/GetUserInAppGoods", ok("""[{"goodsID":1,"goodsName":"All","inAppProductID":"unlock_all","moduleIDList":["m1"]}]"""))
        var result: Boolean? = null
        AccountManager.purchaseBusiness.updateVipGoodsList(null, object : ResultCallback<Boolean> {
            override fun onResult(data: Boolean) { result = data }
        })
        await { result != null }
        assertEquals("unlock_all", AccountManager.data.vipGoodsList!![0].sku)
        user(null)
        assertNull(AccountManager.data.vipGoodsList)
    }

    @Test
    fun receiptBindingMarksReceiptsOfAnotherAccount() {
        PurchaseBusinessImpl.init(Receipts(mutableListOf(receipt))) // a receipt with its purchase token
        user("""{"accountID":5}""")
        server.reply("/OAuthApi/GoogleVerifyAccountBind", ok(), err("No_Account"))
            .reply("/OAuthApi/BackInitGoogle", ok("""{"accountID":7}"""))
        AccountManager.purchaseBusiness.onReceiptDataUpdate()
        await { server.count("/OAuthApi/BackInitGoogle") == 1 && AccountManager.purchaseBusiness.isOrderBindOtherAccount() }
        assertTrue(server.last("/OAuthApi/GoogleVerifyAccountBind").contains("\"VerifyToken\":\"tok1\""))
        assertTrue(server.last("/OAuthApi/GoogleVerifyAccountBind").endsWith("AccountID=5"))
        assertFalse(server.last("/OAuthApi/BackInitGoogle").contains("AccountID=")) // a check sends no login headers
        assertEquals(5L, AccountManager.data.accountID) // a check only: no login into account 7
        AccountManager.purchaseBusiness.onReceiptDataUpdate()
        await { server.count("/OAuthApi/GoogleVerifyAccountBind") == 2 && !AccountManager.purchaseBusiness.isOrderBindOtherAccount() }
    }

    @Test
    fun findAccountLogsIntoTheAccountOfTheReceipts() {
        server.reply("/OAuthApi/BackInitGoogle", ok("""{"accountID":7,"email":"kid@home.test"}"""), err("ApplyDelete", "frozen"))
        val seen = mutableListOf<String>()
        AccountManager.purchaseBusiness.findAccount(null, checkCallback(seen))
        await { seen.isNotEmpty() }
        assertEquals(listOf("bind"), seen)
        assertEquals(7L, AccountManager.data.accountID)
        assertFalse(AccountManager.purchaseBusiness.isOrderBindOtherAccount())
        AccountManager.purchaseBusiness.findAccount(null, checkCallback(seen))
        await { seen.size == 2 }
        assertEquals("delete:frozen", seen[1])
    }

    @Test
    fun syncOrderCreatesTheOrderAndSubmitsTheReceipt() {
        user("""{"accountID":5}""")
        server.reply("/GooglePay/CheckOrder", ok("false"))
            .reply("/InApp/GetInAppGoods", ok("""[{"goodsID":3,"inAppProductID":"unlock_all"}]"""))
            .reply("/PayCommon/AppGetPayChannelList", ok("""[{"channelID":4,"channelType":100},{"channelID":9,"channelType":211}]"""))
            .reply("/InApp/CreateOrder", ok("""{"tradeNo":"T1","merchantNo":"M1"}"""))
            .reply("/PayCommon/CreateInAppReceiptData", ok())
            .reply("/OAuthApi/LoginRefresh", ok("""{"accountID":5}"""))
        val result = mutableListOf<String?>()
        AccountManager.purchaseBusiness.syncOrder(null, receipt, object : RequestCallback<String> {
            override fun onSuccess(data: String) { result.add(data) }
            override fun onFail(msg: String?) { result.add("fail:$msg") }
        })
        await { result.isNotEmpty() && server.count("/OAuthApi/LoginRefresh") == 1 }
        assertEquals(listOf<String?>(""), result)
        assertTrue(server.last("/PayCommon/AppGetPayChannelList").contains("PayType=12"))
        val submitted = JSONObject(server.last("/PayCommon/CreateInAppReceiptData").substringAfter(' '))
        assertEquals("T1", submitted.getString("TradeNo"))
        assertEquals(9, submitted.getInt("ChannelID"))
        assertFalse(AccountManager.purchaseBusiness.isOrderBindOtherAccount())
    }

    @Test
    fun consumableOrderCheckReportsBindingAndExpiredLogin() {
        server.reply("/GooglePay/CheckOrder", ok("true"), err("Login", "again"))
        val seen = mutableListOf<String>()
        AccountManager.accountBusiness.checkSyncGoogleOrder(null, listOf("r1"), checkCallback(seen))
        await { seen.size == 1 }
        AccountManager.accountBusiness.checkSyncGoogleOrder(null, listOf("r1"), checkCallback(seen))
        await { seen.size == 2 }
        assertEquals(listOf("bind", "login:again"), seen)
        assertTrue(server.last("/GooglePay/CheckOrder").contains("\"ReceiptDataList\":[\"r1\"]"))
    }

    @Test
    fun requestHeadersCarryTheLoginUnlessSwitchedOffOnce() {
        user("""{"accountID":5,"loginCode":"LC","shareSign":"S","shareSignType":"1","loginSignature":"LS","accountIDSignature":"AS","vipRightsID":"R","vipType":1}""")
        AccountBusinessImpl.netHeaderEnable = true
        val headers = mutableMapOf<String, String>()
        AccountManager.accountBusiness.setUserHead(headers)
        assertEquals("5", headers["AccountID"])
        assertEquals("LC", headers["LoginCode"])
        AccountBusinessImpl.netHeaderEnable = false
        val none = mutableMapOf<String, String>()
        AccountManager.accountBusiness.setUserHead(none)
        assertTrue(none.isEmpty())
        AccountManager.accountBusiness.setUserHead(none)
        assertEquals("1", none["VipType"])
    }

    @Test
    fun webUserInfoUsesTheFirstMembership() {
        assertEquals("", AccountManager.data.userInfoForWeb)
        user("""{"accountID":5,"nickName":"Kid","avatarUrl":"a","phone":"","vipTypeList":[{"vipType":1,"vipExpiry":0,"vipEndTime":99},{"vipType":2,"vipExpiry":1}]}""")
        val json = JSONObject(AccountManager.data.userInfoForWeb)
        assertEquals("1", json.getString("isVip"))
        assertEquals("99", json.getString("vipEndTime"))
        assertEquals("Kid", json.getString("nickName"))
    }
}
