/*
 * Drives the Play in-app update. requestUpdate asks Play for update info and, when an allowed
 * update is available, fetches a force-update record from the app's own server. startUpdate then
 * picks IMMEDIATE or FLEXIBLE from that data and launches the Play flow. onForeground and onResume
 * reopen the flow once the app comes back. All state lives in this object's fields, and
 * requestUpdate must run first because it initializes the lateinit appUpdateManager. Install-state
 * changes and flow starts are reported through AiolosHelper, which reads installStatus and
 * updateType from here.
 */
package com.jalnoren.plugin.googleupdate.common

import com.jalnoren.app.App
import com.jalnoren.bean.BaseNetBean
import com.jalnoren.plugin.googleupdate.bean.UpdateDataBean
import com.jalnoren.plugin.googleupdate.dl.BBUpdateManager
import com.jalnoren.utils.BBLogUtil
import com.jalnoren.utils.NetUtil
import com.jalnoren.utils.SpUtil
import com.jalnoren.utils.UrlUtil
import com.jalnoren.utils.downloadutils.BBCallback
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import retrofit2.Call
import retrofit2.Response

/**
 * 描述：应用更新管理类
 */
object UpdateManager {

    private const val TAG = "PluginGoogleUpdate"
    /**
     * Means no flow has been chosen. AiolosHelper maps it to an empty label and skips reporting.
     */
    private const val noUpdateType = -1
    /**
     * SpUtil key that holds the day number (whole days since the epoch) of the last flexible
     * prompt.
     */
    private const val showTimeKey = "plugin_google_update_show_time"
    private lateinit var appUpdateManager: AppUpdateManager
    private lateinit var installStateListener: InstallStateUpdatedListener
    /**
     * Starts at 0, so the first status reported must differ from 0.
     */
    private var lastInstallStatus: Int = 0
    private var updateData: UpdateDataBean? = null
    private var appUpdateInfo: AppUpdateInfo? = null

    /**
     * Set in requestUpdate to the available version code that Play reports. AiolosHelper appends
     * it to every event label.
     */
    var installStatus = 0
    var updateType: Int = noUpdateType

    /**
     * 开始检查更新类型
     */
    fun startUpdate() {
        // Stays null until requestUpdate's success listener has seen an available update. A call
        // before that only logs and returns.
        val info = appUpdateInfo
        if (info == null) {
            BBLogUtil.i(
                TAG,
                "data is empty" + (updateData == null) + " " + if (appUpdateInfo != null) false else true
            )
            return
        }
        val data = updateData
        // A forced update wins only if the server data has isUpdate and isForce both true and Play
        // allows IMMEDIATE. updateData arrives asynchronously, so if the server has not answered
        // yet, data is null and only the flexible branch can apply. Flexible is offered at most
        // once per epoch day, and saveShowTime records today only when that flow will actually
        // start.
        updateType = when {
            //先走强制更新
            data?.isUpdate == true && data.isForce && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) -> {
                AppUpdateType.IMMEDIATE
            }
            //不走强制更新，但今天是否弹窗，有则走灵活更新
            isShowNeeded() -> {
                //能否走灵活更新
                if (info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    saveShowTime()
                    AppUpdateType.FLEXIBLE
                } else {
                    noUpdateType
                }
            }
            else -> {
                noUpdateType
            }
        }
        BBLogUtil.i(TAG, "current update type is $updateType")
        // Only a chosen type records the show event and launches the Play flow on the main
        // activity.
        if (updateType != noUpdateType) {
            AiolosHelper.reportInstallEvent()
            appUpdateManager.startUpdateFlowForResult(
                info,
                updateType,
                App.get().mainActivity, 9008
            )
        }

    }

    /**
     * 请求应用更新信息
     */
    fun requestUpdate() {
        if (!NetUtil.isNetActive()) {
            return
        }
        // Each call creates a new manager, and both listeners below are attached to that instance.
        appUpdateManager = AppUpdateManagerFactory.create(App.get())
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            val flag = appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            BBLogUtil.i(TAG, "updateAvailability:$flag")
            if (flag) {
                this.appUpdateInfo = appUpdateInfo
                installStatus = appUpdateInfo.availableVersionCode()
                when {
                    appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) ||
                            appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) -> {
                        requestUpdateType()
                    }
                    else -> {
                        BBLogUtil.i(TAG, "sdk don`t allow update")
                    }
                }
            } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                BBLogUtil.e(TAG, "DOWNLOADED")
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    App.get().mainActivity, 9008
                )
            }
        }
        installStateListener = InstallStateUpdatedListener { installState ->
            //避免重复上报
            if (lastInstallStatus == installState.installStatus()) {
                return@InstallStateUpdatedListener
            }
            lastInstallStatus = installState.installStatus()
            AiolosHelper.reportInstallStatus(lastInstallStatus)
        }
        appUpdateManager.registerListener(installStateListener)
    }

    /**
     * 请求强制更新状态
     */
    private fun requestUpdateType() {
        if (!NetUtil.isNetActive()) {
            return
        }
        val url = UrlUtil.getURL4JalnorenManager() + "api.php/v4/get_force_update"
        val packageName = App.get().packageName
        val versionCode = App.get().versionCode.toString()
        val channel = App.get().channel
        // If getUpdateService returns null, nothing is requested and updateData keeps its previous
        // value.
        BBUpdateManager.getUpdateService()?.checkUpdate(
            url, "3",
            packageName, versionCode, channel
        )?.enqueue(object : BBCallback<BaseNetBean<UpdateDataBean>>() {
            override fun onFail(throwable: String?) {
                BBLogUtil.i(TAG, throwable)
            }

            override fun onSuccess(
                call: Call<BaseNetBean<UpdateDataBean>>?,
                response: Response<BaseNetBean<UpdateDataBean>>?
            ) {
                response?.body()?.let {
                    // Only a successful, non-empty response replaces updateData, and only its
                    // first element is kept. Failures leave any earlier value in place.
                    if (it.isSuccess) {
                        it.data?.let { data ->
                            if (!data.isEmpty()) {
                                BBLogUtil.i(TAG, "request data success")
                                updateData = data[0]
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * 是否需要弹窗提示
     */
    private fun isShowNeeded(): Boolean {
        // The default of 0 never equals today's day number, so a first run always counts as
        // needing the prompt.
        val showTime = SpUtil.getLong(showTimeKey, 0L)
        return getCurrentDay() != showTime
    }

    private fun saveShowTime() {
        SpUtil.putLong(showTimeKey, getCurrentDay())
    }

    private fun getCurrentDay(): Long {
        // Integer division gives whole days since the epoch in UTC, so the day changes at UTC
        // midnight. For example, 90,000,000 ms gives 1500 minutes, then 25 hours, then day 1.
        val currentTime = System.currentTimeMillis()
        //自1970年起经过的整天数
        return currentTime / (1000 * 60) / 60 / 24
    }

    /**
     * 灵活更新时，已下载完成则重新打开更新流程
     */
    fun onForeground() {
        // Acts only when startUpdate chose FLEXIBLE, which also guarantees appUpdateManager was
        // initialized. A finished download is then reopened as IMMEDIATE.
        if (updateType != AppUpdateType.FLEXIBLE) {
            return
        }
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    App.get().mainActivity, 9008
                )
            }
        }

    }

    /**
     * 强制更新进行中时，重新打开更新流程
     */
    fun onResume() {
        // Acts only for an IMMEDIATE flow. When Play reports
        // DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS, the unfinished flow is launched again.
        if (updateType != AppUpdateType.IMMEDIATE) {
            return
        }
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    App.get().mainActivity, 9008
                )
            }
        }
    }
}
