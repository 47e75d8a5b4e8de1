/*
 * Hooks for sending a code to the email address the implementer supplies.
 */
package com.ralbetec.jalnoren.overseas.account.core.callback

interface SendCodeCallback {

    fun getEmailAddress():String

    fun onStartSend()

    fun onSendFail(errMsg:String?)

    fun onSendSuccess()
}
