/*
 * Links store purchase receipts to accounts on the server and, for purchases not yet linked, turns
 * them into server orders. syncOrder starts the chain. checkOrder1 asks whether the receipts are
 * already bound. If they are not, the goods list is fetched or read from cache, the sku is
 * matched, a pay channel is picked, an order is created, and createReceiptData submits the
 * receipt. Every step is asynchronous and starts the next one from inside its callback, so the
 * chain runs in that order. backInit finds the account that owns a set of receipts, can log that
 * account in, and retries once after a domain redirect. The two goods caches and AccountManager's
 * login state are shared by every call.
 */
package com.ralbetec.jalnoren.overseas.account.core.business

import android.content.Context
import android.text.TextUtils
import com.google.gson.JsonObject
import com.ralbetec.android.account.base.BBAccountCenter
import com.ralbetec.android.account.base.bean.InAppGoodsInfo
import com.ralbetec.android.account.base.bean.UserBean
import com.ralbetec.android.account.base.bean.pay.OrderBean
import com.ralbetec.android.account.base.interfaces.callback.IGetInAppGoodsCallback
import com.ralbetec.android.account.base.mvp.AccountCenterBaseObserver
import com.ralbetec.android.account.ordercenter.bean.PayChannelInfo
import com.ralbetec.android.account.ordercenter.bean.SyncTradeResultBean
import com.ralbetec.android.account.ordercenter.bean.VipPackageAndPayChannelListBean
import com.ralbetec.android.account.ordercenter.bean.VipPackageInfoBean
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.ICheckGoogleOrderCallback
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.ICreateInAppReceiptData
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.ICreateOrderCallBack
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.IPackageAndPayChannelCallback
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.IPayChannelCallback
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.ISyncGoogleOrderCallBack
import com.ralbetec.android.account.ordercenter.mvp.persent.GoogleModelPresenter
import com.ralbetec.android.account.ordercenter.mvp.persent.InAppPurchaseModelPresenter
import com.ralbetec.android.account.ordercenter.mvp.persent.PayCommonModelPresenter
import com.ralbetec.android.account.ordercenter.mvp.persent.VipModelPresenter
import com.ralbetec.android.account.personalcenter.mvp.persent.UserEquityPresenter
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.JsonUtil
import com.ralbetec.jalnoren.network.BaseObserver
import com.ralbetec.jalnoren.network.BaseResponse
import com.ralbetec.jalnoren.network.bean.ErrorEntity
import com.ralbetec.jalnoren.overseas.account.base.AccountManager
import com.ralbetec.jalnoren.overseas.account.base.bean.PurchasedBean
import com.ralbetec.jalnoren.overseas.account.base.callback.CheckSyncOrderCallback
import com.ralbetec.jalnoren.overseas.account.base.callback.RequestCallback
import com.ralbetec.jalnoren.overseas.account.base.callback.ResultCallback
import com.ralbetec.jalnoren.overseas.account.base.manager.AccountCallbackManager
import com.ralbetec.jalnoren.overseas.account.core.AccountBusinessImpl
import com.ralbetec.jalnoren.overseas.account.core.helper.CommonHelper
import com.ralbetec.jalnoren.overseas.account.core.manager.DomainManager
import com.ralbetec.jalnoren.overseas.account.core.manager.InAppManager
import com.ralbetec.jalnoren.overseas.account.core.manager.LogManager
import com.ralbetec.jalnoren.overseas.account.core.manager.LoginResultManger
import com.ralbetec.jalnoren.overseas.account.core.net.AccountApiPresenter

/**
 * A Kotlin object, so both caches below are single instances shared by all callers for the life of
 * the process; nothing in this object clears them.
 */
internal object PurchaseBusiness {
    /** 内购商品缓存数据 **/
    private var mCacheInAppGoodsInfoList: List<InAppGoodsInfo>? = null

    /** vip商品缓存数据 **/
    private var mCacheVipGoodsInfoList: List<VipPackageInfoBean>? = null

    /**
     * 更新谷歌商品列表
     */
    fun updateVipGoodsList(
        context: Context?,
        callback: ResultCallback<Boolean>?
    ) {
        // When logged out, no request is made: the stored list is cleared, listeners are told, and
        // the callback still gets true.
        if (AccountManager.data.isLogin) {
            loadVipGoodsList(context, callback)
        } else {
            InAppManager.saveVipGoodsList(null)
            AccountCallbackManager.onChangeInAppOrder()
            callback?.onResult(true)
        }
    }

