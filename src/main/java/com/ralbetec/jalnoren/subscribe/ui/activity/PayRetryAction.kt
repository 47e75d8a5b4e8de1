/*
 * Callback capturing an activity plus event and pay beans; each invocation, or execute call,
 * starts a fresh purchase on the activity with them.
 */
package com.ralbetec.jalnoren.subscribe.ui.activity

import com.ralbetec.jalnoren.subscribe.base.bean.SubscribeEventBean
import com.ralbetec.jalnoren.subscribe.bean.SubscribePayBean

/**
 * 发起购买的操作类
 */
internal class PayRetryAction(
    private val activity: SubscribeActivity,
    private val eventBean: SubscribeEventBean,
    private val payBean: SubscribePayBean
) : () -> Unit {
    override fun invoke() {
        execute()
    }

    fun execute() {
        activity.startPurchase(eventBean, payBean)
    }
}
