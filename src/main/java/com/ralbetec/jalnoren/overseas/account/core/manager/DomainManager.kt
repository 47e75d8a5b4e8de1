/*
 * Keeps the account-centre and pay-centre hosts in BBAccountCenter in step with a region suffix
 * that is stored through SpUtil and fetched from the network. Hosts are built from
 * originAccountDomain and originPayDomain, and handleDomainSuffix appends the suffix to the first
 * host label. init applies them once, and setAccountDomain, setPayDomain and setDomainSuffix apply
 * them again. requestAreaDataDomain queues callers, looks up or reuses a suffix, and notifies
 * every queued caller once through callDomainNext or callDomainError.
 */
package com.ralbetec.jalnoren.overseas.account.core.manager

import android.text.TextUtils

import com.ralbetec.android.account.base.BBAccountCenter
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.network.BBNetwork
import com.ralbetec.jalnoren.network.BaseObserver
import com.ralbetec.jalnoren.network.BaseResponse
import com.ralbetec.jalnoren.network.bean.ErrorEntity
import com.ralbetec.jalnoren.overseas.account.base.callback.RequestCallback
import com.ralbetec.jalnoren.overseas.account.core.bean.AccountDomain
import com.ralbetec.jalnoren.overseas.account.core.bean.DomainBean
import com.ralbetec.jalnoren.overseas.account.core.utils.SpUtil

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.CopyOnWriteArrayList

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * 域名管理者
 */
object DomainManager {

    /**
     * Non-null while an account-endpoint request is in flight. It is set in onSubscribe and reset
     * to null by onError, callDomainNext or callDomainError, which lets the next request start.
     */
    private var mAccountDomainDisposable: Disposable? = null
    /**
     * Non-null while a global-endpoint request is in flight; no new global lookup starts while it
     * is set and not disposed.
     */
    private var mCommonDomainDisposable: Disposable? = null

    /**
     * 全球通用版域名
     * */
    private const val COMMON_AREA_DATA_DOMAIN = "https://areadataapi.service.example/AreaData/Domain"

    /**
     * 独立版域名 -> 多域名则动态切换
     * */
    private const val ACCOUNT_AREA_DATA_DOMAIN = "OAuthApi/Domain"

    /**
     * 海外的前缀域名
     */
    private const val SP_OVERSEA_DOMAIN_SUFFIX = "ACCOUNT_OVERSEA_DOMAIN_SUFFIX"

    /**
     * 账号中心的原始域名
     */
    private lateinit var originAccountDomain: AccountDomain

    /**
     * 支付中心的原始域名
     */
    private lateinit var originPayDomain: AccountDomain

    /**
     * 回调列表
     * */
    private val mDomainCallbackList = CopyOnWriteArrayList<RequestCallback<String>?>()

    /**
     * Built lazily by getService and reused afterwards.
     */
    private var service: IService? = null

    init {
        originAccountDomain = AccountDomain(
            "https://udb.Development.platform.service.example/",
            "https://udb.service.example/"
        )
        // Applies the hosts right away, already rewritten if a suffix was stored earlier.
        setAccountDomain(originAccountDomain)
        originPayDomain = AccountDomain(
            "https://payapi.development.platform.service.example",
            "https://payapi.service.example"
        )
        setPayDomain(originPayDomain)
    }

    /**
     * 获取域名
     * */
    fun requestAreaDataDomain(
        email: String? = null,
        callback: RequestCallback<String>? = null
    ) {
        LogManager.log("requestAreaDataDomain，请求域名")
        // The callback is queued before any request decision, so a caller arriving while a lookup
        // is in flight is answered by that lookup's result.
        mDomainCallbackList.add(callback)
        val domainSuffix = getDomainSuffix()
        // The global lookup is used when no suffix is stored or no email is given; with both
        // present, the stored suffix goes straight to the account endpoint.
        if (domainSuffix.isNullOrEmpty() || email.isNullOrEmpty()) {
            LogManager.log("requestAreaDataDomain，请求域名ing 1")
            //判断是否要重用
            if (mCommonDomainDisposable == null || mCommonDomainDisposable?.isDisposed == true) {
                // No global lookup starts while an account lookup is pending, because that pending
                // result will notify the queued callbacks.
                if (mAccountDomainDisposable == null || mAccountDomainDisposable?.isDisposed == true) {
                    LogManager.log("requestAreaDataDomain，请求域名ing 2")
                    getService().requestCommonAreaDataDomain(COMMON_AREA_DATA_DOMAIN)
                        .subscribeOn(Schedulers.io())
                        .subscribe(object : BaseObserver<DomainBean>() {
                            override fun onSubscribe(d: Disposable) {
                                mCommonDomainDisposable = d
                            }

                            override fun onError(e: ErrorEntity?) {
                                LogManager.log("requestAreaDataDomain，请求域名失败：${e?.message}")
                                mCommonDomainDisposable = null
                                callDomainError(e?.message)
                            }

                            override fun onData(response: BaseResponse<DomainBean>?) {
                                LogManager.log("requestAreaDataDomain，请求域名成功")
                                mCommonDomainDisposable = null
                                val domain = response?.data?.domain
                                if (domain.isNullOrEmpty()) {
                                    callDomainError(response?.message)
                                } else {
                                    // Persists the suffix and rewrites both host pairs before any
                                    // callback runs; nothing changes if the suffix equals the
                                    // stored one.
                                    setDomainSuffix(domain)
                                    // Without an email the global suffix is the final answer. With
                                    // one, the account endpoint is asked next with the fresh
                                    // suffix, and the callbacks wait for that result.
                                    if (email.isNullOrEmpty()) {
                                        callDomainNext(domain)
                                    } else {
                                        requestAccountAreaDataDomain(domain, email)
                                    }
                                }
                            }

                            override fun onAfter() {
                            }
                        })
                }
            }
        } else {
            requestAccountAreaDataDomain(domainSuffix, email)
        }
    }

