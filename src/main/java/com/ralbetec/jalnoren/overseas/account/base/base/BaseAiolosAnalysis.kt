/*
 * Defines a single event-recording hook that takes an event id and two optional parameters. The
 * DEFAULT discards every event.
 */
package com.ralbetec.jalnoren.overseas.account.base.base

/**
 * description: Aiolos数据
 */
abstract class BaseAiolosAnalysis {

    abstract fun recordEvent(eventId: String, param1: String?, param2: String?)

    companion object {
        val DEFAULT = object : BaseAiolosAnalysis() {
            // Events recorded before a real implementation is assigned are dropped, not buffered
            // for later.
            override fun recordEvent(
                eventId: String,
                param1: String?,
                param2: String?
            ) {
                // do nothing
            }
        }
    }
}
