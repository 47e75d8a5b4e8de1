/*
 * Base for builders that show a view; it stores one RequestCallback, which is null until
 * setListener runs, and setListener returns this for chaining.
 */
package com.ralbetec.jalnoren.overseas.account.base.builder

import com.ralbetec.jalnoren.overseas.account.base.callback.RequestCallback

abstract class BaseViewBuilder {

    private var listener: RequestCallback<Any>? = null

    fun setListener(listener: RequestCallback<Any>): BaseViewBuilder {
        this.listener = listener
        return this
    }

    fun getListener(): RequestCallback<Any>? {
        return listener
    }

    abstract fun show()

}
