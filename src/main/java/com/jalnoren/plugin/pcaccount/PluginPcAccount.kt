/*
 * Registers the parent-center account module and, once the SDK is initialized, gives
 * OverseasAccountUnit a callback that routes its payment check, purchase records, subscription
 * screens and restore action to ShopPao and SubscribePao. launchSubscriptionsManager opens the
 * Google Play subscriptions page, narrowed to one product when an SKU is given.
 */
package com.jalnoren.plugin.pcaccount

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.jalnoren.app.App
import com.jalnoren.base.AppModule
import com.jalnoren.base.constants.AppModuleName
import com.jalnoren.plugins.pao.ShopPao
import com.jalnoren.plugins.pao.SubscribePao
import com.jalnoren.utils.ToastUtil
import com.ralbetec.jalnoren.pc.overseas.fragment.OverseasAccountUnit
import com.ralbetec.jalnoren.pc.overseas.fragment.callback.AccountInitCallback
import com.ralbetec.jalnoren.subscribe.base.bean.SubscribeSourceRouteBean
import com.ralbetec.jalnoren.utils.NetUtil

class PluginPcAccount(context: Context) : AppModule<Any>(context) {

    override fun getModuleName(): String = AppModuleName.PC_Account

    override fun getModuleImpl(): Any = this

    override fun desc(): String = "家长中心-账号模块"

    /**
     * The callback is registered only after the base afterSDKInit has run.
     */
    override fun afterSDKInit() {
        super.afterSDKInit()
        OverseasAccountUnit.init(object : AccountInitCallback {
            override fun isSupportInApp(): Boolean {//设备是否可以进行支付
                return ShopPao.hasShop()
            }

            override fun openShopRecordsView() {
                // Without an active network the records screen is not opened; a short toast is
                // shown instead.
                if (!NetUtil.isNetActive()) {
                    ToastUtil.showToastShort(R.string.setting_net)
                    return
                }
                ShopPao.openShopRecordsActivity()
            }

            override fun openSubsView() {
                SubscribePao.toSubscribe(
                    App.get().curAct, SubscribeSourceRouteBean(
                        "家长中心", "家长中心-订阅套餐信息"
                    ), false
                )
            }

            override fun openSubsManager(productId: String?) {
                // No activity is passed, so the current activity from App is used.
                launchSubscriptionsManager(null, productId)
            }

            override fun restorePurchases() {
                SubscribePao.restorePurchases();
            }
        })

    }

    fun launchSubscriptionsManager(activity: Activity?, sku: String?) {
        val targetActivity = activity ?: App.get().curAct
        // Null and empty SKUs both give the general page; an SKU such as "abc" adds sku=abc and
        // the app's package name as query parameters.
        val uriString = if (TextUtils.isEmpty(sku)) {
            "https://play.google.com/store/account/subscriptions"
        } else {
            "https://play.google.com/store/account/subscriptions?sku=$sku&package=" + App.get().packName
        }
        try {
            val uri = Uri.parse(uriString)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            targetActivity.startActivity(intent)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

}
