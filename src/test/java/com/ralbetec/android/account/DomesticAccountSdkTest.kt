package com.ralbetec.android.account

import com.ralbetec.android.account.base.BBAccountCenter
import com.ralbetec.android.account.base.bean.UserBean
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.ILoginCallBack
import com.ralbetec.android.account.personalcenter.mvp.model.LoginModel
import com.ralbetec.android.account.personalcenter.mvp.model.ThirdProcessModel
import com.ralbetec.android.account.personalcenter.mvp.persent.LoginPersonalCenterPresenter
import com.ralbetec.jalnoren.network.bean.ErrorEntity
import com.ralbetec.jalnoren.overseas.account.AccountServer
import com.ralbetec.jalnoren.overseas.account.AccountServer.Companion.await
import com.ralbetec.jalnoren.overseas.account.AccountServer.Companion.err
import com.ralbetec.jalnoren.overseas.account.AccountServer.Companion.ok
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DomesticAccountSdkTest {
    private lateinit var server: AccountServer

    @Before
    fun setUp() {
        server = AccountServer()
        BBAccountCenter.getDefault().setReleaseHost("https://udb.service.example/").updateUserInfo(null)
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun loginAndBindRequestsGoToTheAccountHost() {
        server.reply("/OAuthApi/LoginEmail", ok("""{"accountID":3,"email":"a@home.test"}"""))
            .reply("/OAuthApi/BindLoginInfo", ok("[2,7]"))
            .reply("/OAuthApi/BindOpenLoginMIConn", ok())
        assertEquals(3L, LoginModel().loginByEmail("a@home.test", "pw", "c1").blockingFirst().data.accountID)
        assertTrue(server.last("/OAuthApi/LoginEmail").contains("\"CaptchaNo\":\"c1\""))
        assertEquals(listOf(2, 7), ThirdProcessModel().bindLoginInfo().blockingFirst().data)
        ThirdProcessModel().bindOpenLoginMi("u1", "s1", "Kid", "h").blockingFirst()
        assertTrue(server.last("/OAuthApi/BindOpenLoginMIConn").contains("u1"))
    }

    @Test
    fun presenterMapsErrorTypesToTheLoginCallback() {
        server.reply("/OAuthApi/LoginAuto", err("RedirectDomain", data = """{"domain":"eu"}"""), err("Login", "expired"),
            ok("""{"accountID":4}"""))
        BBAccountCenter.getDefault().updateUserInfo(UserBean().apply { accountID = 4 })
        val seen = mutableListOf<String>()
        val callback = object : ILoginCallBack {
            override fun loginSuccess(userBean: UserBean) { seen.add("success:${userBean.accountID}") }
            override fun redirectDomain(redirectUrl: String) { seen.add("redirect:$redirectUrl") }
            override fun reLogin() { seen.add("reLogin") }
            override fun fullErrorInfo(error: ErrorEntity) { seen.add(error.errType) }
            override fun needBindPhone() {}
            override fun unRegister(familyMarkId: String?) {}
            override fun accountApplyDelete(familyMarkId: String?) {}
            override fun seviceDeleting(message: String?) {}
            override fun showLoadingDialog() {}
            override fun hideLoadingDialog() {}
            override fun fail(error: ErrorEntity) { seen.add("fail") }
            override fun showToast(message: String?) {}
            override fun onAfter() {}
            override fun needSmsCodeCheckLogin() {}
        }
        for (size in listOf(2, 4, 5)) {
            LoginPersonalCenterPresenter(null).loginAuto(callback)
            await { seen.size >= size }
        }
        assertEquals(listOf("redirect:eu", "RedirectDomain", "reLogin", "Login", "success:4"), seen)
        assertEquals(4L, BBAccountCenter.getDefault().userBean.accountID)
    }
}
