/*
 * Callback that holds the activity and purchase beans at construction; invoking it, or calling
 * execute, forwards them unchanged to the activity's startPurchase.
 */
package com.ralbetec.jalnoren.subscribe.ui.activity

import com.ralbetec.jalnoren.subscribe.base.bean.SubscribeEventBean
import com.ralbetec.jalnoren.subscribe.bean.SubscribePayBean

/**
 * 发起购买的操作类
 */
internal class PayResultAction(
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
