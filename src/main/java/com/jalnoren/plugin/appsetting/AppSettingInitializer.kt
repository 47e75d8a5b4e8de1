package com.jalnoren.plugin.appsetting

import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.pc.core.helper.CommonHelper
import com.ralbetec.jalnoren.pc.core.utils.SpUtil
import com.ralbetec.jalnoren.pc.fragment.appsetting.AppSettingConfig
import com.ralbetec.jalnoren.pc.fragment.appsetting.AppSettingUnit
import com.ralbetec.jalnoren.pc.fragment.appsetting.R
import com.ralbetec.jalnoren.pc.fragment.appsetting.interfaces.AppSettingInitCallback
import com.ralbetec.jalnoren.pc.fragment.appsetting.interfaces.NormalTypeConfigCallback

/**
 * Adds the app-settings menu to the parent center in its normal (full) form. The choices made
 * there are kept in the parent center's store; the privacy rows open this app's privacy policy.
 */
object AppSettingInitializer {
    private const val KEY_VERIFY_STRATEGY = "PC_VerifyStrategyType"
    private const val KEY_VERIFY_TYPE = "PC_VerifyType"
    private const val KEY_AD_PERSONALIZED = "PC_AdPersonalized"
    private const val KEY_MEDIA_PERSONALIZED = "PC_MediaPersonalized"

    fun init() {
        AppSettingUnit.init(AppSettingConfig.asNormalType(normalCallback).build(), initCallback)
    }

    private val normalCallback = object : NormalTypeConfigCallback {
        override fun getVerifyStrategyType(): String? =
            SpUtil.getString(KEY_VERIFY_STRATEGY, NormalTypeConfigCallback.VerifyStrategyType.UNDEFINED)

        override fun getVerifyType(): Int? =
            SpUtil.getString(KEY_VERIFY_TYPE, NormalTypeConfigCallback.VerifyType.IMAGE.toString())?.toIntOrNull()

        override fun setVerifyStrategyType(type: String) = SpUtil.putString(KEY_VERIFY_STRATEGY, type)

        override fun setVerifyType(type: Int) = SpUtil.putString(KEY_VERIFY_TYPE, type.toString())
    }

    private val initCallback = object : AppSettingInitCallback {
        override fun getAdPersonalizedState(): Boolean? = SpUtil.getString(KEY_AD_PERSONALIZED, "1") == "1"

        override fun setAdPersonalizedState(isOpen: Boolean) = SpUtil.putString(KEY_AD_PERSONALIZED, if (isOpen) "1" else "0")

        override fun getMediaPersonalizedState(): Boolean? = SpUtil.getString(KEY_MEDIA_PERSONALIZED, "1") == "1"

        override fun setMediaPersonalizedState(isOpen: Boolean) = SpUtil.putString(KEY_MEDIA_PERSONALIZED, if (isOpen) "1" else "0")

        override fun showChildAgreementView() = showPrivacyPolicy()

        override fun showShareInfoProtocolView() = showPrivacyPolicy()

        override fun showUserInfoProtocolView() = showPrivacyPolicy()
    }

    private fun showPrivacyPolicy() {
        CommonHelper.openBrowser(BBHelper.getAppContext().getString(R.string.pc_privacy_policy_url))
    }
}
