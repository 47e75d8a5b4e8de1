/*
 * Reports a purchase result: an error shows the failure toast, and an emitted value closes the
 * held PurchaseActivity and then shows the success toast.
 */
package com.jalnoren.plugin.removeads.activity

import com.jalnoren.plugin.removeads.R
import com.jalnoren.utils.ToastUtil
import com.jalnoren.utils.UIUtil
import rx.Observer

/**
 * Function:支付结果订阅 PurchaseResultObserver
 */
class PurchaseResultObserver : Observer<String> {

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
     * purchaseType is not read, so any emitted value counts as success.
     */
    override fun onNext(purchaseType: String) {
        activity.finish()
        ToastUtil.showToastShort(
            UIUtil.getString(
                R.string.bb_common_purchase_success
            )
        )
    }
}
