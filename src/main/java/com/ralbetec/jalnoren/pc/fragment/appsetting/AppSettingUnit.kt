/*
 * Registers the settings menu in the parent center and drives the eye-care overlay. The
 * constructor, icon and title all ask AppSettingHelper for the view type: NORMAL gives three tabs,
 * and SIMPLE gives one tab plus a helper-supplied icon and title. The companion init hands the
 * config to the helper before it constructs the unit, so the constructor's query comes after that
 * setup. The eye-care calls are posted through HandlerUtil and share two SpUtil keys: an on/off
 * flag ("1" or "0") and the last model string, which restoreEyeCare reads back.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting

import android.app.Activity
import android.content.Context
import android.text.TextUtils

import com.ralbetec.jalnoren.base.proxy.AnalysisManager
import com.ralbetec.jalnoren.pc.base.EnterInfo
import com.ralbetec.jalnoren.pc.core.BaseMenuUnit
import com.ralbetec.jalnoren.pc.core.ParentCenterMgr
import com.ralbetec.jalnoren.pc.core.utils.SpUtil
import com.ralbetec.jalnoren.pc.fragment.appsetting.activity.PersonalizedRecommendationsActivity
import com.ralbetec.jalnoren.pc.fragment.appsetting.common.AppSettingHelper
import com.ralbetec.jalnoren.pc.fragment.appsetting.common.Keychain
import com.ralbetec.jalnoren.pc.fragment.appsetting.interfaces.AppSettingInitCallback
import com.ralbetec.jalnoren.pc.fragment.appsetting.manager.AppSettingAnalysisManager
import com.ralbetec.jalnoren.pc.fragment.appsetting.manager.EyeCareModelManager
import com.ralbetec.jalnoren.pc.fragment.appsetting.view.RestTipFragment
import com.ralbetec.jalnoren.pc.fragment.appsetting.view.SimpleSettingFragment
import com.ralbetec.jalnoren.pc.fragment.appsetting.view.TimeConventionFragment
import com.ralbetec.jalnoren.pc.fragment.appsetting.view.TrafficProtectionFragment
import com.ralbetec.jalnoren.utils.HandlerUtil

class AppSettingUnit(tag: String) : BaseMenuUnit(tag) {
    init {
        // A type that matches neither constant adds no tabs.
        when (AppSettingHelper.getViewType()) {
            AppSettingConfig.ViewType.NORMAL -> {
                addFullTabs()
            }
            AppSettingConfig.ViewType.SIMPLE -> {
                addSimpleTab()
            }
        }
    }

    private fun addFullTabs() {
        addTabInfo(TabFragmentInfo("时间控制", "protect_timeControl", TimeConventionFragment::class.java))
        addTabInfo(TabFragmentInfo("护眼设置", "protect_restWarn", RestTipFragment::class.java))
        addTabInfo(TabFragmentInfo("产品设置", "protect_appSetting", TrafficProtectionFragment::class.java))
    }

    private fun addSimpleTab() {
        addTabInfo(
            TabFragmentInfo(
                "产品设置",
                "protect_appSetting",
                SimpleSettingFragment::class.java
            )
        )
    }

    override fun getIconResID(): Int {
        // Any type other than SIMPLE, NORMAL included, falls back to the built-in icon; the title
        // below follows the same rule.
        return if (AppSettingHelper.getViewType() == AppSettingConfig.ViewType.SIMPLE) {
            AppSettingHelper.Simple.getMenuIconResId()
        } else R.drawable.pc_iv_rb_control
    }

    override fun getMenuID(): Int = EnterInfo.MenuId.APP_SETTING

    override fun getTitleResID(): Int {
        return if (AppSettingHelper.getViewType() == AppSettingConfig.ViewType.SIMPLE) {
            AppSettingHelper.Simple.getMenuNameResId()
        } else R.string.rb_eyerest
    }

    override fun onMainDestroy(context: Context) {
        // Reports the setting before the base class tears down.
        AppSettingAnalysisManager.sendPCFlowProtectSetting()
        super.onMainDestroy(context)
    }

    companion object {
        fun init(config: AppSettingConfig, callback: AppSettingInitCallback) {
            AppSettingHelper.init(config, callback)
            // When the helper supplies no tag, the fixed label becomes the unit's tag.
            ParentCenterMgr.addFragment(AppSettingUnit(AppSettingHelper.Simple.getTag() ?: "护眼休息"))
        }

        fun showEyeCareModel(activity: Activity) {
            // Each public eye-care entry point defers its work through HandlerUtil.post instead of
            // running it inline.
            HandlerUtil.post { restoreEyeCare(activity) }
        }

        fun showEyeCareModel(model: String, activity: Activity) {
            HandlerUtil.post { showEyeCareWithModel(model, activity) }
        }

        fun hideEyeCareModel(activity: Activity) {
            HandlerUtil.post { hideEyeCareView(activity) }
        }

        fun hideEyeCareModelWithSwitch() {
            HandlerUtil.post { resetEyeCare() }
        }

        private fun showEyeCareWithModel(model: String, activity: Activity) {
            // Marks eye care as switched on, so a later restoreEyeCare shows it again.
            SpUtil.putString(Keychain.PC_EYECAREREST, "1")
            // An empty model falls back to the last stored one
            val viewModel: String? = if (TextUtils.isEmpty(model)) {
                // Example: an empty model with "2" stored shows "2", and with nothing stored the
                // default "1" is used; a non-empty model is saved before it is shown.
                SpUtil.getString(Keychain.PC_EYECAREMODEL, "1")
            } else {
                SpUtil.putString(Keychain.PC_EYECAREMODEL, model)
                model
            }
            EyeCareModelManager.show(activity, viewModel!!)
        }

        private fun hideEyeCareView(activity: Activity) {
            EyeCareModelManager.hide(activity)
        }

        private fun restoreEyeCare(activity: Activity) {
            // Eye care is shown only while the stored flag is "1", as showEyeCareWithModel leaves
            // it; with no flag stored, the default "0" leads to destroy.
            if (TextUtils.equals(SpUtil.getString(Keychain.PC_EYECAREREST, "0"), "1")) {
                EyeCareModelManager.show(activity, SpUtil.getString(Keychain.PC_EYECAREMODEL, "1")!!)
            } else {
                EyeCareModelManager.destroy(activity)
            }
        }

        private fun resetEyeCare() {
            // Clearing the flag makes later restoreEyeCare calls destroy instead of show; the
            // destroy here takes no activity.
            SpUtil.putString(Keychain.PC_EYECAREREST, "0")
            EyeCareModelManager.destroy()
        }

        fun showPersonalizedRecommendationsPage(activity: Activity, from: String) {
            PersonalizedRecommendationsActivity.toActivity(activity, from)
        }

        fun onPersonalizedRecommendationsPageExplore() {
            AnalysisManager.recordEvent("Z5DC4D5E1_1DCF_9F3A_2883_C25F8DD0C7B0")
        }
    }
}
