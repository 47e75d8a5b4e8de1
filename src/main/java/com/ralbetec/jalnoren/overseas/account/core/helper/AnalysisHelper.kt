/*
 * Sends the startapp_babyIDstatus event through AiolosManager, with param1 recording whether the
 * user was logged in at launch.
 */
package com.ralbetec.jalnoren.overseas.account.core.helper

import com.ralbetec.jalnoren.overseas.account.base.manager.AiolosManager

/**
 * Describe: 统计相关接口
 */
object AnalysisHelper {
    // 打开App登录状态
    fun reportLaunchLoginStateEvent(isLogin: Boolean) {
        AiolosManager.builder("startapp_babyIDstatus")
            .setParam1(if (isLogin) "已登录" else "未登录")
            .send()
    }
}