    /**
     * 加载谷歌商品列表
     */
    private fun loadVipGoodsList(
        context: Context?,
        callback: ResultCallback<Boolean>?
    ) {
        // Each request creates a new presenter bound to the lifecycle owner derived from the
        // context; none is reused across calls.
        val mLifecycleOwner = CommonHelper.getLifecycleOwner(context)
        val mPresent = UserEquityPresenter(mLifecycleOwner)
        mPresent.getInAppGoods(object : IGetInAppGoodsCallback {
            override fun onGetInAppGoodsSuccess(infoList: List<InAppGoodsInfo>?) {
                // A null or empty result is stored as null, so this path never saves an empty
                // list.
                if (infoList.isNullOrEmpty()) {
                    InAppManager.saveVipGoodsList(null)
                } else {
                    InAppManager.saveVipGoodsList(infoList)
                }
                // Listeners are notified only after the save, so anything they read reflects the
                // new list.
                AccountCallbackManager.onChangeInAppOrder()
                callback?.onResult(true)
            }

            // Only this error path reports false. The list is cleared first, so no goods from an
            // earlier load remain after a failed refresh.
            override fun fullErrorInfo(error: ErrorEntity?) {
                InAppManager.saveVipGoodsList(null)
                AccountCallbackManager.onChangeInAppOrder()
                callback?.onResult(false)
            }

            // The remaining overrides are empty, so the caller's callback is reached only through
            // onGetInAppGoodsSuccess or fullErrorInfo.
            override fun fail(error: ErrorEntity?) {}

            override fun hideLoadingDialog() {}

            override fun needSmsCodeCheckLogin() {}

            override fun onAfter() {}

            override fun reLogin() {}

            override fun showLoadingDialog() {}

            override fun showToast(msg: String?) {}
        })
    }

    /**
     * 补单验证：提交订单到服务端验证是否是绑定关系
     */
    fun checkOrder1(
        context: Context?,
        receiptDataList: List<PurchasedBean>,
        callback: CheckSyncOrderCallback
    ) {
        // Only each purchase's receiptData string is sent, in list order; an empty input gives an
        // empty list that is still passed on.
        val orderList = mutableListOf<String>()
        receiptDataList.forEach {
            orderList.add(it.receiptData)
        }
        checkOrder2(context, orderList, callback)
    }

    /**
     * Sends raw receipt strings with the app package name. The server's boolean becomes onBind or
     * onNotBind. A failure with errType "Login" becomes onLogin, and any other failure becomes
     * onError.
     */
    fun checkOrder2(
        context: Context?,
        receiptDataList: List<String>,
        callback: CheckSyncOrderCallback
    ) {
        val mLifecycleOwner = CommonHelper.getLifecycleOwner(context)
        val mPresent = GoogleModelPresenter(mLifecycleOwner)
        mPresent.checkOrder(receiptDataList, BBHelper.getPackageName(),
            object : ICheckGoogleOrderCallback {
                override fun onResult(isSynchronized: Boolean) {
                    LogManager.log("同步订单结果：$isSynchronized")
                    // True means the receipts already belong to an account, so they must not be
                    // submitted again. checkOrderBySync treats onNotBind as the signal to create
                    // an order.
                    if (isSynchronized) {
                        callback.onBind()
                    } else {
                        callback.onNotBind()
                    }
                }

                override fun fail(error: ErrorEntity) {
                    LogManager.log("同步订单失败：${error.errMsg}")
                    // Exact, case-sensitive comparison; any other errType, including null, goes to
                    // onError.
                    if (error.errType == "Login") {
                        callback.onLogin(error.errMsg)
                    } else {
                        callback.onError(error)
                    }
                }

                override fun hideLoadingDialog() {}

                override fun needSmsCodeCheckLogin() {}

                override fun onAfter() {}

                override fun reLogin() {}

                override fun showLoadingDialog() {}

                override fun showToast(msg: String?) {}
            })
    }

