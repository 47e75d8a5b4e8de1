/*
 * Holds one replaceable implementation for each SDK area: account, purchase, data, UI, agreement
 * and two analysis slots. Each slot starts as its type's DEFAULT object, which answers with
 * failure, false, null or nothing until a real implementation is assigned. Callback registration
 * is forwarded to AccountCallbackManager only after accountBusiness has been replaced. Before
 * that, add and remove calls return at once, so callbacks added early are dropped, not queued.
 */
package com.ralbetec.jalnoren.overseas.account.base

import com.ralbetec.jalnoren.overseas.account.base.base.BaseAccountBusiness
import com.ralbetec.jalnoren.overseas.account.base.base.BaseAgreementBusiness
import com.ralbetec.jalnoren.overseas.account.base.base.BaseAiolosAnalysis
import com.ralbetec.jalnoren.overseas.account.base.base.BaseData
import com.ralbetec.jalnoren.overseas.account.base.base.BasePurchaseBusiness
import com.ralbetec.jalnoren.overseas.account.base.base.BaseSharjahAnalysis
import com.ralbetec.jalnoren.overseas.account.base.base.BaseUI
import com.ralbetec.jalnoren.overseas.account.base.callback.AccountCallback
import com.ralbetec.jalnoren.overseas.account.base.manager.AccountCallbackManager

/**
 * description: 上层SDK入口，其余组件区由SDK自行进行初始化
 */
object AccountManager {

    /**
     * Starts as DEFAULT, which fails through callbacks. The add and remove methods below compare
     * against DEFAULT to tell whether setup has happened.
     */
    @JvmStatic
    var accountBusiness: BaseAccountBusiness = BaseAccountBusiness.DEFAULT

    @JvmStatic
    var purchaseBusiness: BasePurchaseBusiness = BasePurchaseBusiness.DEFAULT

    @JvmStatic
    var data: BaseData = BaseData.DEFAULT

    @JvmStatic
    var ui: BaseUI = BaseUI.DEFAULT

    @JvmStatic
    var agreementBusiness: BaseAgreementBusiness = BaseAgreementBusiness.DEFAULT

    @JvmStatic
    var sharjahAnalysis: BaseSharjahAnalysis = BaseSharjahAnalysis.DEFAULT

    @JvmStatic
    var aiolosAnalysis: BaseAiolosAnalysis = BaseAiolosAnalysis.DEFAULT

    /**
     * 添加账号回调
     */
    @JvmStatic
    fun addAccountCallback(callback: AccountCallback) {
        //尚未注册实现
        if (accountBusiness == BaseAccountBusiness.DEFAULT) {
            // A callback passed before accountBusiness is assigned is never stored, so
            // registration has to come after setup.
            return
        }
        AccountCallbackManager.addCallback(callback)
    }

    /**
     * 移除账号回调
     */
    @JvmStatic
    fun removeAccountCallback(callback: AccountCallback) {
        //尚未注册实现
        if (accountBusiness == BaseAccountBusiness.DEFAULT) {
            return
        }
        // If accountBusiness is set back to DEFAULT after a callback was added, the early return
        // above leaves that callback registered.
        AccountCallbackManager.removeListener(callback)
    }

}
