/*
 * Keeps the owning config so build() can end a builder chain.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting

open class BaseTypeConfig(private val config: AppSettingConfig) {
    fun build(): AppSettingConfig {
        return config
    }
}