    /**
     * 上传订单数据：绑定流程
     */
    fun uploadOrder(
        context: Context?,
        receiptDataList: MutableList<PurchasedBean>,
        callback: RequestCallback<List<SyncTradeResultBean>?>
    ) {
        // An empty batch is rejected locally and no request is sent.
        if (receiptDataList.isEmpty()) {
            callback.onFail("订单列表为空")
            return
        }
        val orderList = mutableListOf<String>()
        receiptDataList.forEach {
            orderList.add(it.receiptData)
        }
        val mLifecycleOwner = CommonHelper.getLifecycleOwner(context)
        val mPresent = GoogleModelPresenter(mLifecycleOwner)
        mPresent.syncOrder(orderList, BBHelper.getPackageName(), object :
            ISyncGoogleOrderCallBack {
            override fun syncSuccess(result: List<SyncTradeResultBean>?) {
                LogManager.log("同步成功")
                //保存当前的绑定数据
                val accountID = AccountManager.data.accountID
                // The account ID is read when the server answers, not when uploadOrder was called,
                // and the whole input batch is saved as bound to it.
                BindAccountBusiness.saveBindData(accountID, receiptDataList)
                callback.onSuccess(result)
            }

            // Only errMsg is passed on; the ErrorEntity itself is not.
            override fun fail(error: ErrorEntity) {
                LogManager.log("同步失败：${error.errMsg}")
                callback.onFail(error.errMsg)
            }

            override fun hideLoadingDialog() {}

            override fun needSmsCodeCheckLogin() {}

            override fun onAfter() {}

            override fun reLogin() {}

            override fun showLoadingDialog() {}

            override fun showToast(msg: String?) {}
        })
    }

    /**
     * 同步订单
     */
    fun syncOrder(
        context: Context?,
        purchase: PurchasedBean,
        receiptDataList: MutableList<PurchasedBean>?,
        callback: RequestCallback<String>
    ) {
        // purchase is the receipt being processed now, and receiptDataList is the batch kept on
        // the device. Which batch is checked depends on whether that list has entries and whether
        // the user is logged in.
        LogManager.log("开始尝试提交订单数据")
        // With stored receipts, the whole stored batch is checked. Without them, only the current
        // purchase is checked (see the else branch).
        if (!receiptDataList.isNullOrEmpty()) {
            //本地数据不为空才请求服务端同步
            LogManager.log("开始尝试提交订单数据或恢复账号")
            if (AccountManager.data.isLogin) {
                checkOrderBySync(context, purchase, receiptDataList, callback)
            } else {
                // Logged out with stored receipts: backInit looks for the owning account with
                // dataKey null and auto-login on. On a match it may log that account in before
                // onBind, so the following checkOrderBySync runs under it.
                backInit(context, receiptDataList, null, object : CheckSyncOrderCallback {
                    override fun onBind() {
                        checkOrderBySync(context, purchase, receiptDataList, callback)
                    }

                    // The server found no account for the batch. Processing goes on only if a
                    // login happened in the meantime; otherwise the chain ends with just a log
                    // line.
                    override fun onNotBind() {
                        //已经登录了，再处理订单
                        if (AccountManager.data.isLogin) {
                            checkOrderBySync(context, purchase, receiptDataList, callback)
                        } else {
                            LogManager.log("未登录，不处理订单")
                        }
                    }

                    // Errors from the account lookup end the chain and only the message reaches
                    // the caller.
                    override fun onError(error: ErrorEntity) {
                        LogManager.log("同步订单结束，异常：${error.errMsg}")
                        callback.onFail(error.errMsg)
                    }
                })
            }
        } else {
            if (AccountManager.data.isLogin) {
                LogManager.log("已登录，开始处理订单")
                // No stored receipts but logged in: the current purchase is wrapped in a
                // one-element list, so the bind check and the later save cover only that receipt.
                checkOrderBySync(context, purchase, arrayListOf(purchase), callback)
            } else {
                // Logged out with no stored receipts: nothing is sent and the callback is not
                // called.
                LogManager.log("未登录，不处理订单")
            }
        }
    }

    /**
     * 内购流程：验证后提交订单
     */
    private fun checkOrderBySync(
        context: Context?,
        purchase: PurchasedBean,
        receiptDataList: MutableList<PurchasedBean>,
        callback: RequestCallback<String>
    ) {
        //查询这批订单对应的账号，没有账号的需要补传
        checkOrder1(context, receiptDataList, object : CheckSyncOrderCallback {
            // The batch already has an account, so no order is created; only a log line is written
            // and the caller's callback is not called.
            override fun onBind() {
                LogManager.log("已绑定，不处理订单")
            }

            // No account holds these receipts, so the goods lookup and order creation start.
            override fun onNotBind() {
                //去提交订单
                getPurchaseGoodsInfo(context, purchase, receiptDataList, callback)
            }

            override fun onError(error: ErrorEntity) {
                LogManager.log("同步订单结束，异常：${error.errMsg}")
                callback.onFail(error.errMsg)
            }
        })
    }

