package com.ralbetec.jalnoren.pc.fragment.feedback.interfaces

/**
 * The app's customer-service logic behind the help menu's unread badge.
 */
interface ICustomServiceLogic {
    fun init()

    /** Fetches the unread count again; the result is posted on RxBus "PC_CUSTOMER_SERVICE_UNREAD_NUMBER". */
    fun synUnreadCount()

    fun destroy()

    fun getUserUnreadCount(): Int
}