    /**
     * 获取独立版本的域名
     * */
    private fun requestAccountAreaDataDomain(suffix: String?, email: String?) {
        LogManager.log("requestAccountAreaDataDomain，请求域名")
        if (mAccountDomainDisposable == null || mAccountDomainDisposable?.isDisposed == true) {
            LogManager.log("requestAccountAreaDataDomain，请求域名ing")
            getService().requestAccountAreaDataDomain(
                BBAccountCenter.getDefault()
                    .getHost() +
                        ACCOUNT_AREA_DATA_DOMAIN, suffix,
                1, email
            )
                .subscribeOn(Schedulers.io())
                .subscribe(object : BaseObserver<DomainBean>() {
                    override fun onSubscribe(d: Disposable) {
                        mAccountDomainDisposable = d
                    }

                    override fun onError(e: ErrorEntity) {
                        // Prefers the server's errMsg and falls back to the exception message when
                        // errMsg is null or empty.
                        val errMessage =
                            if (!e.errMsg.isNullOrEmpty()) e.errMsg else e.message
                        LogManager.log("requestAccountAreaDataDomain，失败：$errMessage")
                        mAccountDomainDisposable = null
                        callDomainError(errMessage)
                    }

                    override fun onData(response: BaseResponse<DomainBean>?) {
                        LogManager.log("requestAccountAreaDataDomain，请求域名成功")
                        val domain = response?.data?.domain
                        if (domain.isNullOrEmpty()) {
                            callDomainError(response?.message)
                        } else {
                            setDomainSuffix(domain)
                            callDomainNext(domain)
                        }
                    }

                    override fun onAfter() {
                    }
                })
        }
    }

    private fun getService(): IService {
        if (service == null) {
            service = BBNetwork.getInstance().create(IService::class.java)
        }
        // Non-null here because the branch above assigns it on first use.
        return service!!
    }

    /**
     * 检查获取域名回调，并回调
     * @param suffix  : 域名前缀
     * */
    private fun callDomainNext(suffix: String) {
        LogManager.log("callDomainNext，处理域名成功")
        // Every queued callback, including those added while the lookup was pending, gets the same
        // suffix; null entries are skipped.
        for (callback in mDomainCallbackList) {
            callback?.onSuccess(suffix)
        }
        // Clearing after notifying makes each callback fire at most once and leaves the next
        // request with an empty list.
        mDomainCallbackList.clear()
        // Also frees the account-request guard when the result came from the global lookup alone.
        mAccountDomainDisposable = null
    }

    /**
     * 检查获取域名回调，并回调
     * @param message  String?
     * */
    private fun callDomainError(message: String?) {
        LogManager.log("callDomainError，处理域名失败")
        for (callback in mDomainCallbackList) {
            callback?.onFail(message)
        }
        mDomainCallbackList.clear()
        mAccountDomainDisposable = null
    }

    /**
     * 设置账号中心域名
     */
    fun setAccountDomain(domain: AccountDomain) {
        // The unsuffixed domain is kept so setDomainSuffix can rebuild hosts from it without
        // stacking suffixes.
        originAccountDomain = domain
        val domainSuffix = getDomainSuffix()
        // With a stored suffix the hosts are rewritten before being handed over; without one they
        // pass through as given.
        if (!TextUtils.isEmpty(domainSuffix)) {
            val debugUrl = handleDomainSuffix(
                domain.debugUrl,
                domainSuffix
            )
            val releaseUrl = handleDomainSuffix(
                domain.releaseUrl,
                domainSuffix
            )
            BBAccountCenter.getDefault().setDebugHost(debugUrl).setReleaseHost(releaseUrl)
        } else {
            BBAccountCenter.getDefault().setDebugHost(domain.debugUrl).setReleaseHost(domain.releaseUrl)
        }
    }