    /**
     * 找账号逻辑
     */
    fun findAccount(
        context: Context?,
        receiptDataList: MutableList<PurchasedBean>,
        callback: CheckSyncOrderCallback
    ) {
        // Calls backInit with dataKey null, so any binding it saves is keyed by the receipt list,
        // and auto-login stays enabled. All five outcomes are passed to the caller unchanged. The
        // super calls run the interface's own bodies before forwarding.
        backInit(context, receiptDataList, null, object :
            CheckSyncOrderCallback {
            override fun onBind() {
                callback.onBind()
            }

            override fun onNotBind() {
                callback.onNotBind()
            }

            override fun onApplyDelete(msg: String?) {
                super.onApplyDelete(msg)
                callback.onApplyDelete(msg)
            }

            override fun onLogin(msg: String?) {
                super.onLogin(msg)
                callback.onLogin(msg)
            }

            override fun onError(error: ErrorEntity) {
                callback.onError(error)
            }
        })
    }

    /**
     * 验证当前谷歌登录账号是否存在
     * @param receiptDataList 商品列表
     * @param callback 绑定检测结果回调
     */
    fun googleVerifyAccountBind(
        receiptDataList: MutableList<PurchasedBean>,
        callback: CheckSyncOrderCallback
    ) {
        // An empty batch gets a locally built error and no request is sent.
        if (receiptDataList.isEmpty()) {
            callback.onError(ErrorEntity("逻辑异常", "数据为空"))
            return
        }
        AccountApiPresenter.googleVerifyAccountBind(receiptDataList, object : BaseObserver<Any>() {
            // Any successful response counts as bound; the response body is not inspected.
            override fun onData(response: BaseResponse<Any>?) {
                callback.onBind()
            }

            override fun onError(err: ErrorEntity) {
                // errMsg is preferred; message is used only when errMsg is null or empty.
                val errMsg = if (err.errMsg.isNullOrEmpty()) err.message else err.errMsg
                // Server error types map one-to-one onto callback methods; any type not listed
                // here, null included, goes to onError with the original entity.
                when (err.errType) {
                    "No_Account" -> callback.onNotBind()
                    "ApplyDelete" -> callback.onApplyDelete(errMsg)
                    "Login" -> callback.onLogin(errMsg)
                    else -> callback.onError(err)
                }
            }

            override fun onAfter() {}
        })
    }

    /**
     * 后台初始化查账号逻辑
     */
    fun backInit(
        context: Context?,
        receiptDataList: MutableList<PurchasedBean>,
        dataKey: String?,
        callback: CheckSyncOrderCallback?
    ) {
        // The request body is built once here and reused unchanged by any redirect retry below.
        val requestBody: JsonObject =
            AccountApiPresenter.getReceiptDataBody(receiptDataList)
        // isFirst true allows one domain redirect retry; isLogin true allows the found account to
        // be logged in.
        backInit(context, receiptDataList, requestBody, dataKey, true, true, callback)
    }

