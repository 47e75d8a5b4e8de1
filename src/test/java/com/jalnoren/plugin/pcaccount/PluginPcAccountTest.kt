package com.jalnoren.plugin.pcaccount

import android.content.Intent
import android.view.View
import com.jalnoren.plugins.pao.ParentCenterPao
import com.ralbetec.jalnoren.pc.core.ParentCenterActivity
import com.ralbetec.jalnoren.pc.fragment.appsetting.ParentCenterTestUtil
import com.ralbetec.jalnoren.pc.overseas.fragment.account.R
import com.ralbetec.jalnoren.pc.overseas.fragment.widget.AccountFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The account plugin, started with the app, puts the account tab in the parent center. */
@RunWith(RobolectricTestRunner::class)
class PluginPcAccountTest {
    @Test
    fun theAccountTabOpensTheGooglePlaySubscriptionManager() {
        ParentCenterPao.showParentCenter()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val controller = Robolectric.buildActivity(ParentCenterActivity::class.java, app.nextStartedActivity).setup()
        val fragment = ParentCenterTestUtil.current(controller.get())
        assertTrue(fragment is AccountFragment)
        fragment!!.requireView().findViewById<View>(R.id.layoutSubsManger).performClick()
        val intent = shadowOf(controller.get()).nextStartedActivity ?: app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://play.google.com/store/account/subscriptions", intent.dataString)
        controller.pause().stop().destroy()
    }
}