    /**
     * 设置支付中心域名自定义支付域名
     */
    fun setPayDomain(domain: AccountDomain) {
        // Same flow as setAccountDomain, applied to the pay hosts.
        originPayDomain = domain
        val domainSuffix = getDomainSuffix()
        if (!TextUtils.isEmpty(domainSuffix)) {
            val debugUrl = handleDomainSuffix(
                domain.debugUrl,
                domainSuffix
            )
            val releaseUrl = handleDomainSuffix(
                domain.releaseUrl,
                domainSuffix
            )
            BBAccountCenter.getDefault().setPayDebugHost(debugUrl).setPayReleaseHost(releaseUrl)
        } else {
            BBAccountCenter.getDefault().setPayDebugHost(domain.debugUrl).setPayReleaseHost(domain.releaseUrl)
        }
    }

    /**
     * 设置域名前缀
     */
    fun setDomainSuffix(suffix: String): Boolean {
        val curDomainSuffix = getDomainSuffix()
        LogManager.log("重置域名前缀,当前的前缀是:${curDomainSuffix},新的前缀是：${suffix}")
        //处理域名前缀
        if (curDomainSuffix == suffix) {
            // Returning early leaves storage and hosts untouched, and false tells the caller
            // nothing changed.
            return false
        }
        // Stored first so that later getDomainSuffix calls, e.g. from setAccountDomain, see the
        // new value.
        putDomainSuffix(suffix)
        //处理账号中心域前缀
        val accountDomain = originAccountDomain
        LogManager.log("重置账号中心域名前缀")
        // Rewrites from the original host, so switching from suffix eu to us yields udb-us rather
        // than udb-eu-us.
        accountDomain.let {
            val accountDebugUrl =
                handleDomainSuffix(accountDomain.debugUrl, suffix)
            val accountReleaseUrl =
                handleDomainSuffix(accountDomain.releaseUrl, suffix)
            BBAccountCenter.getDefault().setDebugHost(accountDebugUrl).setReleaseHost(accountReleaseUrl)
        }
        //处理支付中心域前缀
        val payDomain = originPayDomain
        LogManager.log("重置支付中心域名前缀")
        payDomain.let {
            val payDebugUrl = handleDomainSuffix(payDomain.debugUrl, suffix)
            val payReleaseUrl = handleDomainSuffix(payDomain.releaseUrl, suffix)
            BBAccountCenter.getDefault().setPayDebugHost(payDebugUrl).setPayReleaseHost(payReleaseUrl)
        }
        return true
    }

    /**
     * 处理域名
     */
    private fun handleDomainSuffix(domain: String?, suffix: String?): String? {
        //debug版本不处理
        if (BBHelper.isDebugApp()) return domain
        //后缀为空 不处理域名
        if (suffix.isNullOrEmpty()) return domain
        //域名为空 不处理域名
        if (domain.isNullOrEmpty()) return domain
        //本地域名为cn 不处理域名
        if ("cn" == suffix) return domain
        //域名里面自带了suffix 不处理域名
        val domains = domain.split(".").toTypedArray()
        // A first part that already ends with "-suffix" is taken as already rewritten, so applying
        // the same suffix twice changes nothing.
        if (domains[0].endsWith("-${suffix}")) return domain
        domains[0] = "${domains[0]}-${suffix}"
        var finalDomain = StringBuilder()
        for (i in domains.indices) {
            finalDomain.append(domains[i])
            if (i != domains.size - 1) {
                finalDomain.append(".")
            }
        }
        return finalDomain.toString()
    }

    /**
     * 获取原始的域前缀
     */
    fun getDomainSuffix(): String? {
        // Null until a suffix has been stored, which sends requestAreaDataDomain to the global
        // lookup.
        return SpUtil.getString(SP_OVERSEA_DOMAIN_SUFFIX, null)
    }

    /**
     * 设置域名的后缀
     */
    private fun putDomainSuffix(suffix: String?) {
        // Read back by getDomainSuffix, which requestAreaDataDomain, setAccountDomain,
        // setPayDomain and setDomainSuffix consult.
        SpUtil.putString(SP_OVERSEA_DOMAIN_SUFFIX, suffix)
    }

    //region 请求API加密

    private interface IService {

        /**
         * 获取海外域名
         * @param url : 请求地址
         */
        @GET
        @Headers("dynamic-header:com.ralbetec.jalnoren.android.header.BusinessXXTeaHeader")
        fun requestCommonAreaDataDomain(@Url url: String): Observable<BaseResponse<DomainBean>>

        /**
         * 获取独立版本的域名
         * @param url : 请求地址
         * @param domain ：域名前缀
         * @param accountType ：1：邮箱
         * @param accountValue ：邮箱
         */
        @GET
        @Headers("dynamic-header:com.ralbetec.jalnoren.android.header.BusinessXXTeaHeader")
        fun requestAccountAreaDataDomain(
            @Url url: String,
            @Query("Domain") domain: String?,
            @Query("AccountType") accountType: Int,
            @Query("AccountValue") accountValue: String?
        ): Observable<BaseResponse<DomainBean>>
    }

//endregion

}
