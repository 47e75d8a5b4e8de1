/*
 * Builder-style settings for the simple view: each setter stores one value and returns the same
 * object, so calls chain before build(). A value that is never set stays null.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting

class SimpleTypeConfig(config: AppSettingConfig) : BaseTypeConfig(config) {
    private var menuNameResId: Int? = null
    private var menuIconResId: Int? = null
    private var tag: String? = null

    fun getMenuNameResId(): Int? = menuNameResId

    fun setMenuNameResId(menuNameResId: Int): SimpleTypeConfig {
        this.menuNameResId = menuNameResId
        return this
    }

    fun getMenuIconResId(): Int? = menuIconResId

    fun setMenuIconResId(menuIconResId: Int): SimpleTypeConfig {
        this.menuIconResId = menuIconResId
        return this
    }

    fun getTag(): String? = tag

    fun setTag(tag: String): SimpleTypeConfig {
        this.tag = tag
        return this
    }

}
