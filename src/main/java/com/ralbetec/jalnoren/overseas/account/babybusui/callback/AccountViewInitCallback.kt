/*
 * Host hooks: the default state of the login privacy check, and doDrawDeleteAccount for an email.
 */
package com.ralbetec.jalnoren.overseas.account.babybusui.callback

interface AccountViewInitCallback {
    fun isLoginPrivacyDefaultChecked(): Boolean
    fun doDrawDeleteAccount(email: String?)
}
