package com.ralbetec.jalnoren.overseas.account.babybusui

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingStandIn
import com.ralbetec.jalnoren.overseas.account.AccountServer
import com.ralbetec.jalnoren.overseas.account.AccountServer.Companion.ok
import com.ralbetec.jalnoren.overseas.account.AccountServer.Companion.user
import com.ralbetec.jalnoren.overseas.account.babybusui.dialog.LoginDialog
import com.ralbetec.jalnoren.overseas.account.babybusui.dialog.LogoutDialog
import com.ralbetec.jalnoren.pc.core.ParentCenterActivity
import com.ralbetec.jalnoren.pc.core.ParentCenterMgr
import com.jalnoren.plugins.pao.ParentCenterPao
import com.ralbetec.jalnoren.pc.fragment.appsetting.ParentCenterTestUtil
import com.ralbetec.jalnoren.pc.overseas.fragment.OverseasAccountUnit
import com.ralbetec.jalnoren.pc.overseas.fragment.account.R
import com.ralbetec.jalnoren.pc.overseas.fragment.callback.AccountInitCallback
import com.ralbetec.jalnoren.pc.overseas.fragment.widget.AccountFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The parent center's "my account" tab, registered as the account plugin does after SDK init. */
@RunWith(RobolectricTestRunner::class)
class AccountTabTest {
    private lateinit var server: AccountServer
    private val calls = mutableListOf<String>()

    @Before
    fun setUp() {
        server = AccountServer().reply("/OAuthApi/LoginAuto", ok("""{"accountID":5,"email":"parent@home.test","vipType":1}"""))
        user(null)
        OverseasAccountUnit.init(object : AccountInitCallback {
            override fun openSubsView() { calls.add("subs") }
            override fun restorePurchases() { calls.add("restore") }
            override fun isSupportInApp() = true
            override fun openShopRecordsView() { calls.add("records") }
            override fun openSubsManager(sku: String?) { calls.add("manager:$sku") }
        })
    }

    private var host: ActivityController<ParentCenterActivity>? = null

    @After
    fun tearDown() {
        host?.pause()?.stop()?.destroy() // the tab drops its account listener
        BillingStandIn.resetForTest()
        user(null) // the next app start must not auto-login this user
        server.close()
    }

    /** Opens the parent center as the game does: the account menu comes first. */
    private fun openTab(): View {
        assertTrue(ParentCenterMgr.getMenuUnits().any { it is OverseasAccountUnit })
        ParentCenterPao.showParentCenter()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val controller = Robolectric.buildActivity(ParentCenterActivity::class.java, intent).setup()
        host = controller
        val fragment = ParentCenterTestUtil.current(controller.get())
        assertTrue("shown: $fragment", fragment is AccountFragment)
        return fragment!!.requireView()
    }

    private fun click(view: View) {
        Class.forName("com.ralbetec.jalnoren.pc.core.helper.CommonHelper").getDeclaredField("lastClickTime")
            .apply { isAccessible = true }.setLong(null, 0)
        view.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun loggedOutTheTabOffersLoginAndItsEntriesReachTheStore() {
        val view = openTab()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.layoutUnLoginMenu).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.layoutNoItem).visibility)
        click(view.findViewById(R.id.tvLogin))
        assertTrue(ShadowDialog.getLatestDialog() is LoginDialog)
        click(view.findViewById(R.id.layoutSubsManger))
        click(view.findViewById(R.id.layoutInApp))
        click(view.findViewById(R.id.layoutGoSubs))
        click(view.findViewById(R.id.layoutRestorePurchases))
        assertEquals(listOf("manager:null", "records", "subs", "restore"), calls)
    }

    @Test
    fun aLoggedInMemberSeesTheMaskedEmailAndCanLogOut() {
        user("""{"accountID":5,"email":"parent@home.test","vipType":1}""")
        val view = openTab()
        val email = view.findViewById<TextView>(R.id.tvUserInfo)
        assertEquals(View.VISIBLE, email.visibility)
        assertEquals("pa**nt@home.test", email.text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.layoutVip).visibility)
        click(view.findViewById(R.id.layoutSignOut))
        assertTrue(ShadowDialog.getLatestDialog() is LogoutDialog)
    }

    @Test
    fun aSubscriptionWithoutMembershipIsNamedInColourToItsLastCharacter() {
        BillingStandIn.setOwnedForTest("subscribe_month")
        val view = openTab()
        ShadowLooper.idleMainLooper()
        val info = view.findViewById<TextView>(R.id.tvSubsInfo).text as Spanned
        assertEquals("subscribe_month is active", info.toString())
        val span = info.getSpans(0, info.length, ForegroundColorSpan::class.java).single()
        assertEquals(info.length, info.getSpanEnd(span))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.layoutSubsManger).visibility)
    }
}
