/*
 * Declares the UI entry points. Each screen method takes a Context and returns a builder that the
 * caller sets up and then shows, while commonWaringDialog acts directly. The DEFAULT returns
 * anonymous builders whose show() sends "SDK未初始化" to the builder's listener. The failure therefore
 * appears only when show() runs, and only if a listener was set; with no listener, show() does
 * nothing.
 */
package com.ralbetec.jalnoren.overseas.account.base.base

import android.content.Context
import com.ralbetec.jalnoren.overseas.account.base.builder.BaseViewBuilder
import com.ralbetec.jalnoren.overseas.account.base.builder.LoginViewBuilder

/**
 * description: 开放给外界的UI交互
 */
abstract class BaseUI {

    /**
     * 登录
     */
    abstract fun login(context: Context): LoginViewBuilder

    /**
     * 注册
     */
    abstract fun register(context: Context): LoginViewBuilder

    /**
     * 修改密码
     */
    abstract fun modifyPassword(context: Context): LoginViewBuilder

    /**
     * 登出
     */
    abstract fun logout(context: Context): BaseViewBuilder

    /**
     * 显示可同步的订单信息弹窗
     */
    abstract fun syncOrder(context: Context): BaseViewBuilder

    /**
     * 通用警告弹窗
     */
    abstract fun commonWaringDialog(context: Context, msg: String?)

    companion object {
        val DEFAULT = object : BaseUI() {
            override fun login(context: Context): LoginViewBuilder {
                return object : LoginViewBuilder() {
                    override fun show() {
                        // The Context is not kept. The failure goes to whatever listener the
                        // builder holds at show() time, so the listener has to be set before
                        // show() is called.
                        getListener()?.onFail("SDK未初始化")
                    }
                }
            }

            override fun register(context: Context): LoginViewBuilder {
                return object : LoginViewBuilder() {
                    override fun show() {
                        getListener()?.onFail("SDK未初始化")
                    }
                }
            }

            override fun modifyPassword(context: Context): LoginViewBuilder {
                return object : LoginViewBuilder() {
                    override fun show() {
                        getListener()?.onFail("SDK未初始化")
                    }
                }
            }

            // Logout and syncOrder return a plain BaseViewBuilder instead of LoginViewBuilder, but
            // fail the same way when shown.
            override fun logout(context: Context): BaseViewBuilder {
                return object : BaseViewBuilder() {
                    override fun show() {
                        getListener()?.onFail("SDK未初始化")
                    }
                }
            }

            override fun syncOrder(context: Context): BaseViewBuilder {
                return object : BaseViewBuilder() {
                    override fun show() {
                        getListener()?.onFail("SDK未初始化")
                    }
                }
            }

            // With no builder or listener, the message is dropped without any signal to the
            // caller.
            override fun commonWaringDialog(context: Context, msg: String?) {
                // do nothing
            }

        }
    }

}
