/*
 * Singleton no-argument callback; invoking it, or calling init, simply runs
 * SubscribeManager2.init.
 */
package com.ralbetec.jalnoren.subscribe.ui.activity

import com.ralbetec.jalnoren.subscribe.helper.SubscribeManager2

/**
 * 初始化管理器操作类
 */
internal object InitManagerAction : () -> Unit {
    override fun invoke() {
        init()
    }

    fun init() {
        SubscribeManager2.init()
    }
}
