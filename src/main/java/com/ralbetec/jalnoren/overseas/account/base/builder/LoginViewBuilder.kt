/*
 * Adds nullable email and password to the view builder; their setters return LoginViewBuilder, but
 * setListener returns BaseViewBuilder, so chain it last.
 */
package com.ralbetec.jalnoren.overseas.account.base.builder

abstract class LoginViewBuilder : BaseViewBuilder() {

    private var email: String? = null
    private var pwd: String? = null

    fun setEmail(email: String?): LoginViewBuilder {
        this.email = email
        return this
    }

    fun getEmail(): String? {
        return email
    }

    fun setPwd(pwd: String?): LoginViewBuilder {
        this.pwd = pwd
        return this
    }

    fun getPwd(): String? {
        return pwd
    }
}
