package com.ralbetec.jalnoren.pc.fragment.appsetting.common

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.pc.core.helper.CommonHelper
import com.ralbetec.jalnoren.pc.fragment.appsetting.AppSettingConfig
import com.ralbetec.jalnoren.pc.fragment.appsetting.NormalTypeConfig
import com.ralbetec.jalnoren.pc.fragment.appsetting.R
import com.ralbetec.jalnoren.pc.fragment.appsetting.SimpleTypeConfig
import com.ralbetec.jalnoren.pc.fragment.appsetting.interfaces.AppSettingInitCallback
import com.ralbetec.jalnoren.pc.fragment.appsetting.interfaces.NormalTypeConfigCallback

/**
 * Desc ： 应用内设置管理器
 */

object AppSettingHelper {
    /**
     * Stays null until init runs; every getter below falls back to a default or returns null
     * instead of failing in that case.
     */
    private var config: AppSettingConfig? = null

    private var initCallback: AppSettingInitCallback? = null

    fun init(
        config: AppSettingConfig,
        initCallback: AppSettingInitCallback
    ) {
        // A second init call replaces both the config and the callback; no earlier values are
        // kept.
        this@AppSettingHelper.config = config
        this.initCallback = initCallback
    }


    /**
     * Returns 0 when init has not been called yet.
     */
    fun getViewType(): Int {
        return config?.viewType ?: 0
    }

    /** Opens [url] in the browser. */
    fun toWeb(url: String) {
        CommonHelper.openBrowser(url)
    }

    fun getSettingInterface(): SettingInterface = SettingInterface

    /**
     * Jumps of the product-settings rows: permissions go to the system's page of this app, the
     * child privacy agreement to the init callback.
     */
    object SettingInterface {
        fun switchBabySpace(key: String, isShow: Boolean) {
            val context = BBHelper.getAppContext()
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun switchBabyNecessary(key: String) {
            Common.showChildAgreementView()
        }
    }

    object Simple {
        /**
         * Read on every access rather than cached, so a later init is picked up; it is null when
         * typeConfig is not a SimpleTypeConfig.
         */
        private val simpleTypeConfig: SimpleTypeConfig?
            get() {
                return config?.typeConfig as? SimpleTypeConfig
            }

        fun getTag(): String? {
            return simpleTypeConfig?.getTag()
        }

        /**
         * Falls back to the module's own setting icon when no SimpleTypeConfig is present.
         */
        fun getMenuIconResId(): Int {
            return simpleTypeConfig?.getMenuIconResId() ?: R.drawable.pc_iv_rb_setting
        }

        fun getMenuNameResId(): Int {
            return simpleTypeConfig?.getMenuNameResId() ?: R.string.rb_setting
        }
    }

    /**
     * Desc ： normal 类型 配置入口
     * 注：这里可能真正的实现在【应用内部】
     */
    object Normal {
        /**
         * It is null unless typeConfig is a NormalTypeConfig, and then every call in Normal does
         * nothing or returns its default.
         */
        private val normalTypeCallback: NormalTypeConfigCallback?
            get() {
                val normalTypeConfig = config?.typeConfig as? NormalTypeConfig
                return normalTypeConfig?.normalTypeConfigCallback
            }

        /**
         * A null from the callback is mapped to UNDEFINED as well, so callers never receive null
         * here.
         */
        fun getVerifyStrategyType(): String {
            return normalTypeCallback?.getVerifyStrategyType() ?: NormalTypeConfigCallback.VerifyStrategyType.UNDEFINED
        }

        /**
         * This can return null, either because no callback is set or because the callback itself
         * returned null; callers must handle both.
         */
        fun getVerifyType(): Int? {
            return normalTypeCallback?.getVerifyType()
        }

        fun setVerifyStrategyType(type: String) {
            normalTypeCallback?.setVerifyStrategyType(type)
        }

        fun setVerifyType(type: Int) {
            normalTypeCallback?.setVerifyType(type)
        }
    }

    /**
     * Desc ： Common相关配置入口
     * 注：这里的方法实现在【应用内部】
     */
    object Common {
        /**
         * 获取 “广告个性化推荐” 的当前状态
         *
         * @return true 打开， false 关闭，null 未知状态（进行兜底处理）
         */
        fun getAdPersonalizedState(): Boolean? {
            // It is null both before init and when the app reports an unknown state; the caller
            // has to supply the fallback.
            return initCallback?.getAdPersonalizedState()
        }

        /**
         * 设置 “广告个性化推荐” 的生效状态
         *
         * @param isOpen true 打开， false 关闭
         */
        fun setAdPersonalizedState(isOpen: Boolean) {
            initCallback?.setAdPersonalizedState(isOpen)
        }

        /**
         * 获取 “视听内容个性化推荐” 的当前状态
         *
         * @return true 打开， false 关闭，null 未知状态（进行兜底处理）
         */
        fun getMediaPersonalizedState(): Boolean? {
            return initCallback?.getMediaPersonalizedState()
        }

        /**
         * 设置 “视听内容个性化推荐” 的生效状态
         *
         * @param isOpen true 打开， false 关闭
         */
        fun setMediaPersonalizedState(isOpen: Boolean) {
            initCallback?.setMediaPersonalizedState(isOpen)
        }

        /**
         * 显示 “儿童用户协议View” 入口
         */
        fun showChildAgreementView() {
            initCallback?.showChildAgreementView()
        }

        /**
         * 显示 “第三方信息共享清单View” 入口
         */
        fun showShareInfoProtocolView() {
            initCallback?.showShareInfoProtocolView()

        }

        /**
         * 显示 “用户信息清单View” 入口
         */
        fun showUserInfoProtocolView() {
            initCallback?.showUserInfoProtocolView()
        }
    }
}
