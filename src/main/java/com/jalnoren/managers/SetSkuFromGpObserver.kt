package com.jalnoren.managers

import com.jalnoren.bean.SkuDetailBean
import rx.Observer

/** Keeps the products that Google Play answered, for JalnorenPayManager.querySubscribePurchases. */
class SetSkuFromGpObserver : Observer<List<SkuDetailBean>> {
    override fun onNext(details: List<SkuDetailBean>?) {
        JalnorenPayManager.subscribePurchases = details
    }

    override fun onError(e: Throwable?) {
    }

    override fun onCompleted() {
    }
}
