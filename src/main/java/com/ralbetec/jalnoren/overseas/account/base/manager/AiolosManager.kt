/*
 * Records events fluently: builder(eventId) creates a Builder, optional setters fill two nullable
 * params, and send() hands all three to AccountManager.aiolosAnalysis.recordEvent.
 */
package com.ralbetec.jalnoren.overseas.account.base.manager

import com.ralbetec.jalnoren.overseas.account.base.AccountManager

object AiolosManager {

    fun builder(eventId: String): Builder {
        return Builder(eventId)
    }

    class Builder(private val eventId: String) {

        private var mParam1: String? = null
        private var mParam2: String? = null

        fun setParam1(param: String?): Builder {
            mParam1 = param
            return this
        }

        fun setParam2(param: String?): Builder {
            mParam2 = param
            return this
        }

        /**
         * Params left unset are passed as null, and each call records the event again.
         */
        fun send() {
            AccountManager.aiolosAnalysis.recordEvent(eventId, mParam1, mParam2)
        }
    }

}
