package com.ralbetec.jalnoren.overseas.account

import android.content.Context
import android.net.ConnectivityManager
import android.os.CancellationSignal
import org.robolectric.RuntimeEnvironment
import com.ralbetec.android.account.base.BBAccountCenter
import com.ralbetec.jalnoren.network.bean.ErrorEntity
import com.ralbetec.jalnoren.overseas.account.AccountServer.Companion.await
import com.ralbetec.jalnoren.overseas.account.AccountServer.Companion.err
import com.ralbetec.jalnoren.overseas.account.AccountServer.Companion.ok
import com.ralbetec.jalnoren.overseas.account.AccountServer.Companion.user
import com.ralbetec.jalnoren.overseas.account.base.AccountManager
import com.ralbetec.jalnoren.overseas.account.base.callback.AccountCallback
import com.ralbetec.jalnoren.overseas.account.base.callback.RequestCallback
import com.ralbetec.jalnoren.overseas.account.base.callback.ResultCallback
import com.ralbetec.jalnoren.overseas.account.core.AccountBusinessImpl
import com.ralbetec.jalnoren.overseas.account.core.AccountDataImpl
import com.ralbetec.jalnoren.overseas.account.core.business.AccountRequestBusiness
import com.ralbetec.jalnoren.overseas.account.core.business.CheckUserBusiness
import com.ralbetec.jalnoren.overseas.account.core.callback.LoginCallback
import com.ralbetec.jalnoren.overseas.account.core.callback.ModifyCallback
import com.ralbetec.jalnoren.overseas.account.core.callback.RegisterCallBack
import com.ralbetec.jalnoren.overseas.account.core.callback.SmsCodeCallback
import com.ralbetec.jalnoren.overseas.account.core.callback.ThirdLoginCallback
import com.ralbetec.jalnoren.overseas.account.core.helper.SendCodeHelper
import com.ralbetec.jalnoren.overseas.account.core.manager.DomainManager
import com.ralbetec.jalnoren.overseas.account.google.GoogleAccountBusinessImpl
import com.ralbetec.android.account.base.bean.UserBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AccountBusinessTest {
    private lateinit var server: AccountServer

    @Before
    fun setUp() {
        server = AccountServer()
        user(null)
        DomainManager.getDomainSuffix() // the hosts come from the domain manager
        CheckUserBusiness::class.java.getDeclaredField("loginAutoTime").apply { isAccessible = true }.setLong(null, 0)
        // what the app's start does
        AccountDataImpl.init()
        AccountBusinessImpl.init()
        GoogleAccountBusinessImpl.init()
    }

    @After
    fun tearDown() = server.close()

    private fun <T> callback(result: MutableList<Any?>) = object : RequestCallback<T> {
        override fun onSuccess(data: T) { result.add(data) }
        override fun onFail(msg: String?) { result.add("fail:$msg") }
    }

    @Test
    fun startupCheckResolvesTheAreaDomainAndLogsOutCodeCreatedUsers() {
        server.reply("/AreaData/Domain", ok("""{"domain":"us"}"""))
            .reply("/OAuthApi/LoginAuto", ok("""{"accountID":5,"isCodeCreate":1}"""))
        user("""{"accountID":5}""")
        AccountBusinessImpl.checkLocalData()
        await { DomainManager.getDomainSuffix() == "us" && !AccountManager.data.isLogin }
        assertEquals("https://udb-us.service.example/", BBAccountCenter.getDefault().host)
        assertEquals(1, server.count("/OAuthApi/LoginAuto"))
    }

    @Test
    fun offlineStartClearsTheUserOnlyAfter30Days() {
        DomainManager.setDomainSuffix("us")
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)
        shadowOf(cm as ConnectivityManager).setActiveNetworkInfo(null)
        user("""{"accountID":5}""")
        CheckUserBusiness.updateUserLoginTime(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(29))
        AccountBusinessImpl.checkLocalData()
        assertTrue(AccountManager.data.isLogin)
        CheckUserBusiness.updateUserLoginTime(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(31))
        AccountBusinessImpl.checkLocalData()
        assertFalse(AccountManager.data.isLogin)
        assertEquals(0, server.count("/OAuthApi/LoginAuto"))
    }

    @Test
    fun autoLoginRefreshesTheUserAndIsThrottledFor30Seconds() {
        server.reply("/OAuthApi/LoginAuto", ok("""{"accountID":5,"loginCode":"new"}"""))
        val result = mutableListOf<Any?>()
        AccountManager.accountBusiness.loginAuto(callback(result))
        assertEquals(listOf<Any?>("fail:null"), result) // logged out: no request
        user("""{"accountID":5,"loginCode":"old"}""")
        AccountManager.accountBusiness.loginAuto(callback(result))
        await { result.size == 2 }
        assertEquals("new", (AccountManager.data.userInfo as UserBean).loginCode)
        AccountManager.accountBusiness.loginAuto(callback(result))
        assertEquals("fail:null", result[2])
        AccountManager.accountBusiness.loginAuto(callback(result), true)
        await { result.size == 4 }
        assertEquals(2, server.count("/OAuthApi/LoginAuto"))
    }

    @Test
    fun autoLoginFollowsOneDomainRedirectAndExpiredLoginLogsOut() {
        user("""{"accountID":5}""")
        server.reply("/OAuthApi/LoginAuto", err("RedirectDomain", data = """{"domain":"eu"}"""), err("RedirectDomain", data = """{"domain":"jp"}"""))
        val result = mutableListOf<Any?>()
        AccountManager.accountBusiness.loginAuto(callback(result), true)
        await { result.size == 1 }
        assertEquals("eu", DomainManager.getDomainSuffix())
        assertEquals(2, server.count("/OAuthApi/LoginAuto"))

        server.reply("/OAuthApi/LoginAuto", err("Login", "expired"))
        AccountManager.accountBusiness.loginAuto(callback(result), true)
        await { result.size == 2 }
        assertFalse(AccountManager.data.isLogin)
        // Both failures reach the caller's onFail, with the error text.
        assertEquals("fail:expired", result[1])
        assertTrue((result[0] as String).startsWith("fail:"))
    }

    @Test
    fun loginRefreshUpdatesMembership() {
        user("""{"accountID":5}""")
        server.reply("/OAuthApi/LoginRefresh", ok("""{"accountID":5,"vipType":1,"vipExpiry":0}"""))
        val result = mutableListOf<Any?>()
        AccountManager.accountBusiness.loginRefresh(callback(result))
        await { result.size == 1 }
        assertTrue(AccountManager.data.isMembers)
        assertTrue(server.last("/OAuthApi/LoginRefresh").endsWith("AccountID=5")) // the login headers go with it
    }

    @Test
    fun emailLoginResolvesTheAccountAreaFirst() {
        DomainManager.setDomainSuffix("us")
        server.reply("/OAuthApi/Domain", ok("""{"domain":"us"}"""))
            .reply("/OAuthApi/LoginEmail", ok("""{"accountID":7,"email":"kid@home.test"}"""))
        var changes = 0
        val listener = object : AccountCallback { override fun onChangeUserData() { changes++ } }
        AccountManager.addAccountCallback(listener)
        var done: UserBean? = null
        AccountRequestBusiness.login(null, "kid@home.test", "pass1234", null, object : LoginCallback() {
            override fun allDataUpdateSuccess(userBean: UserBean) { done = userBean }
        })
        await { done != null }
        AccountManager.removeAccountCallback(listener)
        assertEquals("kid@home.test", AccountManager.data.email)
        assertTrue(server.last("/OAuthApi/Domain").contains("AccountValue=kid@home.test"))
        assertTrue(server.last("/OAuthApi/LoginEmail").contains("\"Password\":\"pass1234\""))
        assertTrue(changes > 0)
    }

    @Test
    fun registerResetPasswordAndSendCodeEachRunAfterTheDomain() {
        DomainManager.setDomainSuffix("us")
        server.reply("/OAuthApi/Domain", ok("""{"domain":"us"}"""))
            .reply("/OAuthApi/EmailRegister", ok("""{"accountID":8,"email":"new@home.test"}"""))
            .reply("/OAuthApi/ForgetPasswordEmail", ok())
            .reply("/OAuthApi/SendEmailCaptcha", ok())
        val done = mutableListOf<String>()
        AccountRequestBusiness.register(null, "new@home.test", "pass1234", "1234", object : RegisterCallBack() {
            override fun registerSuccess() { super.registerSuccess(); done.add("register") }
        })
        await { done.size == 1 }
        AccountRequestBusiness.resetPassword(null, "new@home.test", "pass5678", "5678", object : ModifyCallback() {
            override fun modifySuccess() { done.add("reset") }
        })
        await { done.size == 2 }
        val before = SendCodeHelper.getCodeCount(2)
        AccountRequestBusiness.sendCode(null, "new@home.test", 2, object : SmsCodeCallback() {
            override fun sendSmsCodeSuccess(info: String?) { super.sendSmsCodeSuccess(info); done.add("code") }
        })
        await { done.size == 3 }
        assertEquals(8L, AccountManager.data.accountID)
        assertEquals(before + 1, SendCodeHelper.getCodeCount(2))
    }

    @Test
    fun loginErrorsReachTheirCallbacks() {
        DomainManager.setDomainSuffix("us")
        server.reply("/OAuthApi/Domain", ok("""{"domain":"us"}"""))
            .reply("/OAuthApi/LoginEmail", err("Password_Failure"), err("ApplyDelete", "deleting"))
        val seen = mutableListOf<String>()
        val callback = object : LoginCallback() {
            override fun showToast(message: String?) { seen.add("toast:$message") }
            override fun accountApplyDelete(email: String?) { seen.add("delete:$email") }
            override fun fullErrorInfo(error: ErrorEntity) { seen.add(error.errType) }
        }
        AccountRequestBusiness.login(null, "a@home.test", "x", null, callback)
        await { seen.size == 2 }
        AccountRequestBusiness.login(null, "a@home.test", "x", null, callback)
        await { seen.size == 4 }
        server.reply("/OAuthApi/Domain", err("Server", "area down"))
        AccountRequestBusiness.login(null, "a@home.test", "x", null, callback)
        await { seen.size == 5 }
        assertEquals(listOf("toast:Wrong password", "Password_Failure", "delete:deleting", "ApplyDelete", "area down"), seen)
    }

    @Test
    fun logoutClearsTheUser() {
        user("""{"accountID":5}""")
        server.reply("/OAuthApi/LogOut", ok())
        var result: Boolean? = null
        AccountManager.accountBusiness.logout(null, object : ResultCallback<Boolean> {
            override fun onResult(data: Boolean) { result = data }
        })
        await { result != null }
        assertEquals(true, result)
        assertFalse(AccountManager.data.isLogin)
    }

    @Test
    fun googleSignInWithoutCredentialFailsWithoutLogin() {
        var error: ErrorEntity? = null
        // a device without a credential provider (Robolectric's framework service never answers)
        val app = RuntimeEnvironment.getApplication()
        Shadow.extract<ShadowContextImpl>(app.baseContext).removeSystemService("credential")
        AccountBusinessImpl.thirdAccountBusiness.login(app, CancellationSignal(), object : ThirdLoginCallback() {
            override fun fail(error1: ErrorEntity) { error = error1 }
        })
        await { error != null }
        assertEquals(0, server.count("/OAuthApi/EmailLoginRegisterGoogle"))
        assertNull(AccountManager.data.userInfo)
    }

    @Test
    fun domainResolutionFallsBackToTheGlobalLookup() {
        server.reply("/AreaData/Domain", ok("""{"domain":"us"}"""), ok("""{"domain":""}"""))
            .reply("/OAuthApi/Domain", ok("""{"domain":"eu"}"""))
        val result = mutableListOf<Any?>()
        DomainManager.requestAreaDataDomain("kid@home.test", callback(result))
        await { result.size == 1 }
        assertEquals(listOf<Any?>("eu"), result)
        assertTrue(server.last("/OAuthApi/Domain").contains("Domain=us"))
        DomainManager.requestAreaDataDomain(null, callback(result))
        await { result.size == 2 }
        assertTrue(result[1].toString().startsWith("fail:"))
        assertEquals("eu", DomainManager.getDomainSuffix())
    }
}
