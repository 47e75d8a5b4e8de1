package com.ralbetec.jalnoren.pc.core.utils

import com.ralbetec.jalnoren.base.sp.BaseSpUtil

/**
 * The parent center's own key-value store.
 */
object SpUtil : BaseSpUtil() {
    override fun getSpName(): String = "ParentCenterCacheFile"
}
