/*
 * Defines the contract for one third-party login method: an asynchronous login that reports
 * through a ThirdLoginCallback and takes a CancellationSignal, plus resource ids for its logo and
 * tip text. The companion's DEFAULT instance fails every login at once and returns -1 for both
 * resource ids.
 */
package com.ralbetec.jalnoren.overseas.account.core.base

import android.content.Context
import android.os.CancellationSignal

import com.ralbetec.jalnoren.network.bean.ErrorEntity
import com.ralbetec.jalnoren.overseas.account.core.callback.ThirdLoginCallback

/**
 * 第三方登录策略基类
 */
abstract class BaseThirdAccountBusiness {

    abstract fun login(
        context: Context,
        cancellationSignal: CancellationSignal,
        callback: ThirdLoginCallback
    )

    abstract fun getLogoResId(): Int

    abstract fun getLoginTipResId(): Int

    companion object {
        /** SDK 未初始化时使用的默认实现，登录直接返回失败 */
        val DEFAULT: BaseThirdAccountBusiness = object : BaseThirdAccountBusiness() {
            override fun login(
                context: Context,
                cancellationSignal: CancellationSignal,
                callback: ThirdLoginCallback
            ) {
                // Fails synchronously on the caller's thread and never looks at the cancellation
                // signal.
                callback.fail(ErrorEntity("逻辑异常", "SDK未初始化"))
            }

            override fun getLogoResId(): Int {
                // -1 is not a valid Android resource id, so callers should check for it before
                // loading the resource.
                return -1
            }

            override fun getLoginTipResId(): Int {
                return -1
            }
        }
    }
}
