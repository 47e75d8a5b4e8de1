/*
 * Signs a user in with a Google ID token from Credential Manager and exchanges it for an
 * account-center user. login first asks only for accounts that already authorized this client; on
 * any error other than cancellation it retries through loginByNoFilter with all accounts. A
 * returned credential goes to handleSignIn, and a Google ID token moves on to serviceLogin, which
 * resolves a domain through DomainManager before tryLogin posts the token. A RedirectDomain reply
 * updates the domain suffix and retries once. Every outcome reaches the ThirdLoginCallback through
 * loginSuccess, handleError or cancel.
 */
package com.ralbetec.jalnoren.overseas.account.google

import android.content.Context
import android.os.CancellationSignal

import androidx.credentials.CredentialManager
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.PasswordCredential
import androidx.credentials.PublicKeyCredential
import androidx.credentials.exceptions.GetCredentialException

import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.ralbetec.android.account.base.BBAccountCenter
import com.ralbetec.android.account.base.bean.UserBean
import com.ralbetec.android.account.base.mvp.AccountCenterBaseObserver
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.JsonUtil
import com.ralbetec.jalnoren.network.BBNetwork
import com.ralbetec.jalnoren.network.BaseResponse
import com.ralbetec.jalnoren.network.bean.ErrorEntity
import com.ralbetec.jalnoren.overseas.account.base.callback.RequestCallback
import com.ralbetec.jalnoren.overseas.account.core.AccountBusinessImpl
import com.ralbetec.jalnoren.overseas.account.core.base.BaseThirdAccountBusiness
import com.ralbetec.jalnoren.overseas.account.core.callback.ThirdLoginCallback
import com.ralbetec.jalnoren.overseas.account.core.manager.DomainManager
import com.ralbetec.jalnoren.overseas.account.core.manager.LogManager

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Executors

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * google登录实现
 */
object GoogleAccountBusinessImpl : BaseThirdAccountBusiness() {

    /**
     * Stores this singleton in AccountBusinessImpl.thirdAccountBusiness so the core account code
     * can reach the Google implementation; it must run before that code needs it.
     */
    fun init() {
        AccountBusinessImpl.thirdAccountBusiness = this
    }

    override fun login(
        context: Context,
        cancellationSignal: CancellationSignal,
        callback: ThirdLoginCallback
    ) {
        LogManager.log("开始获取google账号数据")
        // The client id is looked up by resource name at runtime in the package reported by
        // BBHelper; if no such string exists, getIdentifier yields 0 and getString throws
        // Resources.NotFoundException.
        val serverClientId = context.getString(
            context.resources.getIdentifier(
                "default_web_client_id",
                "string",
                BBHelper.getPackageName()
            )
        )
        // The first pass is filtered to previously authorized accounts, and auto-select lets a
        // single match be chosen without showing a picker.
        val googleIdOption = GetGoogleIdOption.Builder()
            .setFilterByAuthorizedAccounts(true)
            .setServerClientId(serverClientId)
            .setAutoSelectEnabled(true)
            .build()

        val request: GetCredentialRequest = GetCredentialRequest.Builder()
            .addCredentialOption(googleIdOption)
            .build()
        val credentialManager = CredentialManager.create(context)
        // Each call creates its own single-thread executor, and the Credential Manager callbacks
        // run on it, so ThirdLoginCallback is invoked off the main thread.
        val executor = Executors.newSingleThreadExecutor()
        credentialManager.getCredentialAsync(context, request, cancellationSignal, executor,
            object : CredentialManagerCallback<GetCredentialResponse, GetCredentialException> {
                override fun onResult(result: GetCredentialResponse) {
                    LogManager.log("Filter 获取google账号数据成功")
                    handleSignIn(result, callback)
                }

                override fun onError(e: GetCredentialException) {
                    LogManager.log("Filter 获取google账号数据失败，${e.type}_${e.message}")
                    // A user cancellation ends the flow at once. Any other failure, for example no
                    // previously authorized account, falls back to the unfiltered request so a
                    // first-time user can still pick an account.
                    if (e is androidx.credentials.exceptions.GetCredentialCancellationException) {
                        callback.cancel()
                    } else {
                        loginByNoFilter(context, credentialManager, cancellationSignal, callback)
                    }
                }
            })
    }

    /**
     * Second and last attempt: it is the same as login but with authorized-account filtering off,
     * and it reuses the caller's CredentialManager and cancellation signal. It has no further
     * fallback, so errors go straight to the callback.
     */
    private fun loginByNoFilter(
        context: Context,
        credentialManager: CredentialManager,
        cancellationSignal: CancellationSignal,
        callback: ThirdLoginCallback
    ) {
        LogManager.log("NoFilter 开始获取google账号数据")
        val serverClientId = context.getString(
            context.resources.getIdentifier(
                "default_web_client_id",
                "string",
                BBHelper.getPackageName()
            )
        )
        val googleIdOption = GetGoogleIdOption.Builder()
            .setFilterByAuthorizedAccounts(false)
            .setServerClientId(serverClientId)
            .setAutoSelectEnabled(true)
            .build()

        val request: GetCredentialRequest = GetCredentialRequest.Builder()
            .addCredentialOption(googleIdOption)
            .build()

        val executor = Executors.newSingleThreadExecutor()
        credentialManager.getCredentialAsync(context, request, cancellationSignal, executor,
            object : CredentialManagerCallback<GetCredentialResponse, GetCredentialException> {
                override fun onResult(result: GetCredentialResponse) {
                    LogManager.log("获取google账号数据成功")
                    handleSignIn(result, callback)
                }

                override fun onError(e: GetCredentialException) {
                    LogManager.log("获取google账号数据失败，${e.type}_${e.message}")
                    if (e is androidx.credentials.exceptions.GetCredentialCancellationException) {
                        callback.cancel()
                    } else {
                        // The credential exception type and message become the ErrorEntity fields.
                        callback.handleError(ErrorEntity(e.type, e.message))
                    }
                }
            })
    }
    override fun getLogoResId(): Int {
        return R.drawable.bb_account_logo_google
    }

