package com.ralbetec.jalnoren.pc.core.utils

/**
 * Collection checks.
 */
object CollectionUtil {
    @JvmStatic
    fun isNoEmpty(collection: Collection<*>?): Boolean {
        return !collection.isNullOrEmpty()
    }
}
