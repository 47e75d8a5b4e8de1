/*
 * Routes payment calls to the "GamePay" module when it implements IPay, and otherwise falls back
 * to GooglePlayPurchasesPao, or to ShopPao for sku details when a shop exists. Reward settings are
 * read from the "matrix_Overseas_Reward_Config" config. Owned purchases are built by merging
 * Google Play data with the account's VIP goods list, keyed by sku. Payment outcomes are reported
 * to the game as string events through GameCallbackManager.
 */
package com.jalnoren.managers

import android.text.TextUtils
import com.jalnoren.bean.OwnPurchaseBean
import com.jalnoren.bean.SkuDetailBean
import com.jalnoren.managers.paymethod.PayMethodData
import com.jalnoren.plugins.interfaces.IPay
import com.jalnoren.plugins.pao.GooglePlayPurchasesPao
import com.jalnoren.plugins.pao.ShopPao
import com.jalnoren.utils.GameCallbackManager
import com.ralbetec.jalnoren.base.ModuleManager
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager
import com.ralbetec.jalnoren.overseas.account.base.AccountManager
import org.json.JSONObject

object JalnorenPayManager {

    /**
     * Result codes are kept as strings, and none of them is read within this object.
     */
    const val PURCHASE_RESULT_OK = "1"
    const val PURCHASE_RESULT_OWN = "2"
    const val PURCHASE_RESULT_VIP = "3"
    const val PURCHASE_RESULT_LIMIT_FREE = "4"
    const val PURCHASE_RESULT_TRY = "5"

    /** 无广告 */
    const val PURCHASE_TYPE_NONE = "none"

    /** 一天 */
    const val PURCHASE_TYPE_ONE_DAY = "oneDay"

    /** 永久 */
    const val PURCHASE_TYPE_FOREVER = "forever"

    /** 单次 */
    const val PURCHASE_TYPE_ONCE = "once"

    /** 限时免费 */
    const val PURCHASE_TYPE_TIME_LIMIT = "timeLimit"

    /**
     * This type has no case in getPurchaseTypeName, so its name comes back as the raw value
     * "timeUnlock".
     */
    const val PURCHASE_TYPE_TIME_UNLOCK = "timeUnlock"

    /**
     * Set by the answers of getSkuDetails (SetSkuFromGpObserver, SkuDetailsCallback).
     */
    internal var subscribePurchases: List<SkuDetailBean>? = null

    /**
     * 获取购买方式，默认为一天
     */
    fun getPurchaseType(): String {
        // PURCHASE_TYPE_ONE_DAY is passed as the fallback value for the "rewardType" key.
        return ConfigManager.getInstance().getConfig(
            "matrix_Overseas_Reward_Config", "rewardType", PURCHASE_TYPE_ONE_DAY,
            String::class.java
        )
    }

    /**
     * Any type without a mapping is returned unchanged, for example "abc" gives "abc".
     */
    fun getPurchaseTypeName(purchaseType: String): String {
        return when (purchaseType) {
            PURCHASE_TYPE_NONE -> "无广告"
            PURCHASE_TYPE_ONE_DAY -> "一天"
            PURCHASE_TYPE_FOREVER -> "永久"
            PURCHASE_TYPE_ONCE -> "单次"
            PURCHASE_TYPE_TIME_LIMIT -> "限时免费"
            else -> purchaseType
        }
    }

    fun getUnlockTime(): Long {
        val unlockTimeStr = ConfigManager.getInstance().getConfig(
            "matrix_Overseas_Reward_Config", "unlockTime", "${10L}",
            String::class.java
        )
        // An empty config string gives 10, and a non-numeric string makes toLong throw
        // NumberFormatException.
        return if (TextUtils.isEmpty(unlockTimeStr)) {
            10L
        } else {
            unlockTimeStr.toLong()
        }
    }

    /**
     * 查询所有订阅商品
     */
    fun querySubscribePurchases() = subscribePurchases

    /**
     * 查询拥有的商品
     */
    fun queryPurchases(): List<OwnPurchaseBean> {
        return queryPurchases(false)
    }

    /**
     * 通知插件层异步获取已拥有商品列表
     */
    fun queryPurchasesAsync() {
        // Each call creates a new QueryPurchasesAsyncListener, whichever path handles the query.
        val plugin = getPlugin()
        if (plugin is IPay) {
            plugin.queryPurchasesAsync(QueryPurchasesAsyncListener())
        } else {
            GooglePlayPurchasesPao.queryPurchasesAsync(QueryPurchasesAsyncListener())
        }
    }

