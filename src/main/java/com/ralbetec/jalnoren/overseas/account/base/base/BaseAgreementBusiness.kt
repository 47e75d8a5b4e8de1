/*
 * Declares showing the user agreement and the privacy policy from a Context, with a DEFAULT whose
 * two methods do nothing.
 */
package com.ralbetec.jalnoren.overseas.account.base.base

import android.content.Context

/**
 * description: 协议中心
 */
abstract class BaseAgreementBusiness {

    /**
     * 展示用户协议
     */
    abstract fun showUserAgreement(context: Context)

    /**
     * 展示隐私协议
     */
    abstract fun showPrivacyPolicy(context: Context)

    companion object {
        // No callback or return value exists, so callers cannot tell that nothing was shown before
        // setup.
        val DEFAULT = object : BaseAgreementBusiness() {
            override fun showUserAgreement(context: Context) {
                // do nothing
            }

            override fun showPrivacyPolicy(context: Context) {
                // do nothing
            }
        }
    }
}
