package com.jalnoren.plugin.startupview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import com.jalnoren.app.App
import com.jalnoren.plugin.startupview.managers.DataHandler
import com.jalnoren.plugin.startupview.managers.HotLoadingLogic
import com.jalnoren.plugin.startupview.managers.MainStartupSystem
import com.jalnoren.plugins.interfaces.IStartupView
import com.jalnoren.utils.UIUtil
import com.ralbetec.jalnoren.baseservice.template.BaseAppModule

/**
 * The open screen module ("StartupView"): shows the open screen over the home page after the
 * intro movie, and again as its own page when the app comes back after a long time away.
 */
class PluginStartupView(context: Context) : BaseAppModule<IStartupView>(context), IStartupView {

    private var mainSystem: MainStartupSystem? = null

    override fun getModuleName(): String = "StartupView"

    override fun getModuleImpl(): IStartupView = this

    override fun afterSDKInit() {
        super.afterSDKInit()
        HotLoadingLogic.init()
    }

    override fun onHomePageCreate(activity: Activity, savedInstanceState: Bundle?) {
        super.onHomePageCreate(activity, savedInstanceState)
        mainSystem = MainStartupSystem { removeStartupView() }
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        if (activity === App.get().mainActivity) mainSystem?.onResume()
    }

    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
        if (activity === App.get().mainActivity) mainSystem?.onPause()
    }

    override fun onAppBackground() {
        super.onAppBackground()
        HotLoadingLogic.recordBackgroundTime()
    }

    override fun onAppForeground() {
        super.onAppForeground()
        HotLoadingLogic.onForeground()
    }

    override fun launchStartupView() {
        val activity = App.get().mainActivity ?: return
        removeStartupView()
        val system = MainStartupSystem { removeStartupView() }
        mainSystem = system
        DataHandler.initData()
        system.initView(activity)
        UIUtil.postTaskSafely {
            val view = system.view ?: return@postTaskSafely
            activity.addContentView(
                view,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            system.onFinish()
        }
    }

    override fun removeStartupView() {
        val view = mainSystem?.view ?: return
        view.stop()
        (view.parent as? ViewGroup)?.removeView(view)
    }

    override fun showStartupActivity() {
        val intent = Intent(App.get(), StartupActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        App.get().startActivity(intent)
    }
}
