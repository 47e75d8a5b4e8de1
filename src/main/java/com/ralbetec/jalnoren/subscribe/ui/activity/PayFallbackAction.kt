/*
 * Callback that holds an activity and two beans; invoking it, or calling execute, starts a
 * purchase on that activity with exactly those beans.
 */
package com.ralbetec.jalnoren.subscribe.ui.activity

import com.ralbetec.jalnoren.subscribe.base.bean.SubscribeEventBean
import com.ralbetec.jalnoren.subscribe.bean.SubscribePayBean

/**
 * 发起购买的操作类
 */
internal class PayFallbackAction(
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
