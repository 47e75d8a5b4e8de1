package com.ralbetec.jalnoren.pc.core.utils

/**
 * Collection checks, as the app's own CollectionUtil makes them.
 */
object CollectionUtil {
    @JvmStatic
    fun isNoEmpty(collection: Collection<*>?): Boolean = com.jalnoren.utils.CollectionUtil.isNoEmpty(collection)
}
