package com.jalnoren.plugin.ninelogo

import android.app.Activity
import android.content.Intent
import com.jalnoren.base.BasePlugin
import com.jalnoren.plugin.ninelogo.view.NineLogoActivity
import com.jalnoren.plugins.interfaces.INineLogo

/** The nine-logo app wall module ("NineLogo"). */
class PluginNineLogo : BasePlugin(), INineLogo {

    override fun startNineLogoActivity(activity: Activity?) {
        activity?.startActivity(Intent(activity, NineLogoActivity::class.java))
    }
}
