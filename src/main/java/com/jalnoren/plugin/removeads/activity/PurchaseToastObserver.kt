/*
 * Reports a purchase result with a failure or success toast. On success it closes the held
 * PurchaseActivity only after the toast call, and onCompleted does nothing.
 */
package com.jalnoren.plugin.removeads.activity

import com.jalnoren.plugin.removeads.R
import com.jalnoren.utils.ToastUtil
import com.jalnoren.utils.UIUtil
import rx.Observer

/**
 * Function:支付结果订阅
 */
class PurchaseToastObserver : Observer<String> {

    /** 用于回调UI */
    private val activity: PurchaseActivity

    constructor(activity: PurchaseActivity) {
        this.activity = activity
    }

    override fun onCompleted() {
    }

    override fun onError(e: Throwable) {
        ToastUtil.showToastShort(
            UIUtil.getString(
                R.string.bb_common_purchase_fail
            )
        )
    }

    /**
     * The emitted purchase type is ignored, so any value counts as success.
     */
    override fun onNext(purchaseType: String) {
        ToastUtil.showToastShort(
            UIUtil.getString(
                R.string.bb_common_purchase_success
            )
        )
        activity.finish()
    }
}
