package com.jalnoren.plugin.bannermanager.advertiser.proxy

import android.text.TextUtils
import com.jalnoren.bean.AdConfigItemBean
import com.jalnoren.plugin.bannermanager.base.BaseAdvertiserProxy

/** AdMob's proxy: its SDK must be present and the config must name a unit id. */
class AdmobProxy(adConfigItem: AdConfigItemBean) : BaseAdvertiserProxy("Admob", adConfigItem) {

    override fun isConfigValid(): Boolean = !TextUtils.isEmpty(adConfigItem.adUnitId)

    override fun getSdkClassNames(): Array<String> = arrayOf("com.google.android.gms.ads.MobileAds", "com.google.android.gms.ads.AdView")
}
