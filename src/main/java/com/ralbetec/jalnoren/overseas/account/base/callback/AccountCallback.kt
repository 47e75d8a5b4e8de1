/*
 * Listener for account events whose methods all default to no-ops.
 */
package com.ralbetec.jalnoren.overseas.account.base.callback

interface AccountCallback {

    //登陆状态发生变化
    fun onLoginStateChange(isLogin: Boolean) {}

    //用户数据发生变化
    fun onChangeUserData() {}

    //订阅数据发生变化
    fun onChangeInAppOrder() {}

}