    override fun getLoginTipResId(): Int {
        return R.string.bb_account_google_tip
    }



    /**
     * Only a CustomCredential of the Google ID token type reaches serviceLogin and returns early.
     * Passkeys, passwords, other custom types and token parse failures all fall through to the
     * single generic error at the end.
     */
    private fun handleSignIn(result: GetCredentialResponse, callback: ThirdLoginCallback) {
        // Handle the successfully returned credential.
        val credential = result.credential
        when (credential) {
            // Passkey credential
            is PublicKeyCredential -> {

            }
            // Password credential
            is PasswordCredential -> {

            }
            // GoogleIdToken credential
            is CustomCredential -> {
                if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                    try {
                        // Use googleIdTokenCredential and extract the ID to validate and
                        // authenticate on your server.
                        val googleIdTokenCredential = GoogleIdTokenCredential
                            .createFrom(credential.data)
                        serviceLogin(
                            googleIdTokenCredential.id,
                            googleIdTokenCredential.idToken,
                            callback
                        )
                        // Returning here skips the generic error report below, so the callback
                        // receives exactly one result from this method.
                        return
                    } catch (e: GoogleIdTokenParsingException) {
                        LogManager.log("Received an invalid google id token response" + e.message)
                    }
                } else {
                    // Catch any unrecognized custom credential type here.
                    LogManager.log("Unexpected type of credential")
                }
            }
            else -> {
                // Catch any unrecognized credential type here.
                LogManager.log("Unexpected type of credential")
            }
        }
        // Reached for every credential that was not handed to serviceLogin above.
        LogManager.log("获取google账号数据失败，类型错误")
        callback.handleError(ErrorEntity("未知错误", "Unexpected type of credential"))
    }

    /**
     * The credential id travels with the token and is later sent as the Email form field.
     */
    private fun serviceLogin(id: String, token: String, callback: ThirdLoginCallback) {
        LogManager.log("获取google账号数据成功，开始进行登录")
        // The domain lookup keyed by the account id must succeed before any login request. Its
        // returned string is ignored, and tryLogin starts with isFirst set to true.
        DomainManager.requestAreaDataDomain(
            id,
            object : RequestCallback<String> {
                override fun onCancel() {
                    super.onCancel()
                }

                override fun onSuccess(data: String) {
                    tryLogin(id, token, callback, true)
                }

                override fun onFail(msg: String?) {
                    LogManager.log("google登录失败,域名前缀错误")
                    // A null msg becomes the text "null" through toString, and it is used as both
                    // the type and the message of the error.
                    callback.handleError(
                        id,
                        ErrorEntity(msg.toString(), msg.toString())
                    )
                }
            })
    }

    /**
     * @param isFirst 是否是第一次请求，如果域名错误需重新请求一次
     */
    private fun tryLogin(id: String, token: String, callback: ThirdLoginCallback, isFirst: Boolean) {
        // The service and the full URL are rebuilt from BBAccountCenter's current host on every
        // attempt, so the retry issues a fresh request rather than reusing the first one.
        val service = BBNetwork.getInstance().create(Service::class.java)
        val url = BBAccountCenter.getDefault().host + "OAuthApi/EmailLoginRegisterGoogle"
        LogManager.log("google域名前缀结束，正式开始请求${url}")
        // With subscribeOn(io) and no observeOn, the observer methods, and therefore the callback,
        // run on an io thread.
        service.emailLoginRegisterGoogle(url, token, id)
            .subscribeOn(Schedulers.io())
            .subscribe(object : AccountCenterBaseObserver<UserBean>() {
                override fun onData(response: BaseResponse<UserBean>) {
                    val user = response.data
                    // A successful response without data is still a failure, and its code and msg
                    // are reported as the error.
                    if (user == null) {
                        callback.handleError(id, ErrorEntity(response.code, response.msg))
                    } else {
                        callback.loginSuccess(user)
                    }
                }

                override fun onError(e: ErrorEntity) {
                    LogManager.log(e.message + " + " + e.errType)
                    // Only the first attempt may follow a redirect. The error message holds JSON
                    // that is parsed as a UserBean to read its domain. For example, a first reply
                    // of RedirectDomain with a domain leads to setDomainSuffix and a second call
                    // with isFirst false. A second RedirectDomain, a missing domain or unparsable
                    // JSON goes to handleError, so at most two requests are made.
                    if (e.errType == "RedirectDomain" && isFirst) {
                        val domainBodyBean = JsonUtil.fromJson(e.message, UserBean::class.java)
                        val domain = domainBodyBean?.domain
                        if (!domain.isNullOrEmpty()) {
                            DomainManager.setDomainSuffix(domain)
                            tryLogin(id, token, callback,false)
                            return
                        }
                    }
                    callback.handleError(id, e)
                }

                override fun onAfter() {

                }
            })
    }

    /**
     * Form-encoded POST to a caller-supplied URL: the Code field carries the Google ID token and
     * the Email field carries the credential id, in that parameter order in tryLogin.
     */
    interface Service {
        @FormUrlEncoded
        @Headers("dynamic-header:com.ralbetec.jalnoren.android.header.BusinessXXTeaHeader")
        @POST
        fun emailLoginRegisterGoogle(
            @Url url: String,
            @Field("Code") code: String,
            @Field("Email") email: String
        ): Observable<BaseResponse<UserBean>>
    }
}
