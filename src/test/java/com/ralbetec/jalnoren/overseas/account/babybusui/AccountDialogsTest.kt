package com.ralbetec.jalnoren.overseas.account.babybusui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.text.InputType
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.android.billingclient.api.BillingStandIn
import com.jalnoren.plugin.LocalServer
import com.jalnoren.plugin.TestConfig
import com.ralbetec.jalnoren.network.BBNetwork
import com.ralbetec.jalnoren.overseas.account.AccountServer
import com.ralbetec.jalnoren.overseas.account.AccountServer.Companion.await
import com.ralbetec.jalnoren.overseas.account.AccountServer.Companion.err
import com.ralbetec.jalnoren.overseas.account.AccountServer.Companion.ok
import com.ralbetec.jalnoren.overseas.account.AccountServer.Companion.user
import com.ralbetec.jalnoren.overseas.account.babybusui.dialog.AccountApplyDeleteDialog
import com.ralbetec.jalnoren.overseas.account.babybusui.dialog.CommonErrorDialog
import com.ralbetec.jalnoren.overseas.account.babybusui.dialog.LoginDialog
import com.ralbetec.jalnoren.overseas.account.babybusui.dialog.LoginSuccessDialog
import com.ralbetec.jalnoren.overseas.account.babybusui.dialog.LogoutDialog
import com.ralbetec.jalnoren.overseas.account.babybusui.dialog.ModifyPasswordDialog
import com.ralbetec.jalnoren.overseas.account.babybusui.dialog.ModifyPasswordSuccessDialog
import com.ralbetec.jalnoren.overseas.account.babybusui.dialog.SyncOrderWaringDialog
import com.ralbetec.jalnoren.overseas.account.babybusui.helper.LoginHelper
import com.ralbetec.jalnoren.overseas.account.babybusui.widget.AccountEditTextView
import com.ralbetec.jalnoren.overseas.account.base.AccountManager
import com.ralbetec.jalnoren.overseas.account.base.base.BaseAiolosAnalysis
import com.ralbetec.jalnoren.overseas.account.base.bean.PurchasedBean
import com.ralbetec.jalnoren.overseas.account.base.callback.RequestCallback
import com.ralbetec.jalnoren.overseas.account.core.PurchaseBusinessImpl
import com.ralbetec.jalnoren.overseas.account.core.callback.PurchaseBusinessInitCallback
import com.ralbetec.jalnoren.overseas.account.core.helper.DialogHelper
import com.ralbetec.jalnoren.overseas.account.core.manager.DomainManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AccountDialogsTest {
    private lateinit var server: AccountServer
    private lateinit var activity: Activity
    private val results = mutableListOf<Any?>()
    private val listener = object : RequestCallback<Any> {
        override fun onSuccess(data: Any) { results.add("ok") }
        override fun onFail(msg: String?) { results.add("fail:$msg") }
        override fun onCancel() { results.add("cancel") }
    }

    @Before
    fun setUp() {
        server = AccountServer()
            .reply("/AreaData/Domain", ok("""{"domain":"us"}"""))
            .reply("/OAuthApi/Domain", ok("""{"domain":"us"}"""))
        user(null)
        DomainManager.getDomainSuffix()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        BillingStandIn.resetForTest()
        user(null) // the next app start must not auto-login this user
        server.close()
    }

    private inline fun <reified T : Dialog> shown(): T {
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue("latest dialog is ${dialog?.javaClass}", dialog is T && dialog.isShowing)
        return dialog as T
    }

    /** Taps apart in time: the dialogs drop taps closer than 800 ms. */
    private fun click(view: View) {
        Class.forName("com.ralbetec.jalnoren.overseas.account.core.utils.ClickUtil").getDeclaredField("lastClickTime")
            .apply { isAccessible = true }.setLong(null, 0)
        view.performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun Dialog.input(id: Int, text: String) = findViewById<AccountEditTextView>(id).setText(text)

    private fun Dialog.text(id: Int) = findViewById<TextView>(id).let { if (it.visibility == View.VISIBLE) it.text.toString() else "" }

    private fun Dialog.login(email: String, pwd: String, agree: Boolean = true) {
        input(R.id.etEmail, email)
        input(R.id.etPassword, pwd)
        findViewById<View>(R.id.vCheck).isSelected = agree
        click(findViewById(R.id.tvLogin))
    }

    @Test
    fun appStartRegistersTheAccountUiAndAnalytics() {
        assertSame(JalnorenUIImpl, AccountManager.ui)
        assertNotSame(BaseAiolosAnalysis.DEFAULT, AccountManager.aiolosAnalysis)
    }

    @Test
    fun loginChecksTheInputThenLogsInAndWelcomesTheUser() {
        server.reply("/OAuthApi/LoginEmail", ok("""{"accountID":7,"email":"kid@home.test"}"""))
        AccountManager.ui.login(activity).setListener(listener).show()
        val dialog = shown<LoginDialog>()
        dialog.login("kid.home.test", "abc12345")
        assertEquals(activity.getString(R.string.account_overseas_error_email_format), dialog.text(R.id.tvError))
        dialog.login("kid@home.test", "12345678")
        assertEquals(activity.getString(R.string.account_overseas_error_password_format_accui), dialog.text(R.id.tvError))
        dialog.login("kid@home.test", "abc12345", agree = false)
        assertEquals(activity.getString(R.string.account_overseas_error_agree_accui), dialog.text(R.id.tvError))
        assertEquals(0, server.count("/OAuthApi/LoginEmail"))

        dialog.login("kid@home.test", "abc12345")
        await { ShadowDialog.getLatestDialog() is LoginSuccessDialog }
        assertTrue(AccountManager.data.isLogin)
        assertFalse(dialog.isShowing)
        val welcome = shown<LoginSuccessDialog>()
        assertEquals("kid@home.test", welcome.text(R.id.tvEmail))
        assertTrue(results.isEmpty())
        click(welcome.findViewById(R.id.tvConfirm))
        assertEquals(listOf<Any?>("ok"), results)
        await { server.count("/OAuthApi/GetUserInAppGoods") == 1 } // the account's goods, kept for the purchases
    }

    @Test
    fun privacyPolicyLinkOpensThePolicyPage() {
        AccountManager.ui.login(activity).show()
        val tip = shown<LoginDialog>().findViewById<TextView>(R.id.tvLoginTip)
        (tip.text as Spanned).getSpans(0, tip.text.length, ClickableSpan::class.java).single().onClick(tip)
        val page = shown<Dialog>().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        assertEquals("Privacy Policy", (page.getChildAt(0) as TextView).text.toString())
        assertEquals("https://h5.company.example/protocol/overseas/index.html", shadowOf(page.getChildAt(1) as WebView).lastLoadedUrl)
    }

    @Test
    fun loginOfAnAccountPendingDeletionOffersTheConfiguredWithdrawalPage() {
        val config = LocalServer()
        TestConfig.load(config, """{"matrix_Overseas_Delete_Account_Config":{"withdrawDeleteAcccountUrl":"https://h5.company.example/withdraw"},
            "matrix_Overseas_Login_Privacy_Switch":{"show":false}}""")
        server.reply("/OAuthApi/LoginEmail", err("ApplyDelete", "deleting"))
        AccountManager.ui.login(activity).show()
        val login = shown<LoginDialog>()
        assertTrue("no privacy text: the consent starts ticked", login.findViewById<View>(R.id.vCheck).isSelected)
        login.login("kid@home.test", "abc12345")
        await { ShadowDialog.getLatestDialog() is AccountApplyDeleteDialog }
        val delete = shown<AccountApplyDeleteDialog>()
        assertTrue(delete.text(R.id.tvDes).contains("kid@home.test"))
        click(delete.findViewById(R.id.tvConfirm))
        val intent = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://h5.company.example/withdraw", intent.dataString)
        TestConfig.load(config, "{}")
        config.stop()
    }

    @Test
    fun registerSendsTheCodeChecksThePasswordsAndWelcomesTheUser() {
        server.reply("/OAuthApi/SendEmailCaptcha", ok())
            .reply("/OAuthApi/EmailRegister", ok("""{"accountID":8,"email":"new@home.test"}"""))
        AccountManager.ui.register(activity).setListener(listener).show()
        val dialog = shown<ModifyPasswordDialog>()
        dialog.input(R.id.etEmail, "new@home.test")
        click(dialog.findViewById<AccountEditTextView>(R.id.etCode).findViewById(R.id.tvSendCode))
        await { server.count("/OAuthApi/SendEmailCaptcha") == 1 }

        dialog.input(R.id.etCode, "1234")
        dialog.input(R.id.etPassword1, "abc12345")
        dialog.input(R.id.etPassword2, "abc12346")
        click(dialog.findViewById(R.id.tvConfirm))
        assertEquals(activity.getString(R.string.account_overseas_error_password_differ_accui), dialog.text(R.id.tvError))

        dialog.input(R.id.etPassword2, "abc12345")
        click(dialog.findViewById(R.id.tvConfirm))
        await { ShadowDialog.getLatestDialog() is LoginSuccessDialog }
        val welcome = shown<LoginSuccessDialog>()
        assertEquals("new@home.test", welcome.text(R.id.tvEmail))
        assertTrue(results.isEmpty())
        click(welcome.findViewById(R.id.tvConfirm))
        assertEquals(listOf<Any?>("ok"), results)
    }

    @Test
    fun modifyPasswordKeepsTheAccountEmailAndReportsTheChange() {
        server.reply("/OAuthApi/ForgetPasswordEmail", ok())
        user("""{"accountID":5,"email":"kid@home.test"}""")
        AccountManager.ui.modifyPassword(activity).setListener(listener).show()
        val dialog = shown<ModifyPasswordDialog>()
        val email = dialog.findViewById<AccountEditTextView>(R.id.etEmail)
        assertEquals("kid@home.test", email.getText())
        assertFalse(email.isEnabled)
        dialog.input(R.id.etCode, "1234")
        dialog.input(R.id.etPassword1, "new12345")
        dialog.input(R.id.etPassword2, "new12345")
        click(dialog.findViewById(R.id.tvConfirm))
        await { ShadowDialog.getLatestDialog() is ModifyPasswordSuccessDialog }
        assertTrue(server.last("/OAuthApi/ForgetPasswordEmail").contains("kid@home.test"))
        shown<ModifyPasswordSuccessDialog>().dismiss()
        assertEquals(listOf<Any?>("ok"), results)
    }

    @Test
    fun logoutDialogLogsOut() {
        server.reply("/OAuthApi/LogOut", ok())
        user("""{"accountID":5,"email":"kid@home.test"}""")
        AccountManager.ui.logout(activity).setListener(listener).show()
        click(shown<LogoutDialog>().findViewById(R.id.tvConfirm))
        await { results.isNotEmpty() }
        assertEquals(listOf<Any?>("ok"), results)
        assertFalse(AccountManager.data.isLogin)
    }

    @Test
    fun warningDialogShowsTheMessage() {
        AccountManager.ui.commonWaringDialog(activity, "Try again")
        assertEquals("Try again", shown<CommonErrorDialog>().text(R.id.tvTitle))
    }

    /** The store as the purchase module hands it over; null: the store does not answer. */
    private fun store(receipts: MutableList<PurchasedBean>?) = PurchaseBusinessImpl.init(object : PurchaseBusinessInitCallback {
        override fun getAllReceiptDataList() = receipts ?: mutableListOf()
        override fun getAllReceiptDataList(callback: RequestCallback<MutableList<PurchasedBean>?>) =
            if (receipts == null) callback.onFail("no store") else callback.onSuccess(receipts)
        override fun getProductDetails(ids: MutableList<String>, callback: RequestCallback<MutableList<PurchasedBean>?>) = callback.onSuccess(null)
        override fun getActivityReceiptDataList() = receipts ?: mutableListOf()
    })

    @Test
    fun syncPurchasesWithoutStoreAnswerShowsTheNetworkError() {
        store(null)
        AccountManager.ui.syncOrder(activity).show()
        val error = shown<CommonErrorDialog>()
        assertEquals(activity.getString(R.string.account_overseas_error_no_net), error.text(R.id.tvTitle))
    }

    @Test
    fun syncPurchasesWithNothingBoughtShowsNoItem() {
        AccountManager.ui.syncOrder(activity).show()
        val error = shown<CommonErrorDialog>()
        assertEquals(activity.getString(R.string.account_overseas_sync_error_item_not_found), error.text(R.id.tvTitle))
    }

    @Test
    fun postLoginOrderCheckOffersToSyncUnboundPurchases() {
        BillingStandIn.setOwnedForTest("unlock_all")
        server.reply("/GooglePay/CheckOrder", ok("false"))
        LoginHelper.checkOrder(activity)
        await { ShadowDialog.getLatestDialog() is SyncOrderWaringDialog }
        assertEquals(1, server.count("/GooglePay/CheckOrder"))
    }

    @Test
    fun syncPurchasesChecksThePurchasesOfTheStoreWithTheServer() {
        BillingStandIn.setOwnedForTest("unlock_all")
        server.reply("/GooglePay/CheckOrder", ok("false"))
        AccountManager.ui.syncOrder(activity).show()
        await { ShadowDialog.getLatestDialog() is SyncOrderWaringDialog }
        assertEquals(1, server.count("/GooglePay/CheckOrder"))
    }

    @Test
    fun syncPurchasesWithTheAccountServerUnreachableShowsTheNetworkError() {
        BillingStandIn.setOwnedForTest("unlock_all")
        BBNetwork.setHostOverride("http://127.0.0.1:1") // nothing listens there
        AccountManager.ui.syncOrder(activity).show()
        await { (ShadowDialog.getLatestDialog() as? CommonErrorDialog)?.isShowing == true }
        assertEquals(activity.getString(R.string.account_overseas_error_no_net), shown<CommonErrorDialog>().text(R.id.tvTitle))
    }

    @Test
    fun passwordFieldTogglesVisibilityAndEmailFieldClears() {
        AccountManager.ui.register(activity).show()
        val dialog = shown<ModifyPasswordDialog>()
        val pwd = dialog.findViewById<AccountEditTextView>(R.id.etPassword1)
        val input = pwd.findViewById<EditText>(R.id.etInput)
        ShadowLooper.idleMainLooper()
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, input.inputType)
        click(pwd.findViewById(R.id.vEye))
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, input.inputType)
        val email = dialog.findViewById<AccountEditTextView>(R.id.etEmail)
        email.setText("a@b.c")
        click(email.findViewById(R.id.vClean))
        assertEquals("", email.getText())
    }

    @Test
    fun dialogQueueShowsOneDialogAtATime() {
        val first = CommonErrorDialog(activity)
        val second = CommonErrorDialog(activity)
        DialogHelper.show(first)
        DialogHelper.show(second)
        assertTrue(first.isShowing)
        assertFalse(second.isShowing)
        DialogHelper.dismissCurrentDialog()
        ShadowLooper.idleMainLooper()
        assertTrue(second.isShowing)
        DialogHelper.destroy()
    }

    @Test
    fun dialogsRecordTheirAnalytics() {
        val events = mutableListOf<String>()
        AccountManager.aiolosAnalysis = object : BaseAiolosAnalysis() {
            override fun recordEvent(eventId: String, param1: String?, param2: String?) { events.add("$eventId $param1") }
        }
        AccountManager.ui.login(activity).show()
        click(shown<LoginDialog>().findViewById(R.id.vClose))
        assertEquals(listOf("babyID_loginpop_pv null", "babyID_loginpop_click 关闭"), events)
    }
}