    /**
     * 后台初始化查账号逻辑
     */
    fun backInit(
        context: Context?, receiptDataList: MutableList<PurchasedBean>,
        requestBody: JsonObject,
        dataKey: String?,
        isFirst: Boolean,
        isLogin: Boolean,
        callback: CheckSyncOrderCallback?
    ) {
        // isFirst limits redirect retries, and isLogin chooses between a plain lookup and a lookup
        // that may log the found account in.
        LogManager.log("开始检测当前google账号是否已经绑定到其它账号")
        // The flag is changed before AccountApiPresenter.backInit is called, so it is already off
        // when the request is made.
        if (!isLogin) {
            //如果是只检测，那么设置请求头无效
            AccountBusinessImpl.netHeaderEnable = false
        }
        AccountApiPresenter.backInit(requestBody, object : AccountCenterBaseObserver<UserBean>() {
            override fun onData(response: BaseResponse<UserBean>?) {
                LogManager.log("检测当前google账号绑定到当前的账号")
                // A successful response with no data is reported as an error built here, and no
                // binding is saved.
                val data = response?.data
                if (data != null) {
                    val accountID = data.accountID
                    val currentAccountID = AccountManager.data.accountID
                    // Either way the binding uses the account ID the server returned, not the
                    // current user's. Without dataKey it is keyed by the receipt list; otherwise
                    // by dataKey.
                    if (dataKey.isNullOrEmpty()) {
                        BindAccountBusiness.saveBindData(data.accountID, receiptDataList)
                    } else {
                        BindAccountBusiness.saveBindData(data.accountID, dataKey)
                    }
                    //需要自动登录
                    if (isLogin && (!AccountManager.data
                            .isLogin || accountID == currentAccountID)
                    ) {
                        // Reached when isLogin is true and either nobody is logged in or the
                        // returned account equals the current one. If user A is logged in and the
                        // server returns B, this branch is skipped: A's session is kept and onBind
                        // fires directly. With nobody logged in, B's user info is applied here.
                        BBAccountCenter.getDefault().updateUserInfo(data)
                        // onBind is called only from the block passed to onLoginStateChange, so
                        // the caller continues only after the login-state handling has run.
                        LoginResultManger.onLoginStateChange(false) {
                            callback?.onBind()
                        }
                    } else {
                        // No auto-login was allowed or the account differs, so the current session
                        // stays as it is.
                        callback?.onBind()
                    }
                } else {
                    callback?.onError(ErrorEntity("代码异常", "数据为空"))
                }
            }

            override fun onError(err: ErrorEntity) {
                val errMsg = if (err.errMsg.isNullOrEmpty()) err.message else err.errMsg
                // A redirect is handled only while isFirst is true. The retry passes false, so a
                // second RedirectDomain on the retry skips this branch and falls through to
                // onError.
                if (err.errType == "RedirectDomain" && isFirst) {
                    //重定向域名
                    try {
                        // The error's message is parsed as a UserBean, and its domain field gives
                        // the new suffix.
                        val bean =
                            JsonUtil.fromJson(err.message, UserBean::class.java)
                        val domainSuffix = bean?.domain
                        if (!domainSuffix.isNullOrEmpty()) {
                            // The domain suffix is set globally before the retry, so the retry and
                            // any later request use it; the retry reuses the same body, dataKey,
                            // isLogin and callback.
                            DomainManager.setDomainSuffix(domainSuffix)
                            backInit(
                                context,
                                receiptDataList,
                                requestBody,
                                dataKey,
                                false,
                                isLogin,
                                callback
                            )
                        } else {
                            // A redirect without a domain is reported with the original error.
                            callback?.onError(err)
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                } else if (TextUtils.equals(err.errType, "No_Account")) {
                    callback?.onNotBind()
                } else if (err.errType == "ApplyDelete") {
                    callback?.onApplyDelete(errMsg)
                } else if (err.errType == "Login") {
                    callback?.onLogin(errMsg)
                } else {
                    callback?.onError(err)
                }
            }

            override fun onAfter() {}
        })
    }

    /**
     * 获取具体的商品数据信息
     */
    private fun getPurchaseGoodsInfo(
        context: Context?,
        purchase: PurchasedBean,
        receiptDataList: MutableList<PurchasedBean>,
        callback: RequestCallback<String>
    ) {
        LogManager.log("开始获取服务端商品数据")
        // productType 2 takes the subscription path and any other value the in-app path. Both then
        // share getPayChannelList, createReceiptData and the same callback.
        if (purchase.productType == 2) {
            getVipGoods(context, purchase, receiptDataList, callback)
        } else {
            getInAppGoods(context, purchase, receiptDataList, callback)
        }
    }

    /**
     * 获取订阅商品列表和支付通道
     */
    private fun getVipGoods(
        context: Context?,
        purchase: PurchasedBean,
        receiptDataList: MutableList<PurchasedBean>,
        callback: RequestCallback<String>
    ) {
        // The cache is used only when it has entries; a null or empty cache means a new request.
        if (!mCacheVipGoodsInfoList.isNullOrEmpty()) {
            LogManager.log("使用缓存商品数据成功")
            handleVipGoodsInfo(
                context,
                purchase,
                mCacheVipGoodsInfoList,
                receiptDataList,
                callback
            )
        } else {
            val mLifecycleOwner = CommonHelper.getLifecycleOwner(context)
            val mPresent = VipModelPresenter(mLifecycleOwner)
            mPresent.getVipSuperPackage(object : IPackageAndPayChannelCallback {
                override fun getVipPackageAndPayChannel(bean: VipPackageAndPayChannelListBean) {
                    // The fetched list is cached even if it is empty. An empty cache fails the
                    // check above, so the next call fetches again.
                    mCacheVipGoodsInfoList = bean.packageInfoList
                    LogManager.log("取服务端商品数据成功")
                    handleVipGoodsInfo(context, purchase, bean.packageInfoList, receiptDataList, callback)
                }

                // Failure to load goods ends the chain; the cache stays as it was.
                override fun fail(err: ErrorEntity) {
                    val errMsg = if (err.errMsg.isNullOrEmpty()) err.message else err.errMsg
                    //没获取到服务端的商品数据
                    LogManager.log("获取服务端商品数据失败:$errMsg")
                    callback.onFail(errMsg)
                }

                override fun hideLoadingDialog() {}

                override fun needSmsCodeCheckLogin() {}

                override fun onAfter() {}

                override fun reLogin() {}

                override fun showLoadingDialog() {}

                override fun showToast(msg: String) {}
            })
        }
    }

    /**
     * 获取内购商品列表和支付通道
     */
    private fun getInAppGoods(
        context: Context?,
        purchase: PurchasedBean,
        receiptDataList: MutableList<PurchasedBean>,
        callback: RequestCallback<String>
    ) {
        // Same cache rule as the subscription path: only a non-empty cache skips the request.
        if (!mCacheInAppGoodsInfoList.isNullOrEmpty()) {
            LogManager.log("使用缓存商品数据")
            handleInAppGoodsInfo(
                context,
                purchase,
                mCacheInAppGoodsInfoList,
                receiptDataList,
                callback
            )
        } else {
            val mLifecycleOwner = CommonHelper.getLifecycleOwner(context)
            val mPresent = InAppPurchaseModelPresenter(mLifecycleOwner)
            mPresent.getInAppGoods(object : IGetInAppGoodsCallback {
                override fun onGetInAppGoodsSuccess(inAppGoodsInfoList: List<InAppGoodsInfo>) {
                    // Stored before handling, so the next call with any sku reuses this list for
                    // the rest of the process.
                    mCacheInAppGoodsInfoList = inAppGoodsInfoList
                    LogManager.log("获取服务端商品数据成功")
                    handleInAppGoodsInfo(
                        context,
                        purchase,
                        inAppGoodsInfoList,
                        receiptDataList,
                        callback
                    )
                }

                override fun fail(err: ErrorEntity) {
                    val errMsg = if (err.errMsg.isNullOrEmpty()) err.message else err.errMsg
                    //没获取到服务端的商品数据
                    LogManager.log("获取服务端商品数据失败:$errMsg")
                    callback.onFail(errMsg)
                }

                override fun hideLoadingDialog() {}

                override fun needSmsCodeCheckLogin() {}

                override fun onAfter() {}

                override fun reLogin() {}

                override fun showLoadingDialog() {}

                override fun showToast(msg: String) {}
            })
        }
    }

    /**
     * 服务端返回内购商品列表信息时
     */
    private fun handleInAppGoodsInfo(
        context: Context?,
        purchase: PurchasedBean,
        inAppGoodsInfoList: List<InAppGoodsInfo>?,
        receiptDataList: MutableList<PurchasedBean>,
        callback: RequestCallback<String>
    ) {
        if (inAppGoodsInfoList.isNullOrEmpty()) {
            //没获取到服务端的商品数据
            LogManager.log("取服务端商品数据为空，中断上传订单")
            return
        }
        // The first item whose inAppProductID equals the purchase sku wins; later items with the
        // same id are ignored.
        val goodsInfo = inAppGoodsInfoList.firstOrNull {
            it.inAppProductID == purchase.sku
        }
        if (goodsInfo == null) {
            LogManager.log("没有匹配到商品数据")
            // A sku with no match ends the chain with a null message.
            callback.onFail(null)
        } else {
            LogManager.log("开始获取支付通道")
            getPayChannelList(context, purchase, goodsInfo, receiptDataList, callback)
        }
    }

    /**
     * 服务端返回订阅商品列表信息时
     */
    private fun handleVipGoodsInfo(
        context: Context?,
        purchase: PurchasedBean,
        infoList: List<VipPackageInfoBean>?,
        receiptDataList: MutableList<PurchasedBean>,
        callback: RequestCallback<String>
    ) {
        // An empty subscription list ends the chain with an empty message.
        if (infoList.isNullOrEmpty()) {
            //没获取到服务端的商品数据
            LogManager.log("取服务端商品数据为空，中断上传订单")
            callback.onFail("")
            return
        }
        // Subscriptions are matched by comparing apple_ProductID with the purchase sku; the first
        // match is used.
        val goodsInfo = infoList.firstOrNull {
            it.apple_ProductID == purchase.sku
        }
        if (goodsInfo == null) {
            LogManager.log("取服务端商品数据没有匹配到商品数据")
            callback.onFail("")
        } else {
            // The matched item is passed as Any; getPayChannelList casts it back based on
            // productType.
            getPayChannelList(context, purchase, goodsInfo, receiptDataList, callback)
        }
    }

    /**
     * 获取GooglePay的支付通道
     */
    private fun getPayChannelList(
        context: Context?,
        purchase: PurchasedBean,
        purchaseInfo: Any,
        receiptDataList: MutableList<PurchasedBean>,
        callback: RequestCallback<String>
    ) {
        // The channel query type follows the same productType test as getPurchaseGoodsInfo: 1 for
        // productType 2, 12 for anything else.
        val payType: Int = if (purchase.productType == 2) {
            1
        } else {
            12
        }
        val mLifecycleOwner = CommonHelper.getLifecycleOwner(context)
        val mPresent = PayCommonModelPresenter(mLifecycleOwner)
        mPresent.appGetPayChannelList(payType, object : IPayChannelCallback {
            override fun payChannel(payChannelList: List<PayChannelInfo>?) {
                if (!payChannelList.isNullOrEmpty()) {
                    // Only the first channel whose channelType is 211 is used. The return then
                    // skips the failure code below. A null or empty list, or one with no such
                    // channel, reaches onFail("").
                    for (channelInfo in payChannelList) {
                        if (channelInfo.channelType == 211) {
                            // The cast holds because purchaseInfo came from the list chosen by the
                            // same productType test in getPurchaseGoodsInfo: subscriptions give
                            // VipPackageInfoBean and everything else gives InAppGoodsInfo.
                            if (purchase.productType == 2) {
                                PurchaseBusiness.createVipGoodsOrder(
                                    context,
                                    purchase,
                                    channelInfo,
                                    purchaseInfo as VipPackageInfoBean,
                                    receiptDataList,
                                    callback
                                )
                            } else {
                                PurchaseBusiness.createInAppGoodsOrder(
                                    context,
                                    purchase,
                                    channelInfo,
                                    purchaseInfo as InAppGoodsInfo,
                                    receiptDataList,
                                    callback
                                )
                            }
                            return
                        }
                    }
                }
                // Reached only when no channel with type 211 was found.
                LogManager.log("获取支付通道失败，数据异常")
                callback.onFail("")
            }

            override fun fail(err: ErrorEntity) {
                val errMsg = if (err.errMsg.isNullOrEmpty()) err.message else err.errMsg
                LogManager.log("获取支付通道失败:$errMsg")
                callback.onFail(errMsg)
            }

            override fun hideLoadingDialog() {}

            override fun needSmsCodeCheckLogin() {}

            override fun onAfter() {}

            override fun reLogin() {}

            override fun showLoadingDialog() {}

            override fun showToast(msg: String) {}
        })
    }

    /**
     * 创建内购订单
     */
    private fun createInAppGoodsOrder(
        context: Context?,
        purchase: PurchasedBean,
        payChannelInfo: PayChannelInfo,
        inAppGoodsInfo: InAppGoodsInfo,
        receiptDataList: MutableList<PurchasedBean>,
        callback: RequestCallback<String>
    ) {
        LogManager.log("获取谷歌支付通道成功，开始创建订单")

        val goodsID = inAppGoodsInfo.goodsID
        // The channel ID from the chosen channel is used both for the order and for the receipt
        // submission later.
        val channelID = payChannelInfo.channelID
        val mLifecycleOwner = CommonHelper.getLifecycleOwner(context)
        val mPresent = InAppPurchaseModelPresenter(mLifecycleOwner)
        // Only createOrderSuccess and fail reach the caller's callback; the other overrides here
        // are empty.
        mPresent.createInAppGoodsOrder(goodsID!!, channelID, null, object : ICreateOrderCallBack {
            override fun createOrderSuccess(orderBean: OrderBean) {
                createReceiptData(
                    context,
                    purchase,
                    payChannelInfo,
                    orderBean,
                    receiptDataList,
                    callback
                )
            }

            override fun fail(err: ErrorEntity) {
                val errMsg = if (err.errMsg.isNullOrEmpty()) err.message else err.errMsg
                LogManager.log("创建订单失败:$errMsg")
                callback.onFail(errMsg)
            }

            override fun alreadyPay(msg: String) {}

            override fun createOrderFail(errMsg: String, showErrorType: String) {}

            override fun hideLoadingDialog() {}

            override fun needSmsCodeCheckLogin() {}

            override fun onAfter() {}

            override fun reLogin() {}

            override fun showLoadingDialog() {}

            override fun showToast(msg: String) {}
        })
    }

    /**
     * 创建订阅订单
     */
    private fun createVipGoodsOrder(
        context: Context?,
        purchase: PurchasedBean,
        payChannelInfo: PayChannelInfo,
        vipPackageInfoBean: VipPackageInfoBean,
        receiptDataList: MutableList<PurchasedBean>,
        callback: RequestCallback<String>
    ) {
        LogManager.log("获取谷歌支付通道成功，开始创建订单")
        // The subscription's packageID acts as the goods ID and is converted to Int for the order
        // request.
        val goodsID = vipPackageInfoBean.packageID
        val channelID = payChannelInfo.channelID
        val mLifecycleOwner = CommonHelper.getLifecycleOwner(context)
        val mPresent = VipModelPresenter(mLifecycleOwner)
        // On success, the subscription path continues to the same createReceiptData step as the
        // in-app path.
        mPresent.createVipPackageOrder(goodsID.toInt(), channelID, object : ICreateOrderCallBack {
            override fun createOrderSuccess(orderBean: OrderBean) {
                createReceiptData(
                    context,
                    purchase,
                    payChannelInfo,
                    orderBean,
                    receiptDataList,
                    callback
                )
            }

            override fun fail(err: ErrorEntity) {
                val errMsg = if (err.errMsg.isNullOrEmpty()) err.message else err.errMsg
                LogManager.log("创建订单失败:$errMsg")
                callback.onFail(errMsg)
            }

            override fun alreadyPay(msg: String) {}

            override fun createOrderFail(errMsg: String, showErrorType: String) {}

            override fun hideLoadingDialog() {}

            override fun needSmsCodeCheckLogin() {}

            override fun onAfter() {}

            override fun reLogin() {}

            override fun showLoadingDialog() {}

            override fun showToast(msg: String) {}
        })
    }

    /**
     * 创建订单成功后提交订单数据
     */
    private fun createReceiptData(
        context: Context?,
        purchase: PurchasedBean,
        payChannelInfo: PayChannelInfo,
        orderBean: OrderBean,
        receiptDataList: MutableList<PurchasedBean>,
        callback: RequestCallback<String>
    ) {
        LogManager.log("创建订单成功，开始提交订单数据")
        val mLifecycleOwner = CommonHelper.getLifecycleOwner(context)
        val mPresent = PayCommonModelPresenter(mLifecycleOwner)
        // The trade and merchant numbers come from the order just created. The raw receipt, sku
        // and productType come from the purchase. The package name and the chosen channel ID are
        // added, and one argument is passed as null.
        mPresent.createInAppReceiptData(
            orderBean.tradeNo,
            orderBean.merchantNo,
            purchase.receiptData,
            BBHelper.getPackageName(),
            purchase.sku,
            purchase.productType,
            null,
            payChannelInfo.channelID,
            object : ICreateInAppReceiptData {
                override fun submitSuccess() {
                    LogManager.log("提交订单数据成功")
                    //保存当前的绑定数据
                    val accountID = AccountManager.data.accountID
                    // The whole batch is saved as bound to the account logged in at the time of
                    // the answer. The login is then refreshed, and only after that does the caller
                    // get onSuccess with an empty string.
                    BindAccountBusiness.saveBindData(accountID, receiptDataList)
                    CheckUserBusiness.loginRefresh()
                    callback.onSuccess("")
                }

                // A failed submission is reported through the callback and nothing is saved as
                // bound.
                override fun fail(err: ErrorEntity) {
                    val errMsg = if (err.errMsg.isNullOrEmpty()) err.message else err.errMsg
                    LogManager.log("提交订单失败:$errMsg")
                    callback.onFail(errMsg)
                }

                override fun hideLoadingDialog() {}

                override fun needSmsCodeCheckLogin() {}

                override fun onAfter() {}

                override fun reLogin() {}

                override fun showLoadingDialog() {}

                override fun showToast(msg: String) {}
            })
    }

}