    /**
     * ignoreGroup only matters when the order is not bound to another account, and then it sends
     * the query to GooglePlayPurchasesPao instead of the plugin.
     */
    fun queryPurchases(ignoreGroup: Boolean): List<OwnPurchaseBean> {
        // 以sku去重，bb内购数据覆盖GooglePlay数据
        val finalPurchaseMap = LinkedHashMap<String, OwnPurchaseBean>()
        val googleData = getGoogleInAppData(ignoreGroup)
        if (!googleData.isNullOrEmpty()) {
            for (ownPurchase in googleData) {
                finalPurchaseMap[ownPurchase.sku] = ownPurchase
            }
        }
        val jalnorenData = getJalnorenInAppData()
        if (!jalnorenData.isNullOrEmpty()) {
            for (ownPurchase in jalnorenData) {
                // Jalnoren entries are written after Google Play ones, so for a shared sku the
                // Jalnoren bean replaces the Google one while keeping the key's first insertion
                // position in the LinkedHashMap.
                finalPurchaseMap[ownPurchase.sku] = ownPurchase
            }
        }
        // Google skus [a, b] and Jalnoren skus [b, c] give [a, b, c], where b is the Jalnoren
        // bean. The values are copied into a new list, so callers cannot change the map.
        return ArrayList(finalPurchaseMap.values)
    }

    fun getSkuDetails(products: List<String>?) {
        // When there is no shop and the plugin is not IPay, setSkuFromGp makes no request at all.
        if (ShopPao.hasShop()) {
            ShopPao.getSkuDetail(false, SkuDetailsCallback(products))
        } else {
            setSkuFromGp(products)
        }
    }

    internal fun setSkuFromGp(products: List<String>?) {
        val plugin = getPlugin()
        if (plugin is IPay) {
            plugin.getSkuDetails(
                products,
                SetSkuFromGpObserver()
            )
        }
    }

    @JvmOverloads
    fun pay(data: PayMethodData, onResult: ((Boolean) -> Unit)? = null) {
        val payListener = PayListener(onResult)
        val plugin = getPlugin()
        if (plugin is IPay) {
            plugin.pay(data, payListener)
        } else {
            GooglePlayPurchasesPao.pay(data, payListener)
        }
    }

    /**
     * Unlike pay, this has no Google Play fallback and returns null when the module is missing or
     * is not IPay.
     */
    fun createPayMethodData(id: String): PayMethodData? {
        val plugin = getPlugin()
        return if (plugin is IPay) {
            plugin.createPayMethodData(id)
        } else {
            null
        }
    }

    /**
     * 获取GooglePlay数据
     */
    private fun getGoogleInAppData(ignoreGroup: Boolean = false): List<OwnPurchaseBean>? {
        // 当前订单是绑定过别人的账号
        return if (AccountManager.purchaseBusiness.isOrderBindOtherAccount()) {
            // Without an IPay plugin this branch returns null, so only the Jalnoren data reaches
            // the merge.
            val plugin = getPlugin()
            if (plugin is IPay) {
                val googlePurchases = ArrayList<OwnPurchaseBean>(plugin.queryPurchases())
                // The loop walks over a copy, so removing items from googlePurchases does not
                // disturb the iteration.
                for (googlePurchase in ArrayList(googlePurchases)) {
                    // 去掉购买类型为none的商品
                    if (googlePurchase.purchaseType == PURCHASE_TYPE_NONE) {
                        googlePurchases.remove(googlePurchase)
                    }
                }
                googlePurchases
            } else {
                null
            }
        } else {
            if (ignoreGroup) {
                GooglePlayPurchasesPao.queryPurchases()
            } else {
                val plugin = getPlugin()
                if (plugin is IPay) {
                    plugin.queryPurchases()
                } else {
                    GooglePlayPurchasesPao.queryPurchases()
                }
            }
        }
    }

    /**
     * 获取bb内购数据
     */
    private fun getJalnorenInAppData(): List<OwnPurchaseBean>? {
        // An empty or null VIP list gives null, which queryPurchases treats as having no Jalnoren
        // entries. Entries with a null sku are skipped.
        val vipGoodsList = AccountManager.data.vipGoodsList
        if (vipGoodsList.isNullOrEmpty()) {
            return null
        }
        val jalnorenInAppPurchases = ArrayList<OwnPurchaseBean>()
        for (inAppOrder in vipGoodsList) {
            val sku = inAppOrder.sku
            if (sku != null) {
                val bean = OwnPurchaseBean(sku, inAppOrder.moduleIDList)
                bean.name = inAppOrder.name
                jalnorenInAppPurchases.add(bean)
            }
        }
        return jalnorenInAppPurchases
    }

    /**
     * The module is looked up on every call, so each payment method sees the current registration.
     */
    fun getPlugin(): Any? = ModuleManager.getModule("GamePay")

    fun callbackPayFail() {
        // The failure event carries an empty result string.
        GameCallbackManager.gameCallback("CAMERA_CALLBACK_PAY_FAIL", "RESULT", "")
    }

    /**
     * 支付成功回调给游戏
     * @param purchaseType 购买类型
     */
    fun callbackPaySucceed(purchaseType: String) {
        val json = JSONObject()
        // For example, purchaseType "forever" sends {"paySType":"forever"} as the result.
        json.put("paySType", purchaseType)
        GameCallbackManager.gameCallback("CAMERA_CALLBACK_PAY_SUCCEED", "RESULT", json.toString())
    }

}
