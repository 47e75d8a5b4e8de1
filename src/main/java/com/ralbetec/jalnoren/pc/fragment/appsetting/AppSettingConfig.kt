/*
 * Chooses between the normal and simple settings layouts: each static factory builds a fresh
 * AppSettingConfig, sets viewType and creates the matching type config. That type config keeps a
 * reference back to the AppSettingConfig, so its build() returns this same object at the end of a
 * chain.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting

import androidx.annotation.StringRes
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.pc.fragment.appsetting.interfaces.NormalTypeConfigCallback

class AppSettingConfig {
    @ViewType
    var viewType = 0 //0->默认新版; 1->精简版;
    /**
     * The private create methods assign this together with viewType, so NORMAL pairs with a
     * NormalTypeConfig and SIMPLE with a SimpleTypeConfig.
     */
    var typeConfig: BaseTypeConfig? = null

    /**
     * SOURCE retention keeps this marker out of the compiled class; it only documents which values
     * viewType may take.
     */
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    annotation class ViewType {
        companion object {
            const val NORMAL = 0
            const val SIMPLE = 1
        }
    }

    private fun createNormalType(normalTypeConfigCallback: NormalTypeConfigCallback?): NormalTypeConfig {
        viewType = ViewType.NORMAL
        typeConfig = NormalTypeConfig(this, normalTypeConfigCallback)
        return typeConfig as NormalTypeConfig
    }

    private fun createSimpleType(): SimpleTypeConfig {
        viewType = ViewType.SIMPLE
        typeConfig = SimpleTypeConfig(this)
        return typeConfig as SimpleTypeConfig
    }

    companion object {
        @kotlin.jvm.JvmStatic
        fun asNormalType(normalTypeConfigCallback: NormalTypeConfigCallback?): NormalTypeConfig {
            return AppSettingConfig().createNormalType(normalTypeConfigCallback)
        }

        @kotlin.jvm.JvmStatic
        fun asSimpleType(): SimpleTypeConfig {
            return AppSettingConfig().createSimpleType()
        }

        /** The address of a settings page, kept in the string resource [urlResId]. */
        @kotlin.jvm.JvmStatic
        fun getDomainStyles5(@StringRes urlResId: Int): String {
            return BBHelper.getAppContext().getString(urlResId)
        }
    }
}
